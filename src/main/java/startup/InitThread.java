package startup;

import app.ui.background.InitTask;

import selveno.waifinder.activities.InitActivity;

/**
 * The start-up work, off the main thread: InitTask 0 starts the token service, 1 registers the
 * network callback, 2 opens the stored login or the login screen.
 */
public final class InitThread extends Thread {
    public final InitActivity activity;

    public InitThread(InitActivity activity) {
        super("InitThread");
        this.activity = activity;
    }

    @Override
    public void run() {
        // The tasks run in order on this one thread, so the token service starts before the login
        // step.
        new InitTask(activity, 0).run();
        new InitTask(activity, 1).run();
        new InitTask(activity, 2).run();
    }
}
