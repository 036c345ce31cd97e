/*
 * Tests the profile page on the first tab: the form filled from the signed-in user, per-field save
 * buttons, e-mail validation, restoring after recreation, the preferences count, and the
 * delete-matches, delete-account and log-out actions. profile() saves a login through
 * DatabaseHelper, builds MainActivity, moves the pager to page 0 and waits for the fragment's
 * view. Destructive actions pass through a confirmation dialog that answerYes() accepts. The tests
 * then check both the server records and rows(6).
 */
package selveno.waifinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.fragments.ProfileFragment;
import app.model.Preference;
import app.parcel.DatabaseHelper;

import backend.BackendServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import selveno.waifinder.activities.LoginActivity;
import selveno.waifinder.activities.MainActivity;
import selveno.waifinder.activities.PreferencesActivity;

import session.Session;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {

    private ProfileFragment profile() {
        // Saves the login through a helper opened and closed around that one call, before the
        // activity is built.
        DatabaseHelper helper = new DatabaseHelper(context(), 6);
        helper.open();
        helper.saveLogin();
        helper.close();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(0);
        waitUntil(() -> activity.profileFragment != null && activity.profileFragment.rootView != null);
        return activity.profileFragment;
    }

    private static void answerYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void formIsFilledFromTheUserAndAFieldChangeShowsItsSaveButton() throws Exception {
        signIn("Ann", "ann@mail.example", 0);
        ProfileFragment profile = profile();

        assertEquals("Ann", profile.nameField.getText().toString());
        assertEquals("ann@mail.example", profile.emailField.getText().toString());
        // The user signed in with 0 shows the husbandos option checked; choosing waifus in a later
        // test saves gender 1.
        assertTrue(profile.husbandosRadio.isChecked());
        assertEquals(context().getString(R.string.no_anime_selected), profile.preferencesText.getText().toString());
        // A save button shows only while its field differs from the stored value, and typing the
        // original back hides it again.
        assertEquals(View.INVISIBLE, profile.saveNameButton.getVisibility());

        profile.nameField.setText("Annie");
        assertEquals(View.VISIBLE, profile.saveNameButton.getVisibility());
        profile.nameField.setText("Ann");
        assertEquals(View.INVISIBLE, profile.saveNameButton.getVisibility());
    }

    @Test
    public void guestAccountHidesNameAddressAndPassword() throws Exception {
        signIn("Guest", "guest1@mail.example", 2);
        // The helper in the variable named uuid saves a guest record; with it the e-mail and
        // password blocks are hidden.
        DatabaseHelper uuid = new DatabaseHelper(context(), 7);
        uuid.open();
        uuid.saveGuest();
        uuid.close();

        ProfileFragment profile = profile();
        assertEquals(View.GONE, profile.rootView.findViewById(R.id.layoutEmail).getVisibility());
        assertEquals(View.GONE, profile.rootView.findViewById(R.id.layoutPassword).getVisibility());
    }

    @Test
    public void saveRefusesABadAddressAndSendsAGoodProfile() throws Exception {
        signIn("Ann", "ann@mail.example", 0);
        ProfileFragment profile = profile();

        profile.emailField.setText("ann-at-nowhere");
        profile.saveEmailButton.performClick();
        // The address has no @, so saving is refused with a toast.
        assertEquals(context().getString(R.string.fill_email_correctly), latestToast());

        profile.emailField.setText("annie@mail.example");
        profile.nameField.setText("Annie");
        profile.waifusRadio.setChecked(true);
        assertEquals(View.VISIBLE, profile.saveGenderButton.getVisibility());
        // One press of the gender button sends the whole profile: the new name and e-mail reach
        // the server with the gender, and the password stays secret1.
        profile.saveGenderButton.performClick();
        String updated = context().getString(R.string.profile_udpated);
        waitUntil(() -> updated.equals(latestToast()));

        assertEquals("Annie", server.findUser("annie@mail.example").name);
        assertEquals(1, server.findUser("annie@mail.example").gender);
        assertEquals("secret1", server.findUser("annie@mail.example").password);
        // The session's copy of the user takes the new address too.
        assertEquals("annie@mail.example", Session.user.email);
        // After a successful save the button hides again, since the field now matches the stored
        // value.
        assertEquals(View.INVISIBLE, profile.saveGenderButton.getVisibility());
    }

    @Test
    public void recreatedScreenRestoresAWorkingProfilePage() throws Exception {
        signIn("Ann", "ann@mail.example", 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewPager)).setCurrentItem(0);
        waitUntil(() -> controller.get().profileFragment != null && controller.get().profileFragment.rootView != null);

        // recreate() tears the activity down and builds it again; the restored fragment is looked
        // up in the fragment manager and must still validate input.
        controller.recreate();
        ProfileFragment restored = (ProfileFragment) controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof ProfileFragment).findFirst().get();
        restored.emailField.setText("ann-at-nowhere");
        restored.saveEmailButton.performClick();
        assertEquals(context().getString(R.string.fill_email_correctly), latestToast());
    }

    @Test
    public void preferencesButtonOpensPreferencesAndTheCountFollowsOnReturn() throws Exception {
        signIn("Ann", "ann@mail.example", 0);
        ProfileFragment profile = profile();

        profile.preferencesButton.performClick();
        Intent preferences = nextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), preferences.getComponent().getClassName());
        // Adds one preference to the session user as if it had been chosen there, then delivers
        // RESULT_OK; on return the page counts again and shows the one-series text.
        Session.user.preferences.add(new Preference(new JSONObject()
                .put("id_preference", 1).put("id_serie", 2).put("name", "FMA").put("image", "x").put("type", 1)));
        shadowOf(profile.requireActivity()).receiveResult(preferences, Activity.RESULT_OK, null);
        assertEquals(context().getString(R.string.one_serie_selected), profile.preferencesText.getText().toString());
    }

    @Test
    public void deletingTheMatchesEmptiesThemOnTheBackend() throws Exception {
        signIn("Ann", "ann@mail.example", 0);
        // A match written straight into the server map under id 900, so the deletion has something
        // to remove.
        BackendServer.Match match = new BackendServer.Match();
        match.id = 900;
        match.userId = Session.user.id;
        match.characterId = 6;
        match.kind = "like";
        server.matches.put(match.id, match);
        ProfileFragment profile = profile();

        profile.deleteMatchesButton.performClick();
        answerYes();
        String deleted = context().getString(R.string.matches_deleted);
        waitUntil(() -> deleted.equals(latestToast()));
        assertTrue(server.matches.isEmpty());
    }

    @Test
    public void deletingTheAccountClearsTheStoredRowsAndOpensLogin() throws Exception {
        signIn("Ann", "ann@mail.example", 0);
        ProfileFragment profile = profile();
        // rows(6) is 1 before the deletion and must be 0 after it.
        assertEquals(1, rows(6));

        profile.deleteAccountButton.performClick();
        answerYes();
        // The request is asynchronous; Session.user becoming null marks its end.
        waitUntil(() -> Session.user == null);
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertNull(server.findUser("ann@mail.example"));
        assertEquals(0, rows(6));
    }

    @Test
    public void logOutClearsTheStoredRowsAndOpensLogin() throws Exception {
        signIn("Ann", "ann@mail.example", 0);
        ProfileFragment profile = profile();

        profile.logOutButton.performClick();
        answerYes();
        waitUntil(() -> Session.user == null);
        assertEquals(LoginActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals(0, rows(6));
        // Unlike deleting the account, logging out leaves the server's user record in place.
        assertTrue(server.findUser("ann@mail.example") != null);
    }
}
