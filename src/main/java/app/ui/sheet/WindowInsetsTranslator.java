package app.ui.sheet;

import android.view.View;
import android.view.WindowInsets;

import java.util.List;

import k0.f2_2;
import k0.r1_2;

public final class WindowInsetsTranslator {
    public final int[] location = new int[2];
    public WindowInsets insets;
    public final View view;
    public int translationBase;
    public int translationOffset;

    public WindowInsetsTranslator(View view) {
        this.view = view;
    }

    // Follows the first running animation whose type mask contains bit 8.
    public final void applyInsets(f2_2 windowInsets, List animations) {
        // Later matching animations are ignored. With no match, the view's translation stays
        // unchanged.
        for (r1_2 animation : (List<r1_2>) animations) {
            if ((animation.a.c() & 8) != 0) {
                this.view.setTranslationY(p5.a_2.b(animation.a.b(), this.translationOffset, 0));
                return;
            }
        }
    }
}
