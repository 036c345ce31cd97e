package selveno.waifinder.swiperefresh;

/**
 * Told when a list is pulled to refresh.
 */
public interface RefreshListener {
    /**
     * Called by WaveSwipeRefreshLayout when the user pulls down to refresh.
     */
    void onRefresh();
}
