/*
 * Lists the series saved as the signed-in user's preferences and lets the user search for more.
 * The list starts from Session.user's preferences, each turned into a Serie; setupAdapter then
 * attaches the adapter with a remove action and a paging scroll listener, and the search bar gets
 * a SeriesSearchListener built on this activity.
 */
package selveno.waifinder.activities;

import actions.ActionHolder;

import app.ui.PagingScrollListener;
import app.ui.SerieAdapter;

import app.ui.background.SeriesSearchListener;

import android.content.Context;
import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import session.Session;

import java.util.ArrayList;

import app.model.Preference;
import app.models.Serie;
import app.model.User;

import selveno.waifinder.R;
import selveno.waifinder.materialsearchbar.MaterialSearchBar;

public class PreferencesActivity extends AppCompatActivity {

  /**
   * Raw list of Serie items; setupAdapter passes this same list to the SerieAdapter.
   */
  public ArrayList animes = new ArrayList<>();
  public RecyclerView animesRecyclerView;
  public MaterialSearchBar searchBar;
  public SerieAdapter adapter;
  public TextView animesFoundView;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Slide slide = new Slide();
    slide.setSlideEdge(Gravity.END);
    slide.setDuration(300);
    slide.setInterpolator(new DecelerateInterpolator());
    getWindow().setExitTransition(slide);
    getWindow().setEnterTransition(slide);

    setContentView(R.layout.activity_preferences);

    searchBar = findViewById(R.id.materialSearchBar);
    animesFoundView = findViewById(R.id.textViewAnimesFound);
    animesRecyclerView = findViewById(R.id.recyclerViewAnimes);
    animesRecyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    animesRecyclerView.setLayoutManager(layoutManager);

    User user = Session.user;

    // With no signed-in user or no saved preferences, the list stays empty and the screen still
    // opens.
    if (null != user) {
      ArrayList<Preference> preferences = user.preferences;

      if (null != preferences) {
        for (Preference preference : preferences) {
          // Each preference is copied into a Serie with the same id, name, description, image and
          // type, plus a fixed last argument of 1.
          animes.add(
              new Serie(
                      preference.seriesId,
                      preference.name,
                      preference.description,
                      preference.imageUrl,
                      preference.type,
                      1
              )
          );
        }
      }
    }

    setupAdapter();
    searchBar.setOnSearchActionListener(new SeriesSearchListener(this));
  }

  /**
   * Builds the adapter on the animes list and attaches it. Each call adds one more
   * PagingScrollListener, since addOnScrollListener keeps the ones added earlier.
   */
  public final void setupAdapter() {
    Context context = getApplicationContext();
    ActionHolder removeAnimeAction = new ActionHolder(this, 17);

    adapter = new SerieAdapter(animes, context, removeAnimeAction);
    animesRecyclerView.setAdapter(adapter);
    animesRecyclerView.addOnScrollListener(new PagingScrollListener(this, 2));
  }

}
