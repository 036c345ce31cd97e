/*
 * Runs one step of the chat screen, chosen by the action number. Action 0 runs off the UI thread,
 * loads the chat between the session user and the character, stores chatId and the messages on the
 * activity, and posts a ChatUiUpdater. Action 1 posts the input text with that chatId, then hands
 * the text to a new task with action 2 on the UI thread. That task appends the message locally,
 * clears the input, starts a fresh action 0 reload and may show an interstitial ad.
 */
package app.ui.background;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import model.ChatMessage;
import session.Session;
import app.network.BackendClient;
import app.ui.MessageAdapter;
import toast.ToastHelper;
import selveno.waifinder.R;
import selveno.waifinder.activities.ChatActivity;

public final class ChatTask implements Runnable {

    public final int action;
    public final ChatActivity activity;
    /** The text that action 1 sent, for the default action to show. */
    public String sentMessage;

    public ChatTask(final ChatActivity chatActivity, final int action) {
        this.action = action;
        this.activity = chatActivity;
    }

    @Override
    public final void run() {
        // 0: load chat, 1: send message, other: show the sent message
        switch (this.action) {
            case 0: {
                // These defaults reach ChatUiUpdater unchanged if the request or parsing throws
                // before they are overwritten.
                String characterName = activity.getString(R.string.the_character);
                int blocked = 0;
                int deletedByUser = 0;
                try {
                    final String baseUrl = "https://api.example/chats/" + Session.user.id + "/" + activity.character.id;
                    final JSONObject json = BackendClient.request("GET", new HashMap<String, String>(), baseUrl);
                    blocked = json.getInt("blocked");
                    deletedByUser = json.getInt("deleted_by_user");
                    characterName = json.getString("character_name");
                    // The server's id_chat is kept in chatId, and action 1 sends it back as
                    // id_chat.
                    activity.chatId = json.getInt("id_chat");
                    final JSONArray jsonArray = json.getJSONArray("messages");
                    // The list is replaced only after the header fields parse, and a failure
                    // before this point leaves activity.messages as it was.
                    activity.messages = new ArrayList<ChatMessage>();
                    // Messages of a blocked chat are not loaded
                    if (blocked != 1) {
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            final JSONObject jsonObject = jsonArray.getJSONObject(i);
                            final String message = jsonObject.getString("message");
                            final int sentByUser = jsonObject.getInt("sent_by_user");
                            activity.messages.add(new ChatMessage(message, sentByUser));
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    // The failure is only logged, and execution continues below so the UI is still
                    // updated with whatever values were set.
                    Log.e("WAIFINDER-LOG", "El chat no existe aun");
                }
                // The adapter is built outside the try, so it wraps activity.messages even when
                // loading failed.
                activity.messageAdapter = new MessageAdapter(activity.messages);
                // ChatUiUpdater gets the blocked flag, the name and the deleted flag, and runs on
                // the UI thread.
                final ChatUiUpdater runnable = new ChatUiUpdater(activity, blocked, characterName, deletedByUser);
                activity.runOnUiThread(runnable);
                break;
            }
            case 1: {
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                // The message text is read from the input on this background thread. The default
                // action shows this same text before clearing the field.
                hashMap.put("id_chat", String.valueOf(activity.chatId));
                hashMap.put("id_user", String.valueOf(Session.user.id));
                hashMap.put("id_character", String.valueOf(activity.character.id));
                hashMap.put("message", activity.messageInput.getText().toString());
                // The same value 1 is used when the default action adds the local copy of this
                // message.
                hashMap.put("sent_by_user", String.valueOf(1));
                try {
                    BackendClient.request("POST", hashMap, "https://api.example/messages");
                    // The text is copied into the new task before posting, so the UI step shows
                    // exactly what was sent even if the input changes meanwhile.
                    final ChatTask task = new ChatTask(activity, 2);
                    task.sentMessage = hashMap.get("message");
                    activity.runOnUiThread(task);
                }
                catch (Exception ex) {
                    // Showing the toast is wrapped in its own try so that a failure there still
                    // lets the request error be printed below.
                    try {
                        ToastHelper.make(activity.getApplicationContext(), activity.getString(R.string.could_send_message), ToastHelper.ERROR).show();
                    }
                    catch (Exception toastError) {
                        toastError.printStackTrace();
                    }
                    ex.printStackTrace();
                }
                break;
            }
            default: {
                activity.rulesLayout.setVisibility(View.GONE);
                // The sent text is added locally before the field is cleared, because the text is
                // not taken from the server.
                activity.messages.add(new ChatMessage(this.sentMessage, 1));
                // The adapter is null only if no action 0 has run yet, in which case the refresh
                // is skipped.
                final RecyclerView.Adapter messageAdapter = activity.messageAdapter;
                if (messageAdapter != null) {
                    messageAdapter.notifyDataSetChanged();
                }
                // A message was just added, so the size is at least 1 and the scroll index is
                // never negative.
                activity.messageList.scrollToPosition(activity.messages.size() - 1);
                activity.messageInput.setText("");
                // The reload replaces activity.messages and messageAdapter with the server's copy,
                // which may differ from the locally added message.
                new Thread(new ChatTask(activity, 0)).start();
                try {
                    if (activity.messages.size() > 0) {
                        // Counts every message of type 1 including the one just added; after the
                        // 11th such message 11 % 11 is 0 so the ad shows, and again at 22.
                        int sentCount = 0;
                        try {
                            for (final ChatMessage chatMessage : activity.messages) {
                                if (chatMessage != null) {
                                    if (chatMessage.type == 1) {
                                        ++sentCount;
                                    }
                                }
                            }
                        }
                        catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Shows an interstitial ad every 11 messages sent by the user
                        if (sentCount % 11 == 0 && activity.interstitialAd != null) {
                            activity.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(activity, 1));
                            activity.interstitialAd.show(activity);
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }
}
