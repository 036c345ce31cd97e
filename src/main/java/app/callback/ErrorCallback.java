package app.callback;

import android.util.Log;

import s6.FailureListener;

/**
 * Logs a consent failure: kind 21 the consent update, 22 the consent form load.
 */
public final class ErrorCallback implements FailureListener {
    public final int kind;

    public ErrorCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(String message) {
        Log.w("WAIFINDER-LOG", (kind == 21 ? "Consent update failed: " : "Consent form failed: ") + message);
    }
}
