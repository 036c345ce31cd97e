package com.google.android.gms.common.api;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;

/**
 * The app's "online" flag, set by app.network.NetworkCallback, and argument checks handing on to
 * basement's Preconditions.
 */
public final class y_2 {
    public static volatile boolean B;

    private y_2() {
    }

    /** Checks that the reference is not null and returns it. */
    public static <T> T m(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    /** Checks that the string is neither null nor empty and returns it. */
    public static String j(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }
}
