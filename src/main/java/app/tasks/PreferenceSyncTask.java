package app.tasks;

import session.Session;

/**
 * After a stored login (kind 2), keeps the user with the preferences the login answered as the
 * session's user.
 */
public final class PreferenceSyncTask implements Runnable {
    public final int kind;

    public PreferenceSyncTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any other kind, or no session user, does nothing.
        if (kind == 2 && Session.user != null) {
            Session.user.save();
        }
    }
}
