/*
 * Serves pages to a ViewPager through FragmentPagerAdapter from a list of fragments; addFragment
 * appends to that same list and notifies, and getCount reads its size.
 */
package tw.pelrolio.android.adapter.Base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import java.util.List;

/**
 * Pager adapter over a list of fragments; pages can be added later with {@link #addFragment}.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    protected ViewPager viewPager;
    /**
     * Held by reference, so changes the caller makes to the list are seen on the next getCount.
     */
    protected List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, ViewPager viewPager, List<Fragment> fragments) {
        super(fm);
        this.viewPager = viewPager;
        this.fragments = fragments;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        // Tells the pager that the count changed, so the new page becomes reachable.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports no pages.
        return fragments == null ? 0 : fragments.size();
    }
}
