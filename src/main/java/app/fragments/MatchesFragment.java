/*
 * Builds the tabbed matches screen once. A ViewPager is fed by TabPagerAdapter, a TabLayout is
 * kept in sync with it in both directions, and the screen starts on the first tab.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import app.ui.background.TabPagerAdapter;

import config.FeatureFlags;


public class MatchesFragment extends Fragment {
    public LikesFragment likesFragment;
    public SuperLikesFragment matchListFragment;
    public ChatsFragment thirdTabFragment;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The view is inflated only on the first call, and later calls return the cached view with
        // its pager and listeners intact.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(selveno.waifinder.R.layout.fragment_matches, viewGroup, false);
            ViewPager viewPager = this.rootView.findViewById(selveno.waifinder.R.id.viewPagerMatches);
            viewPager.setAdapter(new TabPagerAdapter(this, getChildFragmentManager(), 1));
            viewPager.setCurrentItem(0);
            TabLayout tabLayout = this.rootView.findViewById(selveno.waifinder.R.id.tabLayoutMatches);
            // With the flag off, the third tab's view is hidden with GONE, but the tab itself
            // stays in the layout.
            if (!FeatureFlags.thirdTabEnabled) {
                TabLayout.Tab tab = tabLayout.getTabAt(2);
                Objects.requireNonNull(tab);
                tab.view.setVisibility(View.GONE);
            }
            // Selecting a tab moves the pager, and swiping the pager selects the matching tab.
            tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            TabLayout.Tab firstTab = tabLayout.getTabAt(0);
            // requireNonNull throws if the layout defines no tabs.
            Objects.requireNonNull(firstTab);
            firstTab.select();
        }
        return this.rootView;
    }
}
