/*
 * Supplies a pager with fragments from a list. setData and setSingleData only add to the list, and
 * clear empties it. Each change calls notifyDataSetChanged. getItemPosition then reports each
 * shown fragment's current index, or POSITION_NONE once it has left the list, so the pager drops
 * it.
 */
package com.pritefen.live.ui.live.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pritefen.live.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class VideoViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mDataList;

    public VideoViewPagerAdapter(FragmentManager fm) {
        super(fm);
        mDataList = new ArrayList<>();
    }

    /**
     * Appends instead of replacing, so call clear first to swap the whole set. A null list is
     * ignored.
     */
    public void setData(List<BaseFragment> list){
        if (list == null)
            return;
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setSingleData(BaseFragment fragment){
        if (fragment == null)
            return;
        mDataList.add(fragment);
        notifyDataSetChanged();
    }

    public void clear(){
        if (mDataList != null){
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        int index = mDataList == null ? -1 : mDataList.indexOf(object);
        // Returning the real index keeps fragments that are still listed in place after a notify,
        // instead of rebuilding every page.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // On an empty list this returns null instead of throwing, although getCount reports 0 in
        // that case.
        if (mDataList == null || mDataList.size() == 0)
            return null;
        return mDataList.get(position);
    }
}
