/*
 * Feeds events to FcmEventListener over an AppMeasurementSdk whose client records each logged call
 * as origin, name and params. The tests check that events are logged under the fcm origin and that
 * campaign events gain the _cis integration tag. They also check that a reserved event name, a
 * caller-supplied reserved param or a reserved origin stops logging. A last test checks the
 * numbers of the message proto enums.
 */
package milavio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analyticsrules.ReservedNames;

import android.os.Bundle;

import app.messaging.proto.MessageEvent;
import app.messaging.proto.MessageType;
import app.messaging.proto.SdkPlatform;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FcmEventListenerTest {

    private final AppMeasurementSdk sdk = new AppMeasurementSdk();
    private final FcmEventListener listener = new FcmEventListener(sdk);

    @Test
    public void logsUnderTheFcmOriginAndTagsCampaignEvents() {
        Bundle params = new Bundle();
        params.putString("source", "push");
        // _cmp is logged with _cis=fcm_integration added, and _nr is logged as given.
        listener.onEvent("_cmp", params);
        listener.onEvent("_nr", new Bundle());

        assertEquals(2, sdk.client.logged.size());
        Object[] campaign = sdk.client.logged.get(0);
        assertEquals("fcm", campaign[0]);
        assertEquals("_cmp", campaign[1]);
        assertEquals("fcm_integration", ((Bundle) campaign[2]).getString("_cis"));
        assertEquals("_nr", sdk.client.logged.get(1)[1]);
    }

    @Test
    public void reservedEventsParamsAndOriginAreNotLogged() {
        // Each call here is blocked for a different reason: the _in event name, a caller-supplied
        // _cis param, and fcm listed as a reserved origin.
        listener.onEvent("_in", new Bundle());
        Bundle reservedParam = new Bundle();
        reservedParam.putString("_cis", "x");
        listener.onEvent("_cmp", reservedParam);
        ReservedNames.reservedOrigins.add("fcm");
        try {
            listener.onEvent("_nr", new Bundle());
        } finally {
            // reservedOrigins is static, so fcm is removed in finally or it would block logging in
            // later tests.
            ReservedNames.reservedOrigins.remove("fcm");
        }
        assertTrue(sdk.client.logged.isEmpty());
    }

    @Test
    public void messageEnumsEncodeTheirNumbers() {
        assertEquals(2, MessageEvent.MESSAGE_OPEN.getNumber());
        assertEquals(3, MessageType.DISPLAY_NOTIFICATION.getNumber());
        assertEquals(3, SdkPlatform.WEB.getNumber());
    }
}
