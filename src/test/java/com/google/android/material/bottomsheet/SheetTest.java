/*
 * Drives BottomSheetBehavior's helpers against one View laid out by hand. behavior(top) sets the
 * offsets, parent height and view reference directly, then places the sheet's top at the given
 * offset. SheetCallback is checked for settling on release and for clamping drags. Other tests
 * check a SheetSavedState parcel round trip, that the animation listener drives the background
 * shape's interpolation, and that the insets translator moves the sheet only for IME animations.
 */
package com.google.android.material.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.os.Parcel;
import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheetTest {

    private final View sheet = new View(RuntimeEnvironment.getApplication());

    /** A sheet that is not fit to contents: expanded at 0, half-expanded at 500, collapsed at 800. */
    private BottomSheetBehavior<View> behavior(int top) {
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<>();
        behavior.setFitToContents(false);
        behavior.halfExpandedOffset = 500;
        behavior.collapsedOffset = 800;
        behavior.parentHeight = 1000;
        // The view must be in viewRef for the callback to treat it as the sheet.
        behavior.viewRef = new WeakReference<>(sheet);
        // The layout's top is the position each release starts from; the height of 1000 matches
        // parentHeight.
        sheet.layout(0, top, 100, top + 1000);
        return behavior;
    }

    @Test
    public void releaseSettlesByVelocityAndPosition() {
        BottomSheetBehavior<View> behavior = behavior(600);
        // From 600, a fast upward fling of -3000 stops at half-expanded (500), not at expanded.
        new SheetCallback(behavior).onViewReleased(sheet, 0, -3000);
        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, behavior.state);

        behavior = behavior(300);
        // From 300, already above the half point, the same fling reaches expanded at 0.
        new SheetCallback(behavior).onViewReleased(sheet, 0, -3000);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state);

        behavior = behavior(850);
        behavior.hideable = true;
        // From 850, below collapsed, a fast downward fling hides the sheet, but only because it is
        // hideable.
        new SheetCallback(behavior).onViewReleased(sheet, 0, 5000);
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.state);

        behavior = behavior(700);
        // At 700 with no velocity the sheet settles collapsed: 800 is 100 away, and half-expanded
        // at 500 is 200 away.
        new SheetCallback(behavior).onViewReleased(sheet, 0, 0);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, behavior.state);
    }

    @Test
    public void capturesOnlyItsOwnSheetWhenNotDragging() {
        BottomSheetBehavior<View> behavior = behavior(600);
        SheetCallback callback = new SheetCallback(behavior);
        assertTrue(callback.tryCaptureView(sheet, 0));
        // A view other than the one in viewRef is refused.
        assertFalse(callback.tryCaptureView(new View(RuntimeEnvironment.getApplication()), 0));
        behavior.state = BottomSheetBehavior.STATE_DRAGGING;
        // While dragging, even the sheet itself is not captured again.
        assertFalse(callback.tryCaptureView(sheet, 0));
    }

    @Test
    public void clampsVerticallyAndHoldsHorizontally() {
        BottomSheetBehavior<View> behavior = behavior(600);
        SheetCallback callback = new SheetCallback(behavior);
        // Not hideable, so 950 is held to the collapsed offset 800.
        assertEquals(800, callback.clampViewPositionVertical(sheet, 950, 0));
        behavior.hideable = true;
        // Once hideable, the limit becomes parentHeight, so 1200 is held to 1000.
        assertEquals(1000, callback.clampViewPositionVertical(sheet, 1200, 0));
        // Horizontal moves are refused: asking for 40 returns the view's left edge, 0.
        assertEquals(0, callback.clampViewPositionHorizontal(sheet, 40, 40));
    }

    @Test
    public void savedStateRoundTrip() {
        BottomSheetBehavior<View> behavior = behavior(600);
        behavior.setPeekHeight(120);
        behavior.hideable = true;
        behavior.setSkipCollapsed(true);
        behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED;
        // The saved state copies state, peek height, fit-to-contents, hideable and skip-collapsed
        // from the behavior, with EMPTY_STATE as the parent state.
        SheetSavedState saved = new SheetSavedState(View.BaseSavedState.EMPTY_STATE, behavior);

        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        // Rewinds before reading back.
        parcel.setDataPosition(0);
        SheetSavedState read = SheetSavedState.CREATOR.createFromParcel(parcel);

        assertEquals(BottomSheetBehavior.STATE_HALF_EXPANDED, read.state);
        assertEquals(120, read.peekHeight);
        assertFalse(read.fitToContents);
        assertTrue(read.hideable);
        assertTrue(read.skipCollapsed);
    }

    @Test
    public void animationListenerDrivesTheSheetShape() {
        BottomSheetBehavior<View> behavior = behavior(600);
        MaterialShapeDrawable shape = new MaterialShapeDrawable();
        sheet.setBackground(shape);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // A null interpolator gives linear interpolation, so the animated value at fraction 0.25
        // is 0.25.
        animator.setInterpolator(null);
        animator.setCurrentFraction(0.25f);
        new SheetAnimationListener(behavior, 0).onAnimationUpdate(animator);
        // The listener sets the background MaterialShapeDrawable's interpolation to the animated
        // value.
        assertEquals(0.25f, shape.getInterpolation(), 0.001f);
    }

    @Test
    public void insetsTranslatorFollowsOnlyImeAnimations() {
        WindowInsetsTranslator translator = new WindowInsetsTranslator(sheet);
        translator.translationOffset = 200;
        WindowInsetsAnimationCompat statusBars = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.statusBars(), null, 100);
        statusBars.setFraction(0.5f);
        translator.applyInsets(null, Arrays.asList(statusBars));
        // A status-bar animation alone leaves the translation at 0.
        assertEquals(0f, sheet.getTranslationY(), 0f);

        WindowInsetsAnimationCompat ime = new WindowInsetsAnimationCompat(WindowInsetsCompat.Type.ime(), null, 100);
        ime.setFraction(0.5f);
        translator.applyInsets(null, Arrays.asList(statusBars, ime));
        // Once an IME animation is in the list, the translation becomes 100, half of the 200
        // offset at fraction 0.5.
        assertEquals(100f, sheet.getTranslationY(), 0f);
    }
}
