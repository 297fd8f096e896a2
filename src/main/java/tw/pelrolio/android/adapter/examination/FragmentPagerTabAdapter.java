/*
 * Feeds a ViewPager from a fixed list of fragments and a parallel array of tab titles.
 * instantiateItem and destroyItem show and hide pages rather than letting pages leave the
 * FragmentManager. A fragment scrolled out of range therefore stays in the manager with its state,
 * and comes back visible when its page is needed again.
 */
package tw.pelrolio.android.adapter.examination;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentPagerTabAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;
    private String[] titles;

    private android.support.v4.app.FragmentManager fragmentManager;

    public FragmentPagerTabAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList, String[] titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragmentsList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles array must have an entry for every fragment index, or this throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class adds the fragment or reattaches it in its own transaction; the show()
        // below undoes a hide left by destroyItem.
        Fragment item = (Fragment) super.instantiateItem(container, position);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(item);
        fragmentTransaction.commit();
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hide the page instead of destroying it
        Fragment fragment = fragments.get(position);
        // super.destroyItem is never called, so the fragment stays attached and is only hidden
        // until instantiateItem shows it again.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commit();
    }
}
