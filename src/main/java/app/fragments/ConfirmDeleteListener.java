/*
 * Runs a confirmed match deletion off the main thread. Mode 0 casts the fragment to LikesFragment
 * and any other mode to SuperLikesFragment. A new Thread then runs MatchRemover with the character
 * and its list position.
 */
package app.fragments;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import model.Character;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final int position;
    public final Fragment fragment;
    public final Character character;

    public ConfirmDeleteListener(Fragment fragment, Character character, int position, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.character = character;
        this.position = position;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int mode = this.mode;
        int position = this.position;
        Character character = this.character;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                LikesFragment likesFragment = (LikesFragment) fragment;
                likesFragment.getClass();
                // MatchRemover gets 0 for likes and 1 for super likes, and the position is the row
                // index passed from the long press.
                new Thread(new MatchRemover(likesFragment, character, position, 0)).start();
                return;
            default:
                SuperLikesFragment superLikesFragment = (SuperLikesFragment) fragment;
                superLikesFragment.getClass();
                new Thread(new MatchRemover(superLikesFragment, character, position, 1)).start();
                return;
        }
    }
}
