package app.network;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.gms.common.api.y_2;

/**
 * Keeps the app's online flag (y_2.B) in step with the network.
 */
public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        y_2.B = true;
    }

    @Override
    public void onLost(Network network) {
        y_2.B = false;
    }
}
