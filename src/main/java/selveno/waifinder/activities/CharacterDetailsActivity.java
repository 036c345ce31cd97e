/*
 * Shows one character passed in the launching intent under "W-Character": its image, name and
 * description, plus a vertical list of series that a background task fills in. Without extras the
 * screen stops at startup with a NullPointerException from Objects.requireNonNull.
 */
package selveno.waifinder.activities;

import app.ui.SerieAdapter;

import android.os.Bundle;
import android.transition.Slide;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.background.CharacterDetailsTask;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import model.Character;

import selveno.waifinder.R;

public class CharacterDetailsActivity extends AppCompatActivity {

  public ArrayList animes = new ArrayList<>();
  public Character character;
  public ImageView imageView;
  public TextView nameView;
  public TextView descriptionView;

  public RecyclerView animesRecyclerView;
  public SerieAdapter animesAdapter;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The same slide-from-end transition, 300 ms with deceleration, is used for both entering and
    // leaving, so the screen arrives and departs on the same edge.
    Slide slide = new Slide();
    slide.setSlideEdge(Gravity.END);
    slide.setDuration(300);
    slide.setInterpolator(new DecelerateInterpolator());
    getWindow().setExitTransition(slide);
    getWindow().setEnterTransition(slide);

    setContentView(R.layout.activity_characterdetails);

    imageView = findViewById(R.id.imageViewCharacter);
    nameView = findViewById(R.id.textViewCharacterName);
    descriptionView = findViewById(R.id.textViewCharacterDescription);
    // Missing extras fail right here; a missing key instead yields null, which then fails on the
    // image load below.
    character = (Character) Objects.requireNonNull(getIntent().getExtras()).getSerializable("W-Character");
    Glide.with(this).load(character.imageUrl)
      .into(imageView);

    nameView.setText(character.name);

    String description = character.description;
    description = description.replaceAll("\n", "\n");
    description = description.replaceAll("\\n", "\n");
    // Turns the two-character sequence backslash-n stored in the text into a real line break, so
    // the description shows on separate lines.
    description = description.replace("\\n", "\n");
    description = description.replaceAll("\\n", "\n");
    descriptionView.setText(description);

    animesRecyclerView = findViewById(R.id.recyclerViewAnimes);
    animesRecyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    animesRecyclerView.setLayoutManager(layoutManager);
    // The task receives this activity and runs off the main thread, so the list is not yet filled
    // when onCreate returns.
    CharacterDetailsTask task = new CharacterDetailsTask(this, 0);
    new Thread(task).start();
  }

}
