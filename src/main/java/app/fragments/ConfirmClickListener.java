/*
 * Positive-button handler for profile dialogs, where kind picks the confirmed action: kind 0
 * starts a ScreenWork job on a new thread, kind 1 runs a DeleteMatchesTask for the account, and
 * any other kind runs one for the user's matches.
 */
package app.fragments;

import android.content.DialogInterface;

import app.ui.background.ScreenWork;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;
    public final int kind;

    public ConfirmClickListener(ProfileFragment profile, int kind) {
        this.kind = kind;
        this.fragment = profile;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProfileFragment profile;
        // Kind 2, which the delete-matches dialog passes, reaches the default branch.
        switch (this.kind) {
            case 0:
                profile = this.fragment;
                new Thread(new ScreenWork(profile, 14)).start();
                return;
            case 1:
                profile = this.fragment;
                new DeleteMatchesTask(profile, 1, 0).execute(new Void[0]);
                return;
            default:
                profile = this.fragment;
                new DeleteMatchesTask(profile, 0, 0).execute(new Void[0]);
                return;
        }
    }
}
