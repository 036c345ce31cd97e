/*
 * Maps backend names to factory class names read from the discovery service's metadata, and builds
 * a factory for a name by reflection. The map is built once, on the first lookup, and reused after
 * that. Missing names and failed instantiation both come back as null instead of an exception.
 */
package transport;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the backend factory for a name from the metadata of the app's TransportBackendDiscovery
 * service: each entry "backend:&lt;factory class&gt;" names the backends that factory makes.
 */
public final class BackendFactoryProvider {
    public static final String DISCOVERY_SERVICE = "com.google.android.datatransport.runtime.backends.TransportBackendDiscovery";

    public final Context context;
    public final int kind;
    /**
     * Stays null until the first discover call fills it.
     */
    private Map<String, String> factoryClassNames;

    public BackendFactoryProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public CctBackendFactory getFactory(String name) {
        String className = discover().get(name);
        if (className == null) {
            return null;
        }
        try {
            // The factory class needs a no-argument constructor; a missing or inaccessible
            // constructor, or a class that is not a CctBackendFactory, is logged and gives null.
            return (CctBackendFactory) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e);
            return null;
        }
    }

    /**
     * Synchronized so that concurrent first lookups build the map only once; if the service is not
     * found, the map stays empty and is never rebuilt.
     */
    private synchronized Map<String, String> discover() {
        if (factoryClassNames == null) {
            factoryClassNames = new HashMap<>();
            try {
                ServiceInfo info = context.getPackageManager().getServiceInfo(
                        new ComponentName(context, DISCOVERY_SERVICE), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    for (String key : metaData.keySet()) {
                        Object names = metaData.get(key);
                        if (key.startsWith("backend:") && names instanceof String) {
                            // Splitting with limit -1 keeps empty pieces, so for example "cct, x,"
                            // yields "cct", "x" and "", each mapped to the key's class after
                            // trimming.
                            for (String backendName : ((String) names).split(",", -1)) {
                                // When two keys list the same backend name, whichever is visited
                                // later wins, and the Bundle's key order is not defined.
                                factoryClassNames.put(backendName.trim(), key.substring("backend:".length()));
                            }
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }
        }
        return factoryClassNames;
    }
}
