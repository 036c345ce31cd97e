package app.ui.background;

import selveno.waifinder.activities.ChatActivity;

/**
 * The chat's delayed work (kind 27): loads the chat again, so that answers that came in since it
 * opened show.
 */
public final class ChatReloadTask implements Runnable {
    public final ChatActivity activity;
    public final int kind;

    public ChatReloadTask(ChatActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each run starts its own thread, so repeated runs can load at the same time.
        new Thread(new ChatTask(activity, 0)).start();
    }
}
