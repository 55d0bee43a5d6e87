/*
 * Gives a ViewPager its pages from a fragment list owned by the caller and its titles from a
 * parallel array. FragmentStatePagerAdapter may destroy off-screen fragments and keep only their
 * saved state.
 */
package com.pritefen.live.ui.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pritefen.live.BaseFragment;

import java.util.List;

/**
 * 页面会重建的 ViewPager 适配器(不保留离开的 fragment), 标题取自 titles
 */
public class CommonFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private List<BaseFragment> fragments;

    public CommonFragmentStatePagerAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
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
        // A null list yields zero pages, so getItem is never asked for a position.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When the titles array is shorter than the fragment list, the extra pages get empty
        // titles.
        if (titles != null && position < titles.length) {
            return titles[position];
        }
        return "";
    }
}
