package app.ui.background;

import androidx.fragment.app.l0_2;
import androidx.fragment.app.p0_2;

import app.config.AppSettings;

/**
 * kind 0 always has three pages; other kinds show the third tab only when AppSettings.showThirdTab
 * is set.
 */
public final class TabPagerAdapter extends p0_2 {
    public final Object item;
    public final int kind;

    public TabPagerAdapter(Object object, l0_2 fm, int type) {
        super(fm);
        this.kind = type;
        this.item = object;
    }

    @Override
    public final int c() {
        switch (kind) {
            default:
                return !AppSettings.showThirdTab ? 2 : 3;
            case 0:
                return 3;
        }
    }
}
