package tokens;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Messaging's token source: something that hands out the push token.
 */
public interface TokenSource {
    Task getToken();
}
