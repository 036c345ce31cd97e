package selveno.waifinder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (not part of the test run; see README): boots the backend stand-in, launches
 * the manifest's launcher activity under Robolectric, follows every screen the app opens while its
 * threads and main looper run, and prints the screen it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends AppTestSupport {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        // get(0) throws when the manifest declares no launcher activity, and takes the first one
        // when there are several.
        ResolveInfo launcher = context().getPackageManager().queryIntentActivities(main, 0).get(0);
        System.out.println("Backend stand-in at " + server.baseUrl());
        Activity screen = launch(main.setClassName(context(), launcher.activityInfo.name));
        System.out.println("Started " + screen.getClass().getSimpleName());
        while (true) {
            Intent next = null;
            // Each screen gets up to 5 seconds to start another. A screen that starts none in that
            // time ends the walk and is printed as reached.
            long end = System.currentTimeMillis() + 5000;
            while (next == null && System.currentTimeMillis() < end) {
                // Idling the main looper runs posted work, so results from the app's threads can
                // start the next activity. The 20 ms sleep gives those threads time to post.
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Thread.sleep(20);
            }
            if (next == null) {
                break;
            }
            screen = launch(next);
            System.out.println("Opened " + screen.getClass().getSimpleName());
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName());
    }
}
