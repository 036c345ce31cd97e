/*
 * Searches series by name for the preferences screen. When a search is confirmed, the trimmed text
 * is sent as the name parameter from a new thread. Each returned row becomes a Serie, and then the
 * activity's list, the adapter's page count and the found-count label are all updated together on
 * the UI thread. A failed request or parse is only logged, so the screen keeps its previous
 * results.
 */
package app.ui.background;

import app.models.Serie;
import app.network.BackendClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import selveno.waifinder.R;
import selveno.waifinder.activities.PreferencesActivity;
import selveno.waifinder.materialsearchbar.MaterialSearchBar;

/**
 * The preferences screen's search: finds the series whose name holds the text on the backend and
 * shows them, with how many were found.
 */
public final class SeriesSearchListener implements MaterialSearchBar.OnSearchActionListener {
    public final PreferencesActivity activity;

    public SeriesSearchListener(PreferencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchConfirmed(CharSequence text) {
        HashMap<String, String> params = new HashMap<>();
        // Surrounding spaces are removed before sending, so "  abc " searches for "abc".
        params.put("name", text.toString().trim());
        new Thread(() -> {
            try {
                JSONArray array = BackendClient.request("GET", params, "https://api.backend.example/series").getJSONArray("series");
                ArrayList<Serie> found = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    found.add(new Serie(json.getInt("id_serie"), json.getString("name"), json.getString("url"),
                            json.getString("image"), json.getInt("type"), json.getInt("favorite")));
                }
                // The views and the adapter are touched only here, on the UI thread, after all
                // parsing has finished.
                activity.runOnUiThread(() -> {
                    activity.animes.clear();
                    activity.animes.addAll(found);
                    // The list now holds only this search's results, so the adapter's page count
                    // starts again at 1.
                    activity.adapter.loadedPages = 1;
                    activity.adapter.notifyDataSetChanged();
                    activity.animesFoundView.setText(activity.getString(R.string.series_found, found.size()));
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
