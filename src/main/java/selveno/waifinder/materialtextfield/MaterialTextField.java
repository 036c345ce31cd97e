/*
 * Pairs a floating label with an input: once the layout is inflated, initialize finds the two
 * children, sets the label's first visibility and listens for focus changes. From then on,
 * setExpanded fades the label in or out and reports the animation through a
 * MaterialTextFieldCallback. The expanded field is the state both methods share.
 */
package selveno.waifinder.materialtextfield;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import obveno.MaterialTextFieldCallback;

import viewsupport.AnimationCallback;

/**
 * A text field whose label (its TextView child) shows above the input (its EditText child) while
 * the field is expanded: focused or holding text.
 */
public class MaterialTextField extends FrameLayout {
    public TextView label;
    public EditText editText;
    public boolean expanded;

    public MaterialTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Finds the label and the input among the children; call it once the layout is inflated. */
    public void initialize() {
        // If there are several matching children, the last of each kind wins.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // EditText is itself a TextView, so this check has to come first, or the input would
            // be taken as the label.
            if (child instanceof EditText) {
                editText = (EditText) child;
            } else if (child instanceof TextView) {
                label = (TextView) child;
            }
        }
        // The starting state is set without animation; both children must be present or these
        // lines fail.
        expanded = editText.getText().length() > 0;
        label.setVisibility(expanded ? View.VISIBLE : View.INVISIBLE);
        // The field collapses only when it has lost focus and is empty; for example, leaving a
        // field that holds "a" keeps it expanded.
        editText.setOnFocusChangeListener((view, focused) -> setExpanded(focused || editText.getText().length() > 0));
    }

    public void setExpanded(boolean expand) {
        // Returning early keeps a repeated request from restarting a running fade.
        if (expand == expanded) {
            return;
        }
        expanded = expand;
        AnimationCallback callback = new MaterialTextFieldCallback(this);
        // Fades the label's alpha to 1 or 0 over 200 ms.
        label.animate().alpha(expand ? 1f : 0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onAnimationEnd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Only the cancel callback receives the label.
                callback.onAnimationCancel(label);
            }
        });
    }
}
