/*
 * Forwards each frame of a ValueAnimator to one of three targets chosen by mode: a bottom sheet's
 * background shape, a TabLayout's horizontal scroll, or a TextInputLayout's expansion fraction.
 * The animated value must be a Float for mode 0 and the default and an Integer for mode 1. A
 * mismatch, or a target of the wrong class, throws ClassCastException.
 */
package com.google.android.material.bottomsheet;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.TextInputLayouts;

import java.lang.ref.Reference;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public SheetAnimationListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    // The mode selects which kind of target receives the animated value.
    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The behaviour sets its shape drawable as the sheet view's background.
                Reference<View> sheet = ((BottomSheetBehavior) target).viewRef;
                // A null or cleared reference skips this frame.
                View sheetView = sheet != null ? sheet.get() : null;
                // Only a MaterialShapeDrawable background can interpolate; any other background
                // leaves the frame unused.
                if (sheetView != null && sheetView.getBackground() instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) sheetView.getBackground()).setInterpolation(floatValue);
                    return;
                }
                return;
            case 1:
                ((TabLayout) target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            default:
                TextInputLayouts.setExpansionFraction((TextInputLayout) target, ((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
