/*
 * Exercises the parcelable auth classes and two token helpers. roundTrip writes a value, rewinds,
 * reads it back through a creator and checks that every written byte was consumed. response builds
 * an AuthResponse with user infos, providers, a time range and a challenge that the tests read
 * back at depth. Other tests build a parcel by hand with SafeParcelWriter to show that unknown
 * field ids are skipped. They also parse token claims through GetTokenResultFactory and check that
 * TokenRefresher refuses a deleted app.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import auth.TokenResult;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzadr;
import com.google.android.gms.internal.firebase_auth_api.zzaeq;

import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import model.Challenge;
import model.PhoneCredential;
import model.SecondFactor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {

    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds so that the creator starts at the first written byte, not at the end.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // Position equal to size means the creator read exactly what writeToParcel wrote; a
        // creator that leaves bytes unread fails here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    private static UserInfo userInfo(String providerId, String raw) {
        // Only the provider id and the raw user info vary between calls; the bundle tests select
        // on the raw info.
        return new UserInfo("uid", providerId, "a@mail.example", null, "Ann", null, true, raw);
    }

    private static AuthResponse response(boolean isNewUser, UserInfo... infos) {
        // The first info, or null when none is given, is passed beside the full list. The 5..9
        // time range is what the round trip later reads back as endMillis 9.
        return new AuthResponse(new zzadr("{\"t\":1}"), infos.length > 0 ? infos[0] : null, "[DEFAULT]", "2",
                new ArrayList<>(Arrays.asList(infos)), new ArrayList<>(Arrays.asList("password")), "1", Boolean.FALSE,
                new TimeRangeParcel(5L, 9L), isNewUser,
                new Challenge("s", "+1", null, null, null, "phone", "Ann"), null);
    }

    @Test
    public void credentialBundleTakesTheLastProviderWithRawInfo() {
        // Of the four infos, the one with an empty raw string and the one with a null raw string
        // are passed over. Of the two with raw info, the later one wins.
        CredentialBundle bundle = new CredentialBundle(response(true,
                userInfo("password", ""), userInfo("google.com", "{\"a\":1}"), userInfo("github.com", "{\"b\":2}"), userInfo("x", null)));
        assertEquals("github.com", bundle.providerInfo.providerId);
        assertEquals("{\"b\":2}", bundle.providerInfo.rawUserInfo);
        assertTrue(bundle.providerInfo.isNewUser);
        assertEquals("phone", bundle.challenge.factorId);

        // With only an empty raw string, providerInfo still exists but has a null providerId, and
        // isNewUser follows the response's false.
        CredentialBundle none = new CredentialBundle(response(false, userInfo("password", "")));
        assertNull(none.providerInfo.providerId);
        assertFalse(none.providerInfo.isNewUser);

        // A null response is rejected with NullPointerException, not turned into an empty bundle.
        assertThrows(NullPointerException.class, () -> new CredentialBundle(null));
    }

    @Test
    public void eachClassReadsBackThroughItsCreator() {
        // One round trip checks nested values at every depth: user list, time range, token state,
        // the anonymous flag and the challenge.
        CredentialBundle bundle = roundTrip(new CredentialBundle(response(true, userInfo("google.com", "{}"))), CredentialBundle.CREATOR);
        assertEquals("google.com", bundle.providerInfo.providerId);
        assertEquals("google.com", bundle.authResponse.userInfos.get(0).providerId);
        assertEquals("a@mail.example", bundle.authResponse.userInfos.get(0).email);
        assertEquals(9L, bundle.authResponse.metadata.endMillis);
        assertEquals("{\"t\":1}", bundle.authResponse.tokenState.value);
        assertEquals(Boolean.FALSE, bundle.authResponse.anonymous);
        assertEquals("Ann", bundle.challenge.displayName);

        TimeRangeParcel range = roundTrip(new TimeRangeParcel(100L, 200L), TimeRangeParcel.CREATOR);
        assertEquals(100L, range.startMillis);
        assertEquals(200L, range.endMillis);

        ArrayList<PhoneCredential> phones = new ArrayList<>(Arrays.asList(new PhoneCredential(7L, "p1", "Phone", "+100")));
        ArrayList<SecondFactor> factors = new ArrayList<>(Arrays.asList(new SecondFactor("t1", "Totp", 8L, new zzaeq("k"))));
        UserDataParcel user = roundTrip(new UserDataParcel("uid", "Ann", phones, factors, response(false)), UserDataParcel.CREATOR);
        assertEquals("uid", user.uid);
        assertEquals("Ann", user.displayName);
        // The lists come back with a wider element type, so each element is cast before reading
        // its field.
        assertEquals("+100", ((PhoneCredential) user.providers.get(0)).phoneNumber);
        assertEquals("k", ((SecondFactor) user.tokens.get(0)).details.value);
        assertEquals("[DEFAULT]", user.metadata.appName);

        // After the round trip, users holds the phone credentials, providerIds holds the second
        // factors and session holds the user parcel, as the assertions below read them.
        AccountInfoParcel account = roundTrip(new AccountInfoParcel(phones, user, "session", new Challenge("s", null, null, null, null, null, null),
                response(true), factors), AccountInfoParcel.CREATOR);
        assertEquals("session", account.accessToken);
        assertEquals("uid", account.session.uid);
        assertEquals(7L, ((PhoneCredential) account.users.get(0)).enrollmentTimestamp);
        assertEquals("t1", ((SecondFactor) account.providerIds.get(0)).uid);
        assertEquals("s", account.metadata.sessionId);
        assertTrue(account.settings.isNewUser);
    }

    @Test
    public void typedCreatorSkipsUnknownIds() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header's start position, which finishObjectHeader needs in
        // order to write the object's length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, "apple.com", false);
        // Id 9 is not a ProviderInfo field. The creator must skip it by its length and still read
        // field 3 after it.
        SafeParcelWriter.writeLong(parcel, 9, 42L);
        SafeParcelWriter.writeBoolean(parcel, 3, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        ProviderInfo info = ProviderInfo.CREATOR.createFromParcel(parcel);
        assertEquals("apple.com", info.providerId);
        assertTrue(info.isNewUser);
        // newArray's length follows its argument, checked here with a creator built on id 99.
        assertEquals(3, new TypedCreator(99).newArray(3).length);
    }

    @Test
    public void tokenClaimsAreReadFromTheTokenPayload() {
        // URL-safe Base64 with no padding or line wrap is the encoding of a JSON web token's
        // middle segment.
        String payload = Base64.encodeToString("{\"sub\":\"u1\",\"admin\":true}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        // Claims come from the middle of the three dot-separated parts; the header and signature
        // are plain words here.
        TokenResult good = GetTokenResultFactory.create("header." + payload + ".signature");
        assertEquals("u1", good.claims.get("sub"));
        assertEquals(true, good.claims.get("admin"));

        // A string with no dots gives an empty claims map instead of an exception, and the raw
        // token is kept.
        TokenResult bad = GetTokenResultFactory.create("not-a-token");
        assertTrue(bad.claims.isEmpty());
        assertEquals("not-a-token", bad.token);
    }

    @Test
    public void tokenRefresherRunsOnItsOwnThreadForALiveApp() {
        // For a live app, the handler's looper runs on a thread named TokenRefresher, and the task
        // carries the app's name.
        TokenRefresher refresher = new TokenRefresher(new FirebaseApp("second"));
        assertEquals("TokenRefresher", refresher.handler.getLooper().getThread().getName());
        assertEquals("second", refresher.refreshTask.appName);

        FirebaseApp deleted = new FirebaseApp("gone");
        // Once the app is marked deleted, construction must throw IllegalStateException.
        deleted.deleted = true;
        assertThrows(IllegalStateException.class, () -> new TokenRefresher(deleted));
    }
}
