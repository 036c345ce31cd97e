/*
 * Checks push handling: the messaging service turns an incoming data message into a notification
 * whose tap intent opens the main screen on page 2, and the token service makes a device token
 * that the main screen sends to the server. The token in FirebaseMessaging.store is the value the
 * session user and the server record must both end up holding.
 */
package selveno.waifinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import selveno.waifinder.activities.MainActivity;
import selveno.waifinder.services.CustomFirebaseMessagingService;
import selveno.waifinder.services.TokenService;

import session.Session;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTestSupport {

    @Test
    public void pushShowsANotificationThatOpensTheMatchesTab() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        Map<String, String> data = new HashMap<>();
        data.put("title", "Asuka Langley");
        data.put("body", "You have a new message");
        // Only a data map is sent; the service builds the notification from its title and body.
        Robolectric.buildService(CustomFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = context().getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Asuka Langley", shadowOf(notification).getContentTitle().toString());
        // The pending intent's saved intent is launched as a real activity to check it lands on
        // page 2.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void tokenServiceMakesTheTokenAndTheMainScreenSendsIt() throws Exception {
        // The token exists before any sign-in, so the main screen must send a token made earlier
        // rather than one made after login.
        Robolectric.buildService(TokenService.class).create().startCommand(0, 1);
        waitUntil(() -> FirebaseMessaging.store.token != null);

        signIn("Ann", "ann@mail.example", 1);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until the server's record holds the store's token; the session user must hold it
        // as well, and it must not be empty.
        waitUntil(() -> FirebaseMessaging.store.token.equals(server.findUser("ann@mail.example").deviceToken));
        assertEquals(FirebaseMessaging.store.token, Session.user.deviceToken);
        assertTrue(!Session.user.deviceToken.isEmpty());
    }
}
