package refresh;

import app.parcel.TokenRefresher;

/**
 * The refresh work of one app's token refresher.
 */
public final class RefreshTask {
    public final TokenRefresher refresher;
    public final String appName;

    /**
     * Pairs a refresher with the name of the app it refreshes for.
     */
    public RefreshTask(TokenRefresher refresher, String appName) {
        this.refresher = refresher;
        this.appName = appName;
    }
}
