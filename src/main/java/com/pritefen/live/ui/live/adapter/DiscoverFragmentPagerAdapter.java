/*
 * Gives a ViewPager its pages from a fragment list owned by the caller and its titles from a
 * parallel array. FragmentPagerAdapter keeps each created fragment and only detaches its view when
 * it goes off-screen.
 */
package com.pritefen.live.ui.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritefen.live.BaseFragment;

import java.util.List;

/**
 * 固定几页的 ViewPager 适配器, 标题取自 titles
 */
public class DiscoverFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private List<BaseFragment> fragments;

    public DiscoverFragmentPagerAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list means no pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or short titles array falls back to an empty title instead of throwing.
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return "";
    }
}
