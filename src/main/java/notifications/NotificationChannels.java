/*
 * Builds the app's single message channel on first use and hands out that same instance
 * afterwards.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel that push messages are shown on.
 */
public final class NotificationChannels {
    public static final String CHANNEL_ID = "waifinder_messages";
    private static NotificationChannel channel;

    private NotificationChannels() {
    }

    /** Makes the channel once. */
    public static synchronized void prepare() {
        // Both methods are synchronized on the class, so two threads can't each build a channel.
        if (channel == null) {
            channel = new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Messages from your characters");
        }
    }

    public static synchronized NotificationChannel createChannel() {
        // Every call returns the cached object; registering a channel id that already exists with
        // NotificationManager is allowed, so callers may register it on each use.
        prepare();
        return channel;
    }
}
