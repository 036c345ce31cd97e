package com.google.android.material.textfield;

/**
 * Reaches TextInputLayout's label animation from outside its package.
 */
public final class TextInputLayouts {
    private TextInputLayouts() {
    }

    /** Moves the floating label to the given expansion (0 collapsed, 1 expanded). */
    public static void setExpansionFraction(TextInputLayout layout, float fraction) {
        // Only the collapsing text helper moves; no other layout state is touched.
        layout.collapsingTextHelper.setExpansionFraction(fraction);
    }
}
