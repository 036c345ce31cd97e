package app.fragments;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import model.Character;

import app.network.BackendClient;

/**
 * Runs one match deletion off the UI thread; kind 0 works on a LikesFragment, any other kind on a
 * SuperLikesFragment, and the fragment cast fails if the pair does not match.
 */
public final class MatchRemover implements Runnable {
    public final int kind;
    public final Fragment fragment;
    public final Character character;
    public final int position;

    public MatchRemover(Fragment fragment, Character character, int position, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.character = character;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                LikesFragment likesFragment = (LikesFragment) this.fragment;
                try {
                    HashMap<String, String> params = new HashMap();
                    BackendClient.request("DELETE", params, "https://backoffice-api.example/matches/" + this.character.matchId);
                    // The local entry is removed only after the DELETE call returns without
                    // throwing, so a failed request leaves the list unchanged. The list is shown by
                    // the UI, so the removal and the view refresh are posted back to the UI thread,
                    // and the character, not a position that may be stale by then, is removed.
                    likesFragment.requireActivity().runOnUiThread(() -> {
                        likesFragment.likes.remove(this.character);
                        new RefreshRunnable(likesFragment, 1).run();
                    });
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                SuperLikesFragment matchListFragment = (SuperLikesFragment) this.fragment;
                try {
                    HashMap<String, String> params = new HashMap();
                    BackendClient.request("DELETE", params, "https://backoffice-api.example/matches/" + this.character.matchId);
                    matchListFragment.requireActivity().runOnUiThread(() -> {
                        matchListFragment.characters.remove(this.character);
                        new DelayedTask(matchListFragment, 1).run();
                    });
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
