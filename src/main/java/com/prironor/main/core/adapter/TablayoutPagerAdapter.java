/*
 * Adds page titles to the fragment pager. A null title list, or a position past its end, yields a
 * null title, so titles and pages may differ in count.
 */
package com.prironor.main.core.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pager whose page titles feed a TabLayout (TabLayout.setupWithViewPager).
 */
public class TablayoutPagerAdapter extends ViewPagerAdapterForFg {

    private final List<String> mTitles;

    public TablayoutPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles == null || position >= mTitles.size() ? null : mTitles.get(position);
    }
}
