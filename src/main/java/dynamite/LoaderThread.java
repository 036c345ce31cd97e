/*
 * An idle thread named "GmsDynamite", found by that name in DynamiteUtils. run drops to Android
 * priority 19, the lowest, then waits on its own monitor until it is interrupted.
 */
package dynamite;

public final class LoaderThread extends Thread {
    public LoaderThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException interrupted) {
                // An interrupt ends the thread.
            }
        }
    }
}
