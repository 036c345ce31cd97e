package com.bumptech.glide;

/**
 * A clamp, and the writer half of safe parcels.
 */
public final class e_2 {
    private e_2() {
    }

    /** The value held between min and max. */
    public static int i(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
