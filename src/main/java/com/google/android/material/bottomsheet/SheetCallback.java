/*
 * Drives a bottom sheet's drag through ViewDragHelper. It decides which view may be captured,
 * clamps movement to a vertical range, and reports each new top to the behavior. On release it
 * picks a resting state for settleToState to animate to. That choice uses the release's direction
 * and speed first and falls back to the nearest offset.
 */
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class SheetCallback extends ViewDragHelper.Callback {
    /** The release velocity past which a downward fling hides a hideable sheet (material 1.2.1's constant). */
    public static final int SIGNIFICANT_VEL_THRESHOLD = 500;

    public final BottomSheetBehavior behavior;

    public SheetCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override // ViewDragHelper.Callback
    public final void onViewDragStateChanged(int state) {
        // ViewDragHelper reports 1 when a drag starts, and the sheet enters its dragging state
        // only if it is draggable.
        if (state == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior.isDraggable()) {
                bottomSheetBehavior.setStateInternal(1);
            }
        }
    }

    @Override // ViewDragHelper.Callback
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        this.behavior.dispatchOnSlide(top);
    }

    @Override // ViewDragHelper.Callback
    public final void onViewReleased(View view, float xvel, float yvel) {
        int targetState;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // An upward release opens the sheet. In fit-to-contents mode it opens fully. Otherwise it
        // goes half-expanded (6) if the top is still below halfExpandedOffset and expanded (3) if
        // it is above.
        if (yvel < 0.0f) {
            if (bottomSheetBehavior.isFitToContents()) {
                targetState = 3;
            } else {
                int top = view.getTop();
                System.currentTimeMillis();
                if (top > bottomSheetBehavior.halfExpandedOffset) {
                    targetState = 6;
                } else {
                    targetState = 3;
                }
            }
        } else {
            // A downward release that shouldHide accepts hides the sheet (5) on a mostly vertical
            // fling faster than the threshold, or when the top is past the midpoint of
            // parentHeight and the expanded offset. Otherwise the sheet snaps to the nearer open
            // state.
            if (bottomSheetBehavior.hideable && bottomSheetBehavior.shouldHide(view, yvel)) {
                if (Math.abs(xvel) < Math.abs(yvel) && yvel > SIGNIFICANT_VEL_THRESHOLD) {
                    targetState = 5;
                } else if (view.getTop() > (bottomSheetBehavior.parentHeight + bottomSheetBehavior.getExpandedOffset()) / 2) {
                    targetState = 5;
                } else if (bottomSheetBehavior.isFitToContents()) {
                    targetState = 3;
                } else {
                    int top = view.getTop();
                    if (Math.abs(top - bottomSheetBehavior.getExpandedOffset()) < Math.abs(top - bottomSheetBehavior.halfExpandedOffset)) {
                        targetState = 3;
                    } else {
                        targetState = 6;
                    }
                }
            } else if (yvel != 0.0f && !(Math.abs(xvel) > Math.abs(yvel))) {
                int top = view.getTop();
                if (!bottomSheetBehavior.isFitToContents() && Math.abs(top - bottomSheetBehavior.halfExpandedOffset) < Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                    targetState = 6;
                } else {
                    targetState = 4;
                }
            } else {
                // With no vertical velocity, or a mostly sideways release, the sheet settles at
                // the nearest resting offset.
                int top = view.getTop();
                if (bottomSheetBehavior.isFitToContents()) {
                    if (Math.abs(top - bottomSheetBehavior.fitToContentsOffset) < Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                        targetState = 3;
                    } else {
                        targetState = 4;
                    }
                } else {
                    int midOffset = bottomSheetBehavior.halfExpandedOffset;
                    if (top < midOffset) {
                        // The distance to expanded is taken as top itself. Example:
                        // collapsedOffset 900 and top 200 give 200 < 700, so the result is 3.
                        if (top < Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                            targetState = 3;
                        } else {
                            targetState = 6;
                        }
                    } else if (Math.abs(top - midOffset) < Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                        targetState = 6;
                    } else {
                        targetState = 4;
                    }
                }
            }
        }
        bottomSheetBehavior.getClass();
        bottomSheetBehavior.settleToState(view, targetState);
    }

    @Override // ViewDragHelper.Callback
    public final boolean tryCaptureView(View view, int pointerId) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        int state = bottomSheetBehavior.state;
        // No new capture starts while already dragging (state 1) or while a scrolling child is touched.
        if (state == 1 || bottomSheetBehavior.touchingScrollingChild) {
            return false;
        }
        // When expanded, the pointer the behavior recorded cannot grab the sheet while the nested
        // scrolling child can still scroll up, so that content scrolls first.
        if (state == 3 && bottomSheetBehavior.activePointerId == pointerId) {
            Reference reference = bottomSheetBehavior.nestedScrollingChildRef;
            View scrollingChild = reference != null ? (View) reference.get() : null;
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference viewReference = bottomSheetBehavior.viewRef;
        // Only the view held by viewRef is captured. A cleared or missing reference refuses every view.
        if (viewReference == null || viewReference.get() != view) {
            return false;
        }
        return true;
    }

    @Override // ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        return view.getLeft();
    }

    @Override // ViewDragHelper.Callback
    public final int clampViewPositionVertical(View view, int top, int dy) {
        // Example: expanded offset 100 on a non-hideable sheet with collapsedOffset 900 keeps any
        // proposed top within 100 to 900.
        return MathUtils.clamp(top, this.behavior.getExpandedOffset(), getViewVerticalDragRange(view));
    }

    @Override // ViewDragHelper.Callback
    public final int getViewVerticalDragRange(View view) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        // A hideable sheet may be dragged down to parentHeight, fully off screen; otherwise
        // collapsedOffset is the lowest point.
        if (bottomSheetBehavior.hideable) {
            return bottomSheetBehavior.parentHeight;
        }
        return bottomSheetBehavior.collapsedOffset;
    }
}
