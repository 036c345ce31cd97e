/*
 * Keeps the label of a MaterialTextField in step with its animation: the label is made visible
 * when an animation starts on an expanded field and invisible when one ends on a collapsed field,
 * while a cancel changes nothing.
 */
package obveno;

import android.view.View;

import viewsupport.AnimationCallback;

import selveno.waifinder.materialtextfield.MaterialTextField;

public final class MaterialTextFieldCallback implements AnimationCallback {

	public final MaterialTextField textField;

	public MaterialTextFieldCallback(MaterialTextField textField) {
		this.textField = textField;
	}

	@Override
	public final void onAnimationEnd() {
		if (!textField.expanded) {
			textField.label.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onAnimationCancel(View view) {
		// NO-OP
	}

	@Override
	public final void onAnimationStart() {
		if (textField.expanded) {
			textField.label.setVisibility(View.VISIBLE);
		}
	}

}
