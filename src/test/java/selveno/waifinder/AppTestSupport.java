package selveno.waifinder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.model.User;
import app.network.BackendClient;
import app.network.Connectivity;
import app.parcel.DatabaseHelper;

import backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import session.Session;

/**
 * Starts the backend stand-in for each test, points the app at it and puts the app online; helpers
 * to wait for background work, sign a user in and follow the screens the app opens.
 */
public abstract class AppTestSupport {
    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        // Routes every request the app makes to this server.
        System.setProperty(BackendClient.SERVER_PROPERTY, server.baseUrl());
        // These are static, so they are reset before each test to stop state carrying over.
        Connectivity.online = true;
        Session.user = null;
        Session.openedChats.clear();
    }

    @After
    public void stopBackend() {
        System.clearProperty(BackendClient.SERVER_PROPERTY);
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, its clock moving on 50 ms a round so that animations and delayed work
     * run, until the condition holds, for at most ten seconds.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so a success on the last round still
            // counts. The deadline is wall time, not looper time.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                // A real sleep gives background threads time to progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app asked to start, waiting for it. */
    protected static Intent nextStartedActivity() {
        Intent[] next = new Intent[1];
        // A one-element array, since the lambda can only capture effectively final locals.
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Launches the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // An intent without a component throws NullPointerException here.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Registers a user on the backend and makes it the signed-in session user. */
    protected User signIn(String name, String email, int gender) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("password", "secret1");
        params.put("gender", String.valueOf(gender));
        BackendClient.request("POST", params, "https://api.backend.example/users");
        // The same map is reused for login, so name and gender are sent along too.
        JSONObject login = BackendClient.request("POST", params, "https://api.backend.example/auth/login");
        // The session user takes the id and token from the login reply, and keeps the password as
        // sent.
        Session.user = new User(login.getInt("id_user"), name, email, gender, 0, login.getString("token"), "secret1",
                new ArrayList<>(), "");
        return Session.user;
    }

    /** Plays the host: tells every registered network callback that the network is there. */
    protected static void networkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(manager.getActiveNetwork());
        }
    }

    protected static int rows(int kind) {
        DatabaseHelper helper = new DatabaseHelper(context(), kind);
        helper.open();
        int count = helper.countEntries();
        helper.close();
        return count;
    }
}
