package app.fragments;

/**
 * Touches views, so it must run on the main thread. Mode 0 stops the refresh spinner; other modes
 * call adapter.notifyDataSetChanged().
 */
public final class RefreshRunnable implements Runnable {
    public final int mode;
    public final LikesFragment fragment;

    public RefreshRunnable(LikesFragment likesFragment, int mode) {
        this.mode = mode;
        this.fragment = likesFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        LikesFragment likesFragment = this.fragment;
        switch (mode) {
            case 0:
                likesFragment.swipeRefresh.setRefreshing(false);
                return;
            default:
                likesFragment.adapter.notifyDataSetChanged();
                return;
        }
    }
}
