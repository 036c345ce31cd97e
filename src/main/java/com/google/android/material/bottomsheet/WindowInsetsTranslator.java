/*
 * Moves a view vertically in step with a running keyboard inset animation.
 */
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.animation.AnimationUtils;

public final class WindowInsetsTranslator {
    public final int[] location = new int[2];
    public WindowInsets insets;
    public final View view;
    public int translationBase;
    public int translationOffset;

    public WindowInsetsTranslator(View view) {
        this.view = view;
    }

    // Follows the first running animation whose type mask contains the keyboard (IME).
    public final void applyInsets(WindowInsetsCompat windowInsets, List animations) {
        for (WindowInsetsAnimationCompat animation : (List<WindowInsetsAnimationCompat>) animations) {
            // Animations without the IME bit are skipped, and if none has it the translation stays
            // unchanged.
            if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
                // Interpolates from translationOffset to 0 by the interpolated fraction. An offset
                // of 300 at fraction 0.25 gives 225, and the result reaches 0 when the animation
                // ends.
                this.view.setTranslationY(AnimationUtils.lerp(this.translationOffset, 0, animation.getInterpolatedFraction()));
                return;
            }
        }
    }
}
