package com.bumptech.glide.manager;

/**
 * Stand-in for the UMP consent SDK's request parameters builder; b tags the request for users
 * under the age of consent.
 */
public final class u_2 {
    public final int kind;
    public boolean b;

    public u_2(int kind) {
        this.kind = kind;
    }
}
