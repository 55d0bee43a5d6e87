/*
 * Supplies practice-question fragments to a ViewPager from a list that setData only ever appends
 * to.
 */
package com.pritefen.live.ui.rightsandinterests.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritefen.live.ui.rightsandinterests.PracticeSelectionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习题列表适配器（ViewPager）
 */
public class PracticeSelectionViewPagerAdapter extends FragmentPagerAdapter {
    private List<PracticeSelectionFragment> mDataList = new ArrayList<>();

    public PracticeSelectionViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * A null list is ignored, and a non-null one is appended rather than replacing earlier pages,
     * so calling it twice duplicates the pages.
     */
    public void setData(List<PracticeSelectionFragment> data) {
        if (data == null) {
            return;
        }

        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        if (mDataList == null) {
            return null;
        }
        // An index outside the list throws IndexOutOfBoundsException instead of returning null.
        return mDataList.get(position);
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
