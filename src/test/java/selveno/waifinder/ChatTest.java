/*
 * Drives the chat screen under Robolectric against the test backend. Each test signs a user in,
 * seeds that user's chat with character 1 on the server, opens ChatActivity through chat(), then
 * polls with waitUntil until the screen or the server reaches the expected state. The server's
 * chat record is shared state: seeding calls and the screen's sends both change it, and assertions
 * read it back through findChat. The tests cover history rendering, the rules dialog on the first
 * send, a blocked chat, and a new interstitial ad object once the chat holds eleven messages.
 */
package selveno.waifinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import model.Character;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import selveno.waifinder.activities.ChatActivity;

import session.Session;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTestSupport {

    /**
     * Puts the character under the "W-Character" extra, the key the screen reads it from, with an
     * image URL on the test server; setup() takes the activity through create, start and resume
     * before it is returned.
     */
    private ChatActivity chat() {
        Intent intent = new Intent(context(), ChatActivity.class)
                .putExtra("W-Character", new Character(1, "Asuka Langley", server.baseUrl() + "/images/asuka.png", ""));
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    /**
     * Types into the input and clicks send, the same path a user takes, so any check the send
     * button runs, such as the rules dialog, applies here too.
     */
    private static void send(ChatActivity activity, String text) {
        activity.messageInput.setText(text);
        activity.sendButton.performClick();
    }

    @Test
    public void chatOpensWithItsHistoryInSentAndReceivedRows() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        // The last argument differs between the two messages, and the asserts below expect it back
        // as each row's view type: 0 for the first row, 1 for the second.
        server.addMessage(Session.user.id, 1, "Hello, pilot.", 0);
        server.addMessage(Session.user.id, 1, "Hi Asuka!", 1);

        ChatActivity activity = chat();
        // Messages load asynchronously, so both rows must be laid out before their view types are
        // read; asserting right after setup would see an empty list.
        waitUntil(() -> activity.messageList.getChildCount() == 2);
        assertEquals(0, activity.messageAdapter.getItemViewType(0));
        assertEquals(1, activity.messageAdapter.getItemViewType(1));
        // With history present the rules panel stays hidden, while the next test, with no history,
        // waits for it to become visible.
        assertEquals(View.GONE, activity.rulesLayout.getVisibility());
        assertEquals("Asuka Langley", activity.nameView.getText().toString());
    }

    @Test
    public void firstSendAsksTheRulesThenSendsAndLaterSendsGoStraight() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        ChatActivity activity = chat();
        // The chat has no history, so the rules panel appears; waiting for it also means the first
        // load has finished.
        waitUntil(() -> activity.rulesLayout.getVisibility() == View.VISIBLE);

        send(activity, "Hi!");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The send counts as done only when the server has created the chat and the screen has
        // cleared the input.
        waitUntil(() -> server.findChat(Session.user.id, 1) != null && activity.messageInput.getText().length() == 0);
        assertEquals(1, rows(5));
        assertEquals("Hi!", server.findChat(Session.user.id, 1).messages.get(0).text);

        // Keeps the last dialog shown; if the second send raised a new rules dialog,
        // getLatestDialog would return another object and the final assert would fail.
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        send(activity, "Again");
        waitUntil(() -> server.findChat(Session.user.id, 1).messages.size() == 2 && activity.messageList.getChildCount() == 2);
        assertEquals(rules, ShadowDialog.getLatestDialog());
    }

    @Test
    public void blockedChatShowsTheNoticeAndDisablesInput() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        // addMessage returns the server's chat record, so setting blocked on it makes the screen's
        // load see a blocked chat.
        BackendServer.Chat chat = server.addMessage(Session.user.id, 1, "Rude words", 1);
        chat.blocked = true;

        ChatActivity activity = chat();
        waitUntil(() -> activity.blockedLayout.getVisibility() == View.VISIBLE);
        // The notice starts with the character name taken from the intent.
        assertTrue(activity.blockedView.getText().toString().startsWith("Asuka Langley"));
        assertFalse(activity.messageInput.isEnabled());
        assertFalse(activity.sendButton.isEnabled());
    }

    @Test
    public void everyEleventhMessageShowsTheInterstitialAd() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        // Nine seeded messages, so the two sends below make the tenth and the eleventh.
        for (int i = 0; i < 9; i++) {
            server.addMessage(Session.user.id, 1, "Message " + i, 1);
        }
        ChatActivity activity = chat();
        waitUntil(() -> activity.messageList.getAdapter() != null && activity.messageList.getAdapter().getItemCount() == 9);
        // Keeps the first adapter so the wait below can tell when a reload has swapped in a new
        // one.
        RecyclerView.Adapter<?> loaded = activity.messageList.getAdapter();
        // The panel is hidden by hand, yet the send still raises the rules dialog, which is
        // confirmed on the next line.
        activity.rulesLayout.setVisibility(View.GONE);
        send(activity, "Tenth");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reload that follows a send fills a new list off the UI thread; its adapter reaches
        // the list only once it is full.
        waitUntil(() -> activity.messageList.getAdapter() != loaded && activity.messages.size() == 10);
        // The ad object present after ten messages; a different instance after the eleventh shows
        // it was replaced.
        InterstitialAd before = activity.interstitialAd;

        send(activity, "Eleventh");
        waitUntil(() -> server.findChat(Session.user.id, 1).messages.size() == 11 && activity.interstitialAd != before);
        assertNotSame(before, activity.interstitialAd);
    }
}
