package com.prironor.main.core.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of pages. Pages learn that they are shown through setUserVisibleHint,
 * which BaseFragment uses for lazy loading. A page keeps its view once made, so what a page loaded
 * once (the report list, for one) stays shown on it.
 */
public class ViewPagerAdapterForFg extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;

    @SuppressWarnings("deprecation")
    public ViewPagerAdapterForFg(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // keep the page and its view
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
