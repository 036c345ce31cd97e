package com.bumptech.glide.manager;

/**
 * A queue of work of one kind; the kind tells the queues apart.
 */
public final class f_2 {
    public final int kind;

    public f_2(int kind) {
        this.kind = kind;
    }
}
