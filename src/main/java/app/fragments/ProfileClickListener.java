/*
 * Handles clicks on profile screen buttons, with kind choosing the action. The actions are
 * confirmation dialogs for deleting matches, deleting the account and logging out, a profile save,
 * or opening preferences. Each dialog hands the positive choice to ConfirmClickListener, which
 * starts the matching background work. As a result nothing is deleted or logged out until the user
 * confirms, except a logout when the session has no email.
 */
package app.fragments;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.network.Connectivity;
import app.ui.background.DismissClickListener;

import session.Session;

import selveno.waifinder.R;
import selveno.waifinder.activities.PreferencesActivity;

import toast.ToastHelper;

public final class ProfileClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final int kind;

    public ProfileClickListener(ProfileFragment profile, int kind) {
        this.kind = kind;
        this.fragment = profile;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment profile;
        switch (this.kind) {
            case 0:
                profile = this.fragment;
                AlertDialog.Builder alert = new AlertDialog.Builder(profile.requireActivity(), R.style.AlertDialogTheme);
                alert.setMessage(R.string.want_to_delete_matches);
                // ConfirmClickListener kind 2 falls to its default branch, which deletes matches
                // rather than the account.
                alert.setPositiveButton(profile.getString(R.string.yes_i_do), new ConfirmClickListener(profile, 2));
                alert.setNegativeButton(profile.getString(R.string.no_i_dont), new DismissClickListener(11));
                alert.create().show();
                return;
            case 1:
                profile = this.fragment;
                AlertDialog.Builder deleteAccountAlert = new AlertDialog.Builder(profile.requireActivity(), R.style.AlertDialogTheme);
                deleteAccountAlert.setMessage(R.string.delete_waifinder_account);
                // Kind 1 here leads to DeleteMatchesTask kind 1, which deletes the account.
                deleteAccountAlert.setPositiveButton(profile.getString(R.string.yes_i_do), new ConfirmClickListener(profile, 1));
                deleteAccountAlert.setNegativeButton(profile.getString(R.string.no_i_dont), new DismissClickListener(10));
                deleteAccountAlert.create().show();
                return;
            // Kinds 2, 4, 5 and 6 all call saveProfile, so several buttons share one save path.
            case 2:
                profile = this.fragment;
                profile.saveProfile();
                return;
            case 3:
                profile = this.fragment;
                // Preferences open only while Connectivity reports online, and the result comes
                // back to the fragment under request code 8.
                if (Connectivity.online) {
                    ActivityOptions option = ActivityOptions.makeSceneTransitionAnimation(profile.getActivity());
                    profile.startActivityForResult(new Intent(profile.getActivity(), PreferencesActivity.class), 8, option.toBundle());
                    return;
                }
                profile.showToast(R.string.not_connected, ToastHelper.ERROR);
                return;
            case 4:
                profile = this.fragment;
                profile.saveProfile();
                return;
            case 5:
                profile = this.fragment;
                profile.saveProfile();
                return;
            case 6:
                profile = this.fragment;
                profile.saveProfile();
                return;
            default:
                profile = this.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder(profile.requireActivity(), R.style.AlertDialogTheme);
                // Without a user or an email there is nothing to confirm, so local data is updated
                // and the user is logged out at once, without the dialog.
                if (Session.user == null || Session.user.email == null) {
                    profile.updateLocalData(true);
                    profile.logOut();
                    return;
                }
                // An email ending in the checked suffix gets the anonymous-account wording.
                builder.setMessage(Session.user.email.endsWith("@mail.example") ? R.string.log_out_confirmation_anonymous : R.string.do_you_want_logout);
                // Confirming the logout goes through ConfirmClickListener kind 0, which starts
                // ScreenWork on a new thread.
                ConfirmClickListener confirmListener = new ConfirmClickListener(profile, 0);
                // Buttons are set through the builder, with texts read from the dialog context
                builder.setPositiveButton(builder.getContext().getText(R.string.yes_i_do), confirmListener);
                DismissClickListener dismissListener = new DismissClickListener(9);
                builder.setNegativeButton(builder.getContext().getText(R.string.no_i_dont), dismissListener);
                builder.create().show();
                return;
        }
    }
}
