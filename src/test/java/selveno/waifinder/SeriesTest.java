/*
 * Covers series preferences from two screens: character details lists the series a character
 * appears in, and the preferences screen searches series. On either screen, a row's button plus a
 * confirmation adds or removes a preference. Each change is checked on both sides, the server's
 * preferences map and Session.user.preferences, and the Serie's preferenceStatus follows it, 1
 * once added and 0 once removed. details() opens the details screen and waits for its series rows;
 * toggleRow() presses a row's button and confirms.
 */
package selveno.waifinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.models.Serie;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import model.Character;

import selveno.waifinder.activities.CharacterDetailsActivity;
import selveno.waifinder.activities.PreferencesActivity;

import session.Session;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest extends AppTestSupport {

    private CharacterDetailsActivity details(int characterId, String description) {
        Intent intent = new Intent(context(), CharacterDetailsActivity.class)
                .putExtra("W-Character", new Character(characterId, "Someone", server.baseUrl() + "/images/a.png", description));
        CharacterDetailsActivity activity = Robolectric.buildActivity(CharacterDetailsActivity.class, intent).setup().get();
        // The series list fills asynchronously, so the screen is returned only once at least one
        // row is laid out.
        waitUntil(() -> activity.animesRecyclerView.getChildCount() > 0);
        return activity;
    }

    private static void toggleRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.floatingActionButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void detailsShowTheCharacterAndTheSeriesItAppearsIn() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        // The Java literal holds a backslash followed by n; the screen must show a real line
        // break, as the next assert expects.
        CharacterDetailsActivity activity = details(7, "Alchemist.\\nState alchemist.");

        assertEquals("Alchemist.\nState alchemist.", activity.descriptionView.getText().toString());
        assertEquals(1, activity.animes.size());
        assertEquals("Fullmetal Alchemist: Brotherhood", ((Serie) activity.animes.get(0)).name);
        assertEquals(0, ((Serie) activity.animes.get(0)).preferenceStatus);
    }

    @Test
    public void aSerieIsAddedAndRemovedFromTheDetailsScreen() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        CharacterDetailsActivity activity = details(7, "Alchemist.");
        Serie serie = (Serie) activity.animes.get(0);

        toggleRow(activity.animesRecyclerView, 0);
        // Adding sets the row's status to 1 and stores one preference, for series 2, on both
        // sides.
        waitUntil(() -> serie.preferenceStatus == 1);
        assertEquals(1, server.preferences.size());
        assertEquals(2, Session.user.preferences.get(0).seriesId);

        toggleRow(activity.animesRecyclerView, 0);
        waitUntil(() -> serie.preferenceStatus == 0);
        assertTrue(server.preferences.isEmpty());
        assertTrue(Session.user.preferences.isEmpty());
    }

    @Test
    public void removingASerieWithNoPreferenceSaysItCouldNotBeDeleted() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        CharacterDetailsActivity activity = details(7, "Alchemist.");
        ((Serie) activity.animes.get(0)).preferenceStatus = 1;

        toggleRow(activity.animesRecyclerView, 0);
        String failed = context().getString(R.string.could_not_delete_preference);
        waitUntil(() -> failed.equals(latestToast()));
    }

    @Test
    public void preferencesScreenSearchesAddsAndRemovesSeries() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        assertEquals(0, activity.animes.size());

        activity.searchBar.setText("alchemist");
        // The search runs on the keyboard's search action, not on each keystroke.
        activity.searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> activity.animesRecyclerView.getChildCount() == 1);
        assertEquals(context().getString(R.string.series_found, 1), activity.animesFoundView.getText().toString());

        toggleRow(activity.animesRecyclerView, 0);
        waitUntil(() -> server.preferences.size() == 1 && Session.user.preferences.size() == 1);

        // Copies series 2 under 55 new ids, 100 to 154, so the next search finds 56 series while
        // the list shows the first 50.
        for (int i = 0; i < 55; i++) {
            server.series.put(100 + i, new JSONObject(server.series.get(2).toString()).put("id", 100 + i));
        }
        activity.searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> activity.animes.size() == 56);
        assertEquals(50, activity.animesRecyclerView.getAdapter().getItemCount());

        // A fresh screen opens with the user's chosen series already listed, series 2 first,
        // before any search.
        PreferencesActivity reopened = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        assertEquals(2, ((Serie) reopened.animes.get(0)).id);
        waitUntil(() -> reopened.animesRecyclerView.getChildCount() == 1);
        toggleRow(reopened.animesRecyclerView, 0);
        waitUntil(() -> server.preferences.isEmpty() && Session.user.preferences.isEmpty());
    }
}
