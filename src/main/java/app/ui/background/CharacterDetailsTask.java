/*
 * Runs one step of the character screen, chosen by the action number. Action 0 runs off the UI
 * thread, fetches the character's appearances, rebuilds activity.animes and posts action 1 to the
 * UI thread, which binds a SerieAdapter and a paging scroll listener to the list. The other
 * actions only show error toasts, and PreferenceTask posts them when a preference change fails.
 */
package app.ui.background;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import actions.ActionHolder;
import app.models.Serie;
import app.network.BackendClient;
import app.ui.PagingScrollListener;
import app.ui.SerieAdapter;
import toast.ToastHelper;
import selveno.waifinder.R;
import selveno.waifinder.activities.CharacterDetailsActivity;

public final class CharacterDetailsTask implements Runnable {

    public final int action;
    public final CharacterDetailsActivity activity;

    public CharacterDetailsTask(final CharacterDetailsActivity characterDetailsActivity, final int action) {
        this.action = action;
        this.activity = characterDetailsActivity;
    }

    @Override
    public final void run() {
        // 0: load appearances, 1: show them, 2-4: error toasts
        switch (this.action) {
            case 0: {
                try {
                    HashMap<String, String> hashMap = new HashMap<>();
                    final String baseUrl = "https://api.example/characters/" + activity.character.id;
                    // The GET goes out with an empty parameter map and only the "appearances"
                    // array of the response is read.
                    final JSONArray jsonArray = BackendClient.request("GET", hashMap, baseUrl).getJSONArray("appearances");
                    // The list is replaced before it is filled, so a parse error partway through
                    // leaves activity.animes holding only the entries read so far.
                    activity.animes = new ArrayList<Serie>();
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        final JSONObject jsonObject = jsonArray.getJSONObject(i);
                        final int serieId = jsonObject.getInt("id_serie");
                        final String name = jsonObject.getString("name");
                        final String image = jsonObject.getString("image");
                        final int type = jsonObject.getInt("type");
                        final String url = jsonObject.getString("url");
                        final int favorite = jsonObject.getInt("favorite");
                        activity.animes.add(new Serie(serieId, name, url, image, type, favorite));
                    }
                    // View changes must happen on the Android UI thread, so binding the list is
                    // handed to a new task rather than done here.
                    final CharacterDetailsTask task = new CharacterDetailsTask(activity, 1);
                    activity.runOnUiThread(task);
                }
                catch (Exception ex) {
                    // On failure only the stack trace is printed and action 1 is never posted, so
                    // the list is not bound.
                    ex.printStackTrace();
                }
                break;
            }
            case 1: {
                final SerieAdapter animesAdapter = new SerieAdapter(activity.animes, activity.getApplicationContext(), new ActionHolder(activity, 15));
                activity.animesAdapter = animesAdapter;
                activity.animesRecyclerView.setAdapter(animesAdapter);
                // A new scroll listener is added each time action 1 runs.
                activity.animesRecyclerView.addOnScrollListener(new PagingScrollListener(activity, 1));
                break;
            }
            // PreferenceTask posts 2 when no local preference matches the serie and 3 when the
            // delete request throws, so both show the same delete message.
            case 2: {
                ToastHelper.make(activity.getApplicationContext(), activity.getString(R.string.could_not_delete_preference), ToastHelper.ERROR).show();
                break;
            }
            case 3: {
                ToastHelper.make(activity.getApplicationContext(), activity.getString(R.string.could_not_delete_preference), ToastHelper.ERROR).show();
                break;
            }
            // PreferenceTask posts 4 when adding a preference fails, and any other unlisted action
            // also lands here.
            default: {
                ToastHelper.make(activity.getApplicationContext(), activity.getString(R.string.could_not_add_preference), ToastHelper.ERROR).show();
            }
        }
    }
}
