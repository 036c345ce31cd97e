/*
 * Maps backend names to TransportBackend instances. Each backend is created from a
 * CctBackendFactory on its first request and then cached. Within this class the HashMap is only
 * used inside the synchronized getBackend, so concurrent callers share one instance per name.
 */
package transport;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackend;

import java.util.HashMap;

public final class BackendRegistry {
    public final HashMap backendCache;
    public final BackendFactoryProvider factoryProvider;

    public final BackendContext backendContext;

    public BackendRegistry(Context context, BackendContext backendContext) {
        BackendFactoryProvider provider = new BackendFactoryProvider(context, 1);
        this.backendCache = new HashMap();
        this.factoryProvider = provider;
        this.backendContext = backendContext;
    }

    public final synchronized TransportBackend getBackend(String name) {
        HashMap cache = this.backendCache;
        if (cache.containsKey(name)) {
            return (TransportBackend) cache.get(name);
        }
        CctBackendFactory backendFactory = this.factoryProvider.getFactory(name);
        // When no factory exists for the name, null is returned and nothing is cached, so later
        // calls look the factory up again.
        if (backendFactory == null) {
            return null;
        }
        BackendContext backendContext = this.backendContext;
        // The request passes the application context and both clocks from backendContext, together
        // with the name, and whatever create returns is cached as it is.
        TransportBackend backend = backendFactory.create(new BackendRequest(backendContext.applicationContext, backendContext.wallClock, backendContext.monotonicClock, name));
        cache.put(name, backend);
        return backend;
    }
}
