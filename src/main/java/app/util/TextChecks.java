package app.util;

/**
 * The app's small checks.
 */
public final class TextChecks {
    private TextChecks() {
    }

    /** True when the text's length lies between min and max, both included. */
    public static boolean lengthBetween(int min, int max, String text) {
        // Null gives false. With min 2 and max 4, "abc" is true and "a" and "abcde" are false.
        return text != null && text.length() >= min && text.length() <= max;
    }

    /** Null-safe equality. */
    public static boolean s(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
