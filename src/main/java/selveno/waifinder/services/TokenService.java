package selveno.waifinder.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.firebase.FirebaseApp;

/**
 * Started at launch: makes sure this device has its push token (kept by Firebase Messaging), then
 * stops.
 */
public class TokenService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // blockingGetToken must not run on the main thread, so it runs on a worker thread.
        new Thread(() -> {
            try {
                FirebaseMessaging.getInstance(FirebaseApp.getInstance()).blockingGetToken();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even when fetching failed. With startId, the service stops only if no later
            // start arrived.
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
