/*
 * A ViewPager adapter backed by a list of fragments supplied by the caller; each position maps
 * directly to the list index, and the page count follows the list's current size.
 */
package com.pack.homeaccess.android.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * description ： ViewPager 里放一组 Fragment 的适配器
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is held by reference, not copied.
     */
    private List<Fragment> fragments;

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
