package tw.pelrolio.android.adapter.Base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Pager adapter over titled fragments; it sets itself on the given pager, so a TabLayout can take
 * the titles with setupWithViewPager.
 */
public class TabPagerAdapter2 extends FragmentPagerAdapter {

    private final List<TabItem> items;

    public TabPagerAdapter2(FragmentManager fm, ViewPager viewPager, List<TabItem> items) {
        super(fm);
        this.items = items;
        viewPager.setAdapter(this);
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    /**
     * One tab: its title and page.
     */
    public static class TabItem {
        public final String title;
        public final Fragment fragment;

        public TabItem(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }
}
