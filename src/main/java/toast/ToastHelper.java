package toast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Makes the app's toasts, coloured by kind: 1 success (green), 3 error (red), others neutral.
 */
public final class ToastHelper {
    public static final int SUCCESS = 1;
    public static final int ERROR = 3;

    private ToastHelper() {
    }

    /**
     * The custom TextView replaces the toast's default view; its padding of 32 and 24 is in
     * pixels, not dp.
     */
    public static Toast make(Context context, String text, int kind) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(32, 24, 32, 24);
        // Any kind other than 1 or 3, for example 2 or 0, gets dark grey.
        view.setBackgroundColor(kind == SUCCESS ? Color.rgb(46, 125, 50) : kind == ERROR ? Color.rgb(198, 40, 40) : Color.DKGRAY);
        toast.setView(view);
        return toast;
    }
}
