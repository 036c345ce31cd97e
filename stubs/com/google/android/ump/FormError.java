package com.google.android.ump;

/**
 * Stand-in for the UMP consent SDK's error of a consent update or form load.
 */
public final class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
