/*
 * Loads one of three lists for Session.user in the background with AsyncTask. doInBackground picks
 * the endpoint, the query parameter and the JSON array key from the fragment's class, then turns
 * each row into a Character. onPostExecute runs on the UI thread and refills that fragment's list
 * and adapter. Any exception while fetching or parsing makes doInBackground return null, which
 * onPostExecute takes to mean the old list stays shown.
 */
package app.ui.background;

import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import app.fragments.ChatsFragment;
import app.fragments.LikesFragment;
import app.fragments.SuperLikesFragment;
import app.network.BackendClient;

import java.util.ArrayList;
import java.util.HashMap;

import model.Character;

import org.json.JSONArray;
import org.json.JSONObject;

import session.Session;

/**
 * Loads the list of the fragment it is given from the backend: the chats, the likes or the super
 * likes of the session user. A failed load leaves the list as it was.
 */
public final class LoadLikesTask extends AsyncTask<Void, Void, ArrayList<Character>> {
    public final Fragment fragment;

    public LoadLikesTask(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ArrayList<Character> doInBackground(Void... unused) {
        try {
            HashMap<String, String> params = new HashMap<>();
            String url;
            // Both likes fragments read the "matches" array, and only the chats branch replaces
            // the key.
            String key = "matches";
            if (fragment instanceof ChatsFragment) {
                url = "https://api.backend.example/chats/" + Session.user.id;
                key = "chats";
            } else {
                url = "https://api.backend.example/matches/" + Session.user.id;
                // Any fragment that is not a ChatsFragment or a LikesFragment is asked for super
                // likes, so the type parameter is "superlike".
                params.put("type", fragment instanceof LikesFragment ? "like" : "superlike");
            }
            JSONArray array = BackendClient.request("GET", params, url).getJSONArray(key);
            ArrayList<Character> characters = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                Character character = new Character(json.getInt("id_character"), json.getString("name"),
                        json.getString("image"), json.getString("description"));
                // optInt gives 0 when a row has no id_match, so such a row still loads, with
                // matchId 0.
                character.matchId = json.optInt("id_match");
                characters.add(character);
            }
            return characters;
        } catch (Exception e) {
            e.printStackTrace();
            // Null marks a failure for onPostExecute; an empty list would instead clear what is
            // shown.
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Character> characters) {
        if (characters == null) {
            return;
        }
        ArrayList list;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter;
        if (fragment instanceof ChatsFragment) {
            list = ((ChatsFragment) fragment).chats;
            adapter = ((ChatsFragment) fragment).adapter;
        } else if (fragment instanceof LikesFragment) {
            list = ((LikesFragment) fragment).likes;
            adapter = ((LikesFragment) fragment).adapter;
        } else {
            list = ((SuperLikesFragment) fragment).characters;
            adapter = ((SuperLikesFragment) fragment).adapter;
        }
        // The fragment's own list object is emptied and refilled rather than replaced, and only
        // after that is the adapter told that the whole data set changed.
        list.clear();
        list.addAll(characters);
        // The adapter can still be null if the fragment has not created it yet; the list is
        // updated either way.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
