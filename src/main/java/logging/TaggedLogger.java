package logging;

import android.util.Log;

/**
 * Logs under one tag, each message behind the given prefixes and formatted with its arguments.
 */
public final class TaggedLogger {
    public final String tag;
    public final String prefix;

    public TaggedLogger(String tag, String... prefixes) {
        this.tag = tag;
        // Example: prefixes "a" and "b" give "[a b] ", and no prefixes give an empty prefix.
        this.prefix = prefixes.length == 0 ? "" : "[" + String.join(" ", prefixes) + "] ";
    }

    public void info(String message, Object... args) {
        Log.i(tag, format(message, args));
    }

    public void error(Throwable throwable, String message, Object... args) {
        Log.e(tag, format(message, args), throwable);
    }

    private String format(String message, Object... args) {
        // Without arguments the message is used as is, so a % in it is not read as a format
        // specifier.
        return prefix + (args.length == 0 ? message : String.format(message, args));
    }
}
