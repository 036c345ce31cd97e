/*
 * Checks that BackendRegistry makes each known backend once and reuses it. Given "cct", it returns
 * the same non-null instance on both calls. An unknown name gives null and adds no backendCache
 * entry, so failed lookups are not cached.
 */
package transport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendRegistryTest {

    @Test
    public void makesEachBackendOnceAndLeavesUnknownNamesUncached() {
        Context context = RuntimeEnvironment.getApplication();
        // The two clock lambdas return fixed values (1 and 2), and no assertion here depends on
        // them.
        BackendRegistry registry = new BackendRegistry(context, new BackendContext(context, () -> 1L, () -> 2L));

        TransportBackend cct = registry.getBackend("cct");
        assertNotNull(cct);
        assertSame(cct, registry.getBackend("cct"));

        assertNull(registry.getBackend("unknown"));
        assertFalse(registry.backendCache.containsKey("unknown"));
    }
}
