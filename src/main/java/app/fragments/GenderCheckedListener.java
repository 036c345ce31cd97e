/*
 * Keeps the gender save button in step with the radio group, showing it only while the checked
 * option differs from the gender stored in Session.user.
 */
package app.fragments;

import android.view.View;
import android.widget.RadioGroup;

import session.Session;

public final class GenderCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ProfileFragment fragment;

    public GenderCheckedListener(ProfileFragment profile) {
        this.fragment = profile;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // With no signed-in user there is nothing to compare against, so the button is left as it
        // is.
        if (Session.user != null) {
            // Waifus maps to 1, husbandos to 0 and neither to 2, matching the values
            // UpdateProfileTask sends.
            if (!(this.fragment.waifusRadio.isChecked() ? Session.user.gender != 1 : this.fragment.husbandosRadio.isChecked() ? Session.user.gender != 0 : Session.user.gender != 2)) {
                this.fragment.saveGenderButton.setVisibility(View.INVISIBLE);
            } else {
                this.fragment.saveGenderButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
