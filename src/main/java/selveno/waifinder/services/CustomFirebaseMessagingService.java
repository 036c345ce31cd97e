/*
 * Turns each incoming push message into a notification. Every data entry is copied onto an intent
 * for the main activity, together with a push flag, and that intent is wrapped in a PendingIntent.
 * The channel is registered before posting so the notification can be shown.
 */
package selveno.waifinder.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import notifications.NotificationChannels;

import selveno.waifinder.R;
import selveno.waifinder.activities.MainActivity;

/**
 * Shows each push message as a notification; tapping it opens the main screen with the message's
 * data as extras, which selects the matches tab.
 */
public class CustomFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with NEW_TASK brings an existing main activity forward instead of stacking
        // another one, and NEW_TASK is needed because the start comes from a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("push", true);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // Every message uses request code 0, so FLAG_UPDATE_CURRENT updates the one shared
        // PendingIntent with the newest message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Without a title key the app's name is used, and a missing body gives null text.
        String title = data.containsKey("title") ? data.get("title") : getString(R.string.app_name);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(NotificationChannels.createChannel());
        // The id is the current time modulo Integer.MAX_VALUE, so it stays non-negative; for
        // example 2147483650 ms gives 3, and messages in different milliseconds get separate
        // notifications.
        manager.notify((int) (System.currentTimeMillis() % Integer.MAX_VALUE), new NotificationCompat.Builder(this, NotificationChannels.CHANNEL_ID)
                .setSmallIcon(R.drawable.favorite)
                .setContentTitle(title)
                .setContentText(data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
