/*
 * Feeds a list of fragments to a ViewPager. Fragments can be appended as a group or one at a time,
 * or the list can be cleared. getItemPosition always returns POSITION_NONE, so each
 * notifyDataSetChanged makes the pager drop and rebuild every page from the current list.
 */
package com.pritefen.live.ui.rightsandinterests.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pritefen.live.ui.rightsandinterests.RightsViewPagerItemFragment;

import java.util.ArrayList;
import java.util.List;

public class RightsViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<RightsViewPagerItemFragment> mDataList;

    public RightsViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.mDataList = new ArrayList<>();
    }


    /**
     * 追加一组fragment
     * @param list
     */
    public void setData(List<RightsViewPagerItemFragment> list) {
       // Appends instead of replacing; call clear first to swap in a new set.
       if (list == null) {
           return;
       }
       this.mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     *添加单个fragment
     * @param fragment
     */
    public void setSingleData(RightsViewPagerItemFragment fragment) {
        // A null fragment is ignored, so no null pages are added.
        if (fragment == null) {
            return;
        }
        this.mDataList.add(fragment);
        notifyDataSetChanged();
    }

    public void clear() {
        if (mDataList != null) {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Without this, pages the pager already built would stay in place after clear or an append
        // changed the list.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null when the list is empty; otherwise it returns the stored fragment instance
        // for that position.
        if (mDataList == null || mDataList.size() == 0) {
            return null;
        }

        return mDataList.get(position);
    }
}
