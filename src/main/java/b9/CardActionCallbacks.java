package b9;

/**
 * Told when a list is pulled to refresh.
 */
public interface CardActionCallbacks {
    void onRefresh();
}
