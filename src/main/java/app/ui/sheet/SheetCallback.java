package app.ui.sheet;

import android.view.View;

import com.bumptech.glide.e_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class SheetCallback extends z4.a_2 {
    public final BottomSheetBehavior behavior;

    public SheetCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    /**
     * State 1 is the library's dragging state. Other drag-helper states are ignored here.
     */
    @Override // z4.a_2
    public final void H(int state) {
        if (state == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior.K) {
                bottomSheetBehavior.D(1);
            }
        }
    }

    @Override // z4.a_2
    public final void I(View view, int left, int top) {
        this.behavior.u(top);
    }

    /**
     * Library states used below: 3 is expanded, 4 collapsed, 5 hidden and 6 half-expanded. An
     * upward fling (negative y velocity) settles only at 3 or 6, so only a zero or downward
     * release can reach 5.
     */
    @Override // z4.a_2
    public final void J(View view, float xvel, float yvel) {
        int targetState;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (yvel < 0.0f) {
            if (bottomSheetBehavior.b) {
                targetState = 3;
            } else {
                int top = view.getTop();
                System.currentTimeMillis();
                if (top > bottomSheetBehavior.E) {
                    targetState = 6;
                } else {
                    targetState = 3;
                }
            }
        } else {
            if (bottomSheetBehavior.I && bottomSheetBehavior.E(view, yvel)) {
                if (Math.abs(xvel) < Math.abs(yvel) && yvel > bottomSheetBehavior.d) {
                    targetState = 5;
                } else if (view.getTop() > (bottomSheetBehavior.T + bottomSheetBehavior.x()) / 2) {
                    targetState = 5;
                } else if (bottomSheetBehavior.b) {
                    targetState = 3;
                } else {
                    int top = view.getTop();
                    if (Math.abs(top - bottomSheetBehavior.x()) < Math.abs(top - bottomSheetBehavior.E)) {
                        targetState = 3;
                    } else {
                        targetState = 6;
                    }
                }
            } else if (yvel != 0.0f && !(Math.abs(xvel) > Math.abs(yvel))) {
                int top = view.getTop();
                if (!bottomSheetBehavior.b && Math.abs(top - bottomSheetBehavior.E) < Math.abs(top - bottomSheetBehavior.G)) {
                    targetState = 6;
                } else {
                    targetState = 4;
                }
            } else {
                // With zero or mostly horizontal velocity, the sheet snaps to the nearest resting
                // offset.
                int top = view.getTop();
                if (bottomSheetBehavior.b) {
                    if (Math.abs(top - bottomSheetBehavior.D) < Math.abs(top - bottomSheetBehavior.G)) {
                        targetState = 3;
                    } else {
                        targetState = 4;
                    }
                } else {
                    int midOffset = bottomSheetBehavior.E;
                    if (top < midOffset) {
                        if (top < Math.abs(top - bottomSheetBehavior.G)) {
                            targetState = 3;
                        } else {
                            targetState = 6;
                        }
                    } else if (Math.abs(top - midOffset) < Math.abs(top - bottomSheetBehavior.G)) {
                        targetState = 6;
                    } else {
                        targetState = 4;
                    }
                }
            }
        }
        bottomSheetBehavior.getClass();
        bottomSheetBehavior.F(view, true, targetState);
    }

    @Override // z4.a_2
    public final boolean N(View view, int pointerId) {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        int state = bottomSheetBehavior.L;
        // No new capture starts while already dragging (state 1) or while a0_3 is set.
        if (state == 1 || bottomSheetBehavior.a0_3) {
            return false;
        }
        // When expanded, a scrolling child that can still scroll up keeps the gesture. The content
        // then scrolls before the sheet moves.
        if (state == 3 && bottomSheetBehavior.Y == pointerId) {
            Reference reference = bottomSheetBehavior.V;
            View scrollingChild = reference != null ? (View) reference.get() : null;
            if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference viewReference = bottomSheetBehavior.U;
        // Only the view held by U is captured. A cleared or missing reference refuses every view.
        if (viewReference == null || viewReference.get() != view) {
            return false;
        }
        return true;
    }

    @Override // z4.a_2
    public final int e(View view, int left) {
        // Returning the current left pins the sheet horizontally.
        return view.getLeft();
    }

    @Override // z4.a_2
    public final int f(View view, int top) {
        return e_2.i(top, this.behavior.x(), s());
    }

    @Override // z4.a_2
    public final int s() {
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior.I) {
            return bottomSheetBehavior.T;
        }
        return bottomSheetBehavior.G;
    }
}
