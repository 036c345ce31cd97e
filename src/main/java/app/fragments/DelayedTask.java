package app.fragments;

/**
 * Delayed UI reset for the super likes screen. Mode 0 stops the refresh spinner, and any other
 * mode shows the list's changes.
 */
public final class DelayedTask implements Runnable {

    public final int mode;
    public final SuperLikesFragment fragment;

    @Override
    public final void run() {
        final int mode = this.mode;
        final SuperLikesFragment fragment = this.fragment;
        switch (mode) {
            case 0: {
                fragment.refreshLayout.setRefreshing(false);
                return;
            }
            default: {
                fragment.adapter.notifyDataSetChanged();
                return;
            }
        }
    }

    public DelayedTask(SuperLikesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
