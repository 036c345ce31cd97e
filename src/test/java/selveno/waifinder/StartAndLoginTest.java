/*
 * Robolectric tests that drive the start, login, guest and registration screens against the
 * in-process server held by the support class, then check which activity is started next, the
 * toasts shown, the static Session.user and the stored rows. Each test builds an activity with
 * Robolectric.buildActivity(...).setup(), changes inputs or clicks views, and reads the intent it
 * starts. Tests share static state (Session.user, Connectivity.online) and the server's maps, and
 * they set these directly to prepare each case, so every test first puts that state in the shape
 * it needs.
 */
package selveno.waifinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.network.Connectivity;
import app.parcel.DatabaseHelper;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import selveno.waifinder.activities.InitActivity;
import selveno.waifinder.activities.LoginActivity;
import selveno.waifinder.activities.MainActivity;
import selveno.waifinder.activities.RegistrationActivity;
import selveno.waifinder.services.TokenService;

import session.Session;

@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest extends AppTestSupport {

    /**
     * Builds a fully set-up LoginActivity, fills both fields and clicks login, then returns at
     * once without waiting for any reply; callers read the outcome from the next started activity,
     * a toast or the button state.
     */
    private LoginActivity login(String email, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.emailInput.setText(email);
        activity.passwordInput.setText(password);
        activity.loginButton.performClick();
        return activity;
    }

    @Test
    public void startWithoutStoredLoginOpensLoginScreenAndFollowsTheNetwork() {
        // Start runs offline, yet it still opens the login screen and starts TokenService;
        // networkAvailable() must then switch Connectivity.online back to true.
        Connectivity.online = false;
        Robolectric.buildActivity(InitActivity.class).setup();

        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(TokenService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        networkAvailable();
        assertTrue(Connectivity.online);
    }

    @Test
    public void startWithStoredLoginLogsInAgainWithThePreferences() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        // The preference is put straight into the server's map under its own id (7) and tied to
        // the signed-in user, so the server's login reply lists serie 2 among that user's
        // preferences.
        BackendServer.Preference preference = new BackendServer.Preference();
        preference.id = 7;
        preference.userId = Session.user.id;
        preference.serieId = 2;
        server.preferences.put(7, preference);
        DatabaseHelper helper = new DatabaseHelper(context(), 6);
        helper.open();
        helper.saveLogin();
        helper.close();
        // Session.user is cleared after saving, so the later asserts prove that InitActivity
        // rebuilt it from the stored login.
        Session.user = null;

        Robolectric.buildActivity(InitActivity.class).setup();

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("ann@mail.example", Session.user.email);
        assertEquals(2, Session.user.preferences.get(0).seriesId);
    }

    @Test
    public void refusedStoredLoginClearsItAndOpensLoginScreen() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        // The stored password now differs from the one the server registered, and the test expects
        // the start to clear the stored row and leave no session.
        Session.user.password = "changed";
        DatabaseHelper helper = new DatabaseHelper(context(), 6);
        helper.open();
        helper.saveLogin();
        helper.close();

        Robolectric.buildActivity(InitActivity.class).setup();

        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(0, rows(6));
        assertNull(Session.user);
    }

    @Test
    public void unreachableServerKeepsTheStoredLoginForTheNextStart() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        DatabaseHelper helper = new DatabaseHelper(context(), 6);
        helper.open();
        helper.saveLogin();
        helper.close();
        // With the server stopped, the start fails to connect rather than being refused, and the
        // test expects the stored row to survive (count 1) while the login screen still opens.
        server.stop();

        Robolectric.buildActivity(InitActivity.class).setup();

        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(1, rows(6));
    }

    @Test
    public void loginStoresTheUserAndOpensMainScreen() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        // Cleared so that the name "Ann" asserted below can only come from this login; "secret1"
        // is the password the other tests also treat as correct.
        Session.user = null;

        LoginActivity activity = login("ann@mail.example", "secret1");
        // The button is disabled as soon as the click starts the request, and it is enabled again
        // by the time the main screen has been started.
        assertTrue(!activity.loginButton.isEnabled());

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("Ann", Session.user.name);
        assertEquals(1, rows(6));
        assertTrue(activity.loginButton.isEnabled());
    }

    @Test
    public void loginRefusesBadFormsOfflineAndWrongPasswords() throws Exception {
        signIn("Ann", "ann@mail.example", 1);
        Session.user = null;

        // The malformed address, the three-letter password and the offline case are asserted right
        // after the click with no wait, so each is rejected before any request is made.
        login("not-an-address", "secret1");
        assertEquals(context().getString(R.string.fill_email_correctly), latestToast());
        login("ann@mail.example", "abc");
        assertEquals(context().getString(R.string.fill_password_correctly), latestToast());
        Connectivity.online = false;
        login("ann@mail.example", "secret1");
        assertEquals(context().getString(R.string.not_connected), latestToast());
        // Back online, so the wrong password reaches the server; that answer arrives later, so
        // waitUntil polls for the toast.
        Connectivity.online = true;

        login("ann@mail.example", "wrong-one");
        String wrong = context().getString(R.string.wrong_login_credentials);
        waitUntil(() -> wrong.equals(latestToast()));
        assertNull(Session.user);
    }

    @Test
    public void firstGuestLogsStraightInAndTheNextWatchesAnAdFirst() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first guest gets no dialog and goes straight to the main screen with a new server
        // account whose address ends in "@mail.example"; the helper opened with 4 then counts one
        // row.
        activity.loginNoSessionButton.performClick();
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        String firstGuest = Session.user.email;
        assertTrue(firstGuest.endsWith("@mail.example"));
        assertNotNull(server.findUser(firstGuest));
        DatabaseHelper count = new DatabaseHelper(context(), 4);
        count.open();
        assertEquals(1, count.getCount());
        count.close();

        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        second.loginNoSessionButton.performClick();
        // The second guest is shown a dialog instead, and only its positive button leads on to the
        // main screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(!Session.user.email.equals(firstGuest));
        // Two users: this test signs no one in, so the server holds just the two guest accounts.
        assertEquals(2, server.users.size());
    }

    @Test
    public void registrationChecksTheFormAndLogsTheNewUserIn() throws Exception {
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        loginActivity.registerView.performClick();
        RegistrationActivity activity = launch(nextStartedActivity());

        activity.nameInput.setText("Bob");
        activity.emailInput.setText("bob@mail.example");
        activity.passwordInput.setText("secret1");
        activity.passwordConfirmationInput.setText("secret2");
        activity.registrationButton.performClick();
        // Mismatched confirmation is rejected at once with a toast and nothing is started.
        assertEquals(context().getString(R.string.fill_passwords_correctly), latestToast());

        activity.passwordConfirmationInput.setText("secret1");
        // With this radio checked, the server records gender 0; its register code stores 2 when no
        // gender is sent.
        activity.husbandoRadio.setChecked(true);
        activity.registrationButton.performClick();
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(0, server.findUser("bob@mail.example").gender);
        assertEquals("Bob", Session.user.name);

        // Same address again: the server's register answers 409 for an address already held
        // (compared case-insensitively), and the toast comes after the reply, so the test polls
        // for it.
        RegistrationActivity again = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        again.nameInput.setText("Bobby");
        again.emailInput.setText("bob@mail.example");
        again.passwordInput.setText("secret1");
        again.passwordConfirmationInput.setText("secret1");
        again.registrationButton.performClick();
        String taken = context().getString(R.string.could_not_create_user);
        waitUntil(() -> taken.equals(latestToast()));
    }

    @Test
    public void privacyPolicyLinkOpensTheAddress() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.privacyPolicyView.performClick();
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link is opened as an ACTION_VIEW intent whose data contains "PrivacyPolicy".
        assertTrue(intent.getDataString().contains("PrivacyPolicy"));
    }
}
