package app.ui.background;

import android.util.Log;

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

/**
 * Action 0 loads the chat and action 1 sends a message, both off the UI thread. The default action
 * runs on the UI thread after a successful send.
 */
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
                final ChatActivity activity = this.activity;
                String string = activity.getString(R.string.the_character);
                // These defaults are used if the load fails: not blocked, not deleted, and a
                // placeholder name.
                int int1 = 0;
                int int2 = 0;
                try {
                    final String baseUrl = "https://api.example/chats/" + Session.user.id + "/" + activity.character.id;
                    final JSONObject json = BackendClient.request("GET", new HashMap<String, String>(), baseUrl);
                    int1 = json.getInt("blocked");
                    int2 = json.getInt("deleted_by_user");
                    string = json.getString("character_name");
                    // The server's id_chat is kept in messageCount, and action 1 sends it back as
                    // id_chat.
                    activity.messageCount = json.getInt("id_chat");
                    final JSONArray jsonArray = json.getJSONArray("messages");
                    // If the request or parsing fails before this line, the previous messages
                    // value is kept.
                    activity.messages = new ArrayList<ChatMessage>();
                    // Messages of a blocked chat are not loaded
                    if (int1 != 1) {
                        for (int i = 0; i < jsonArray.length(); ++i) {
                            final JSONObject jsonObject = jsonArray.getJSONObject(i);
                            final int int3 = jsonObject.getInt("id_message");
                            final int int4 = jsonObject.getInt("id_chat");
                            final String string2 = jsonObject.getString("message");
                            final int int5 = jsonObject.getInt("sent_by_user");
                            final String string3 = jsonObject.getString("timestamp");
                            final ArrayList<ChatMessage> messages = activity.messages;
                            final int id = Session.user.id;
                            final int characterId = activity.character.id;
                            messages.add(new ChatMessage(string2, int5));
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("WAIFINDER-LOG", "El chat no existe aun");
                }
                activity.getApplicationContext();
                // The adapter and UI updater are set up even after a failed load, so the screen
                // always gets the block and delete state.
                activity.messageAdapter = new MessageAdapter(activity.messages);
                final ChatUiUpdater runnable = new ChatUiUpdater(activity, int1, string, int2);
                activity.runOnUiThread(runnable);
                break;
            }
            case 1: {
                final ChatActivity activity2 = this.activity;
                activity2.getClass();
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                // The message text is read from the input on this background thread. The default
                // action shows this same text before clearing the field.
                hashMap.put("id_chat", String.valueOf(activity2.messageCount));
                hashMap.put("id_user", String.valueOf(Session.user.id));
                hashMap.put("id_character", String.valueOf(activity2.character.id));
                hashMap.put("message", activity2.messageInput.getText().toString());
                hashMap.put("sent_by_user", String.valueOf(1));
                try {
                    final String baseUrl2 = "https://api.example/messages";
                    BackendClient.request("POST", hashMap, baseUrl2);
                    final ChatTask task = new ChatTask(activity2, 2);
                    task.sentMessage = hashMap.get("message");
                    activity2.runOnUiThread(task);
                }
                catch (Exception ex2) {
                    try {
                        ToastHelper.make(activity2.getApplicationContext(), activity2.getString(R.string.could_send_message), 3).show();
                    }
                    catch (Exception ex3) {
                        ex3.printStackTrace();
                    }
                    ex2.printStackTrace();
                }
                break;
            }
            default: {
                final ChatActivity activity3 = this.activity;
                activity3.rulesLayout.setVisibility(8);
                // The sent text is added locally before the field is cleared, because the text is
                // not taken from the server.
                activity3.messages.add(new ChatMessage(this.sentMessage, 1));
                final RecyclerView.Adapter messageAdapter = activity3.messageAdapter;
                if (messageAdapter != null) {
                    messageAdapter.notifyDataSetChanged();
                }
                // Scrolls to the newest message, which is the one just added.
                activity3.messageList.scrollToPosition(activity3.messages.size() - 1);
                activity3.messageInput.setText("");
                // Reloads the chat from the server, which replaces both messages and the adapter.
                final ChatTask task2 = new ChatTask(activity3, 0);
                new Thread(task2).start();
                try {
                    if (activity3.messages.size() > 0) {
                        int n = 0;
                        try {
                            for (final ChatMessage chatMessage : activity3.messages) {
                                if (chatMessage != null) {
                                    // Only messages sent by the user are counted, including the
                                    // one just added.
                                    if (chatMessage.type == 1) {
                                        ++n;
                                    }
                                }
                            }
                        }
                        catch (Exception ex4) {
                            ex4.printStackTrace();
                        }
                        // Shows an interstitial ad every 11 messages sent by the user
                        if (n % 11 == 0 && activity3.interstitialAd != null) {
                            activity3.interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(activity3, 1));
                            activity3.interstitialAd.show(activity3);
                        }
                    }
                }
                catch (Exception ex5) {
                    ex5.printStackTrace();
                }
            }
        }
    }
}
