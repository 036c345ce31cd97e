/*
 * Exercises the main screen: the three-tab pager, the swipe-card stack with its like, super-like
 * and dislike buttons, the empty state, a newer server version, and the consent form. Each test
 * signs in, builds MainActivity with Robolectric and reaches into its fragments through their
 * fields. cards() waits for the card fragment to finish loading before a test touches it. The
 * server's matches and swiped maps are read back to confirm that a swipe reached the backend.
 */
package selveno.waifinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.fragments.LoadCharactersTask;
import app.fragments.SwipeCardsFragment;

import backend.BackendServer;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.material.tabs.TabLayout;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selveno.waifinder.activities.MainActivity;
import selveno.waifinder.version.NewVersionActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTestSupport {

    /**
     * Waits for the fragment, its adapter and a cleared loading flag; reading the stack earlier
     * could see it partly filled or empty.
     */
    private SwipeCardsFragment cards(MainActivity activity) {
        waitUntil(() -> activity.swipeCardsFragment != null && activity.swipeCardsFragment.adapter != null
                && !activity.swipeCardsFragment.loading);
        return activity.swipeCardsFragment;
    }

    /**
     * Counts server matches whose kind equals the given string; after one like and one superlike,
     * matches("like") is 1.
     */
    private int matches(String kind) {
        int count = 0;
        for (BackendServer.Match match : server.matches.values()) {
            count += match.kind.equals(kind) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void mainScreenOpensOnTheCardsWithTabsAndPagerInStep() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);

        // Pager and tabs must agree: the screen opens on the middle page, index 1, and moving
        // either one moves the other.
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
        tabs.getTabAt(0).select();
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // Paging is passed on to the tabs, so the test waits for the selected tab to follow.
        waitUntil(() -> tabs.getSelectedTabPosition() == 2);

        // The "push" extra makes the screen open on page 2, the page a notification's intent also
        // opens.
        MainActivity fromPush = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("push", true)).setup().get();
        assertEquals(2, ((ViewPager) fromPush.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void likeSuperLikeAndDislikeLeaveTheStackAndReachTheBackend() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        SwipeCardsFragment cards = cards(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Five cards at first; like, super-like and dislike each remove one, leaving 4, then 3,
        // then 2.
        assertEquals(5, cards.adapter.visibleCharacters.size());
        String first = ((TextView) cards.cardView.findViewById(R.id.textViewCharacterName)).getText().toString();

        cards.likeButton.performClick();
        waitUntil(() -> matches("like") == 1);
        assertEquals(4, cards.adapter.visibleCharacters.size());
        assertEquals(4, cards.adapter.getCount());
        // The top card's name changed, so the liked card left the displayed stack, not only the
        // list.
        assertTrue(!first.equals(((TextView) cards.cardView.findViewById(R.id.textViewCharacterName)).getText().toString()));
        cards.superLikeButton.performClick();
        waitUntil(() -> matches("superlike") == 1);
        cards.dislikeButton.performClick();
        // A dislike adds no match, so its arrival is read from the user's swiped set, which holds
        // all three swipes while matches stays at 2.
        waitUntil(() -> server.swiped.get(server.findUser("ann@mail.example").id).size() == 3);
        assertEquals(2, server.matches.size());
        assertEquals(2, cards.adapter.visibleCharacters.size());
    }

    @Test
    public void loadedCardsReachTheListsOnlyAfterTheBackgroundWork() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        SwipeCardsFragment cards = cards(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Empties the stack first so the counts below come from this task alone.
        cards.clearCards();
        LoadCharactersTask task = new LoadCharactersTask(cards);

        // Running the background step directly and finding both lists still empty shows the loaded
        // cards are published only in onPostExecute.
        task.doInBackground();
        assertEquals(0, cards.characters.size());
        assertEquals(0, cards.adapter.visibleCharacters.size());
        // The argument is null, yet five cards appear, so the cards reach the adapter from what
        // the background step kept, not through this argument.
        task.onPostExecute(null);
        assertEquals(5, cards.adapter.getCount());
    }

    @Test
    public void noCharactersLeftShowsTheEmptyView() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        // Marks every server character as swiped by this user so the backend has none left to
        // offer.
        Set<Integer> all = new HashSet<>(server.characters.keySet());
        server.swiped.put(server.findUser("ann@mail.example").id, all);

        SwipeCardsFragment cards = cards(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The reload asks the backend again, gets nothing back, and must show the empty view, a
        // toast and no cards.
        cards.reloadButton.performClick();
        waitUntil(() -> cards.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(context().getString(R.string.no_more_characters), latestToast());
        assertEquals(0, cards.cardView.getChildCount());
    }

    @Test
    public void newerServerVersionOpensTheNewVersionScreen() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        // With the server's version code set to 27, launching the main screen is expected to start
        // NewVersionActivity.
        server.versionCode = 27;
        Robolectric.buildActivity(MainActivity.class).setup();

        Intent intent = nextStartedActivity();
        assertEquals(NewVersionActivity.class.getName(), intent.getComponent().getClassName());
        // Launching the captured intent checks that the number 27 is carried through to that
        // screen's text.
        NewVersionActivity screen = launch(intent);
        assertTrue(((TextView) screen.findViewById(R.id.textViewVersion)).getText().toString().contains("27"));
    }

    @Test
    public void requiredConsentShowsTheFormOnceAndEndsObtained() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        ConsentInformation consent = UserMessagingPlatform.getConsentInformation(context());
        // The test edits the consent object the library hands out, resetting its status and form
        // counter before the activity reads them.
        consent.status = ConsentInformation.ConsentStatus.REQUIRED;
        consent.formsShown = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitUntil(() -> consent.formsShown > 0);
        // Exactly one form is shown, and afterwards the status read through the activity is
        // OBTAINED.
        assertEquals(1, consent.formsShown);
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, activity.consentInformation.getConsentStatus());
    }
}
