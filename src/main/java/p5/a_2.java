package p5;

import com.google.android.material.animation.AnimationUtils;

/**
 * Material's animation helpers.
 */
public final class a_2 {
    private a_2() {
    }

    /** The value the given fraction of the way from start to end. */
    public static int b(float fraction, int start, int end) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
