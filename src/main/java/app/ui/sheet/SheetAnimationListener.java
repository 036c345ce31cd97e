package app.ui.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import i6.f_2;
import i6.g_2;

/**
 * Forwards each animation frame to one of three widget kinds. The mode must match the target's
 * type, or the cast throws ClassCastException.
 */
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
                // Modes 0 and default expect an animator that produces Float values; mode 1
                // expects Integer values.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                g_2 drawable = ((BottomSheetBehavior) target).i;
                if (drawable != null) {
                    f_2 drawableState = drawable.a;
                    // An equal value skips the invalidate, so repeated identical frames cause no
                    // redraw.
                    if (drawableState.j != floatValue) {
                        drawableState.j = floatValue;
                        drawable.e = true;
                        drawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((TabLayout) target).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            default:
                ((TextInputLayout) target).y0.k(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
