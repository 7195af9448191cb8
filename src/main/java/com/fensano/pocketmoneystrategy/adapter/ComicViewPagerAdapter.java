/*
 * Feeds a ViewPager from a list the caller builds, with page index equal to list index, so the
 * list order fixes the tab order. The page count is simply the list size.
 */
package com.fensano.pocketmoneystrategy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the main screen, one fragment per tab.
 */
public class ComicViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public ComicViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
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
