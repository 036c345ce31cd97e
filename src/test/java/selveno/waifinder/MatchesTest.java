/*
 * Covers the matches tab: the likes list and the match list filled from the server, opening
 * character details and chats, the limit on open chats, deletion by long-press, the fifty-row cap,
 * and the message for a refresh while offline. like() writes match records straight into the
 * server map. likes() opens the main screen on page 2 and waits until the likes list has laid out
 * a given number of rows. row() and answerYes() then drive those rows and the confirmation
 * dialogs, with Session.openedChats as the state behind the chat limit.
 */
package selveno.waifinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.fragments.LikesFragment;
import app.fragments.MatchesFragment;
import app.network.Connectivity;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import selveno.waifinder.activities.CharacterDetailsActivity;
import selveno.waifinder.activities.ChatActivity;
import selveno.waifinder.activities.MainActivity;

import session.Session;

import model.Character;

@RunWith(RobolectricTestRunner.class)
public class MatchesTest extends AppTestSupport {

    /**
     * Match ids are 500 plus the character id, one per character, so liking character 5 writes id
     * 505 and liking the same character again overwrites the earlier record.
     */
    private void like(int characterId, String kind) {
        BackendServer.Match match = new BackendServer.Match();
        match.id = 500 + characterId;
        match.userId = Session.user.id;
        match.characterId = characterId;
        match.kind = kind;
        server.matches.put(match.id, match);
    }

    /** Opens the matches tab and waits for the likes list to show its rows. */
    private LikesFragment likes(int rows) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitUntil(() -> activity.matchesFragment != null && activity.matchesFragment.likesFragment != null
                && activity.matchesFragment.likesFragment.recyclerView != null
                && activity.matchesFragment.likesFragment.recyclerView.getChildCount() == rows);
        return activity.matchesFragment.likesFragment;
    }

    private static View row(LikesFragment likes, int position) {
        // Only laid-out rows have a view holder here, so callers wait for the row count before
        // using this.
        return likes.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void matchesTabShowsItsListsFilledFromTheBackend() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        // Two likes and one super-like: the likes list should show two rows, and the match list
        // only character 5.
        like(1, "like");
        like(3, "like");
        like(5, "superlike");
        LikesFragment likes = likes(2);

        assertEquals("Asuka Langley", ((TextView) row(likes, 0).findViewById(R.id.textViewName)).getText().toString());
        assertEquals(View.VISIBLE, row(likes, 1).findViewById(R.id.floatingActionButtonChat).getVisibility());
        MatchesFragment matches = (MatchesFragment) likes.getParentFragment();
        // The inner pager starts on its first page.
        assertEquals(0, ((ViewPager) matches.rootView.findViewById(R.id.viewPagerMatches)).getCurrentItem());
        // The match list fills separately, so it gets its own wait.
        waitUntil(() -> matches.matchListFragment.characters.size() == 1);
        assertEquals(5, matches.matchListFragment.characters.get(0).id);

        row(likes, 1).performClick();
        Intent details = nextStartedActivity();
        assertEquals(CharacterDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void registeredUserMayOpenThreeChatsAndReopenThemPastTheLimit() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        like(1, "like");
        like(2, "like");
        // Three chats count as already opened; character 2 is among them, so its row opens
        // straight away, while character 1 first raises a dialog.
        Session.openedChats.add(2);
        Session.openedChats.add(3);
        Session.openedChats.add(4);
        LikesFragment likes = likes(2);

        row(likes, 1).findViewById(R.id.floatingActionButtonChat).performClick();
        assertEquals(ChatActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        row(likes, 0).findViewById(R.id.floatingActionButtonChat).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog is up the set still holds three entries, so nothing is added before the
        // answer.
        assertEquals(3, Session.openedChats.size());
        answerYes();
        Intent chat = nextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // Answering yes opens the chat for character 1, the row that was past the limit.
        assertEquals(1, ((Character) chat.getSerializableExtra("W-Character")).id);
    }

    @Test
    public void guestMayOpenOneChat() throws Exception {
        // A guest sign-in with a different third argument; here the first chat opens freely, the
        // second raises the dialog, and openedChats keeps one entry.
        signIn("Guest", "0f3a@mail.example", 2);
        like(1, "like");
        like(6, "like");
        LikesFragment likes = likes(2);

        row(likes, 0).findViewById(R.id.floatingActionButtonChat).performClick();
        assertEquals(ChatActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        row(likes, 1).findViewById(R.id.floatingActionButtonChat).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, Session.openedChats.size());
    }

    @Test
    public void longPressDeletesTheMatchAfterAsking() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        like(1, "like");
        like(3, "like");
        like(5, "like");
        LikesFragment likes = likes(3);

        // Long-presses the third row (character 5) and leaves its dialog unanswered, so the next
        // long-press on the first row opens a newer dialog.
        row(likes, 2).performLongClick();
        AlertDialog askedFirst = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(row(likes, 0).performLongClick());
        // The newer dialog is confirmed first, deleting character 1, then the older one deletes
        // character 5; both land and only character 3 remains.
        answerYes();
        waitUntil(() -> likes.recyclerView.getChildCount() == 2);
        askedFirst.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> likes.recyclerView.getChildCount() == 1);
        assertEquals(1, server.matches.size());
        assertEquals(3, server.matches.values().iterator().next().characterId);
        assertEquals(3, ((Character) likes.likes.get(0)).id);
    }

    @Test
    public void aLongListShowsItsFirstFiftyRows() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        for (int i = 0; i < 55; i++) {
            // Each pass writes id 501 + i % 10 and moves that record to a distinct id 600 + i, so
            // 55 matches build up; for i = 12 it writes 503 for character 3 and files it as 612.
            like(1 + i % 10, "like");
            server.matches.put(600 + i, server.matches.remove(501 + i % 10));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitUntil(() -> activity.matchesFragment != null && activity.matchesFragment.likesFragment != null
                && activity.matchesFragment.likesFragment.likes.size() == 55);
        // All 55 reach the fragment's list, but the adapter shows only the first 50.
        assertEquals(50, activity.matchesFragment.likesFragment.adapter.getItemCount());
    }

    @Test
    public void refreshWhileOfflineSaysSo() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        LikesFragment likes = likes(0);
        // Connectivity.online is a static flag; clearing it makes the refresh take its offline
        // path.
        Connectivity.online = false;
        // onRefresh is called on a new listener without a swipe gesture, and it must report the
        // lack of connection in a toast.
        new app.fragments.LikesListener(likes, 0).onRefresh();
        assertEquals(context().getString(R.string.not_connected), latestToast());
    }
}
