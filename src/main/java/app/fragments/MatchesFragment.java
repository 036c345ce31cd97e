package app.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import app.ui.background.TabPagerAdapter;

import config.FeatureFlags;

import tabs.LayoutTab;
import tabs.PagerTabListener;
import tabs.TabPageListener;

/**
 * Container with a pager of match tabs kept in step with a tab bar.
 */
public class MatchesFragment extends Fragment {
    public LikesFragment likesFragment;
    public MatchListFragment matchListFragment;
    public ThirdTabFragment thirdTabFragment;
    public View rootView;

    @Override
    public final View y(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Built once; later calls return the cached view, so the pager and tab listeners are not
        // attached twice.
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(selveno.waifinder.R.layout.fragment_matches, viewGroup, false);
            ViewPager viewPager = (ViewPager) this.rootView.findViewById(selveno.waifinder.R.id.viewPagerMatches);
            viewPager.setAdapter(new TabPagerAdapter(this, y, 1));
            viewPager.setCurrentItem(0);
            TabLayout tabLayout = (TabLayout) this.rootView.findViewById(selveno.waifinder.R.id.tabLayoutMatches);
            // With the flag off, the third tab's view is set to GONE (8), but the pager page
            // remains.
            if (!FeatureFlags.thirdTabEnabled) {
                LayoutTab tab = tabLayout.h(2);
                Objects.requireNonNull(tab);
                tab.view.setVisibility(8);
            }
            // Listeners go both ways so tab taps move the pager and swipes move the selected tab.
            tabLayout.a(new PagerTabListener(viewPager));
            viewPager.b(new TabPageListener(tabLayout));
            LayoutTab firstTab = tabLayout.h(0);
            Objects.requireNonNull(firstTab);
            firstTab.select();
        }
        return this.rootView;
    }
}
