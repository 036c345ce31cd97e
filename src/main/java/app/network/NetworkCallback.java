package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Keeps the app's online flag (Connectivity.online) in step with the network.
 */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        // Losing any one network clears the flag; nothing here checks whether another network is
        // still up.
        Connectivity.online = true;
    }

    @Override
    public void onLost(Network network) {
        Connectivity.online = false;
    }
}
