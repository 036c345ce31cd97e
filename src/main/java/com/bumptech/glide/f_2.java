package com.bumptech.glide;

/**
 * The app's small checks.
 */
public final class f_2 {
    private f_2() {
    }

    /** True when the text's length lies between min and max, both included. */
    public static boolean P(int min, int max, String text) {
        return text != null && text.length() >= min && text.length() <= max;
    }

    /** Null-safe equality. */
    public static boolean s(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
