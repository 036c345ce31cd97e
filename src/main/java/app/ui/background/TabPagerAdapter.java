/*
 * Supplies the fragments for two tabbed pagers from one class: MainActivity's pager and the
 * matches screen's pager. kind decides both how many pages there are and whether item is read as
 * MainActivity or as MatchesFragment. A wrong pairing of kind and item fails at the cast in
 * getItem.
 */
package app.ui.background;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.ChatsFragment;
import app.fragments.LikesFragment;
import app.fragments.MatchesFragment;
import app.fragments.ProfileFragment;
import app.fragments.SuperLikesFragment;
import app.fragments.SwipeCardsFragment;

import config.FeatureFlags;

import selveno.waifinder.activities.MainActivity;

/**
 * kind 0 always has three pages; other kinds show the third tab only when FeatureFlags.thirdTabEnabled
 * is set.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * A MainActivity when kind is 0, otherwise a MatchesFragment.
     */
    public final Object item;
    public final int kind;

    public TabPagerAdapter(Object object, FragmentManager fm, int type) {
        super(fm);
        this.kind = type;
        this.item = object;
    }

    @Override
    public final int getCount() {
        switch (kind) {
            default:
                // With the flag off only positions 0 and 1 exist, so the chats branch of getItem
                // is not requested.
                return !FeatureFlags.thirdTabEnabled ? 2 : 3;
            case 0:
                return 3;
        }
    }

    /**
     * Kind 0 hands out MainActivity's pages (0 profile, 1 cards, 2 matches), any other kind the
     * matches screen's (0 likes, 1 super likes, 2 chats). Each fragment is made once and kept in
     * its owner's field.
     */
    @Override
    public final Fragment getItem(int position) {
        if (kind == 0) {
            MainActivity activity = (MainActivity) item;
            // The cards fragment is created before the position check, whatever page is asked for,
            // because the profile fragment takes it as a constructor argument.
            if (activity.swipeCardsFragment == null) {
                activity.swipeCardsFragment = new SwipeCardsFragment();
            }
            if (position == 0) {
                if (activity.profileFragment == null) {
                    activity.profileFragment = new ProfileFragment(activity.getApplicationContext(), activity.swipeCardsFragment);
                }
                return activity.profileFragment;
            }
            if (position == 1) {
                return activity.swipeCardsFragment;
            }
            // Any position other than 0 and 1 falls through to the matches page.
            if (activity.matchesFragment == null) {
                activity.matchesFragment = new MatchesFragment();
            }
            return activity.matchesFragment;
        }
        // Any kind other than 0 reads item as the matches fragment, whose own fields hold the
        // cached pages.
        MatchesFragment matches = (MatchesFragment) item;
        if (position == 0) {
            if (matches.likesFragment == null) {
                matches.likesFragment = new LikesFragment();
            }
            return matches.likesFragment;
        }
        if (position == 1) {
            if (matches.matchListFragment == null) {
                matches.matchListFragment = new SuperLikesFragment();
            }
            return matches.matchListFragment;
        }
        // Likewise any position past 1 returns the chats fragment.
        if (matches.thirdTabFragment == null) {
            matches.thirdTabFragment = new ChatsFragment();
        }
        return matches.thirdTabFragment;
    }
}
