/*
 * Fetches character cards for the signed-in user in the background and then, on the UI thread,
 * merges the cards whose ids are new into the swipe fragment's list and its adapter.
 * doInBackground only fills loaded and the failed flag. onPostExecute reads those fields after it
 * has run, so the two steps share state through fields rather than through the return value.
 */
package app.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.BackendClient;
import app.ui.CharacterAdapter;
import model.Character;
import session.Session;
import toast.ToastHelper;

import selveno.waifinder.R;

/**
 * Loads cards for the session user and adds, on the UI thread, only ids that are not already in
 * the fragment's list.
 */
public final class LoadCharactersTask extends AsyncTask<Void, Void, Void> {

    public final SwipeCardsFragment fragment;

    /**
     * Set when any step of the request or the parsing throws. onPostExecute then skips the merge,
     * so cards read before the error are dropped too.
     */
    public boolean failed = false;
    /**
     * Counts the cards that pass the duplicate check. Zero selects the empty-state branch in
     * onPostExecute.
     */
    public int addedCount = 0;
    /** The cards read in doInBackground, for onPostExecute to add. */
    public final ArrayList<Character> loaded = new ArrayList<>();

    @Override
    public final Void doInBackground(Void... voids) {
        final SwipeCardsFragment fragment = this.fragment;
        try {
            final HashMap<String, String> hashMap = new HashMap<String, String>();
            // Both values come from the static Session.user, which must be set. If it is null, the
            // NullPointerException lands in the catch and the load is marked failed.
            hashMap.put("id_user", String.valueOf(Session.user.id));
            hashMap.put("gender", String.valueOf(Session.user.gender));
            final JSONObject response = BackendClient.request("GET", hashMap, "https://server.example/characters/app");
            // When success is anything but "1", nothing is added and failed stays false.
            // onPostExecute then runs with an empty list and takes the addedCount == 0 branch.
            if (response.getString("success").equals("1")) {
                final JSONArray jsonArray = response.getJSONArray("character");
                for (int i = 0; i < jsonArray.length(); ++i) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final int characterId = jsonObject.getInt("id_character");
                    final String name = jsonObject.getString("name");
                    final String image = jsonObject.getString("image");
                    // The gender and url values are read and discarded, but getInt and getString
                    // still throw when the key is missing or has the wrong type. That aborts the
                    // whole loop and fails the load.
                    jsonObject.getInt("gender");
                    final String description = jsonObject.getString("description");
                    jsonObject.getString("url");
                    this.loaded.add(new Character(characterId, name, image, description));
                }
            }
        }
        catch (Exception ex) {
            this.failed = true;
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(final Void result) {
        if (this.failed) {
            return;
        }
        final SwipeCardsFragment fragment = this.fragment;
        // The lists are shown by the card stack, so the loaded cards join them here, on the UI
        // thread, and not in doInBackground.
        for (final Character loadedCharacter : this.loaded) {
            final int characterId = loadedCharacter.id;
            final Iterator iterator = fragment.characters.iterator();
            // Scans the current list once per loaded card. For example, if the fragment holds ids
            // 3 and 7 and the response has 7 and 9, only 9 is added and addedCount ends at 1.
            boolean alreadyLoaded = false;
            while (iterator.hasNext()) {
                if (((Character) iterator.next()).id == characterId) {
                    alreadyLoaded = true;
                    break;
                }
            }
            if (!alreadyLoaded) {
                ++this.addedCount;
                fragment.characters.add(loadedCharacter);
                final CharacterAdapter adapter = fragment.adapter;
                // The adapter gets its own Character built from the same four fields, not the
                // instance added to fragment.characters.
                final Character character = new Character(characterId, loadedCharacter.name, loadedCharacter.imageUrl, loadedCharacter.description);
                adapter.visibleCharacters.add(character);
            }
        }
        // Cleared even when nothing was added, and before the card stack is updated.
        fragment.loading = false;
        SwipeCardsFragment.updateCardStack(fragment);
        if (this.addedCount > 0) {
            fragment.emptyView.setVisibility(View.INVISIBLE);
            fragment.adapter.notifyDataSetChanged();
        }
        else {
            fragment.cardView.setMinStackInAdapter(-1);
            // The empty view and the toast appear only when the adapter has nothing left to show.
            // A fetch that brings only known ids while cards remain stays silent.
            if (fragment.adapter.getCount() == 0 || fragment.adapter.visibleCharacters.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                final Context act = SwipeCardsFragment.appContext;
                ToastHelper.make(act, act.getString(R.string.no_more_characters), ToastHelper.ERROR).show();
            }
        }
    }

    public LoadCharactersTask(SwipeCardsFragment fragment) {
        this.fragment = fragment;
    }
}
