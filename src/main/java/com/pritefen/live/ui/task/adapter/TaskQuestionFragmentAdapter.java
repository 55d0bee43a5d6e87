/*
 * Pages over a list of TaskQuestionFragment instances and can save and restore that list through a
 * Bundle, using the FragmentManager given at construction. Overriding notifyDataSetChanged and
 * getItemPosition makes the pager rebuild its existing pages after the list changes.
 */
package com.pritefen.live.ui.task.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pritefen.live.ui.task.fragment.TaskQuestionFragment;

import java.util.ArrayList;
import java.util.List;

public class TaskQuestionFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Public so callers fill it directly; getCount and getItem read it, and its order is the order
     * saved and restored.
     */
    public List<TaskQuestionFragment> fragmentList = new ArrayList<>();

    private int mChildCount=0;

    private FragmentManager fm;

    private final String ITEM_COUNT="itemCount";

    public TaskQuestionFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fm=fm;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // Sets a countdown equal to the page count; getItemPosition then returns POSITION_NONE for
        // that many calls, so with 3 pages the next 3 calls treat each current page as removed and
        // the pager adds it again.
        this.mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        // Once the countdown is spent, the base result applies.
        return super.getItemPosition(object);
    }

    private void addFragment(TaskQuestionFragment fragment) {
        // Skips null and already listed fragments, so a key with no saved fragment, or a repeated
        // restore, adds nothing twice.
        if (null != fragment && !fragmentList.contains(fragment))
            fragmentList.add(fragment);
    }

    /**
     * 从SaveInstanceState （Bundle）中加载保存的fragment
     */
    public void restoreFragments(Bundle savedInstanceState) {
        // A Bundle without the count gives 0 and restores nothing; keys are read as tab:0, tab:1
        // and so on, matching saveFragments.
        int size = savedInstanceState.getInt(ITEM_COUNT);
        for (int pos = 0; pos < size; pos++) {
            TaskQuestionFragment fragment = (TaskQuestionFragment) fm.getFragment(savedInstanceState, getKey() + pos);
            addFragment(fragment);
        }
    }

    /**
     * 将管理的fragment保存到Bundle中
     */
    public void saveFragments(Bundle savedInstanceState) {
        int fragmentCount = getFragmentCount();
        for (int pos = 0; pos < fragmentCount; pos++) {
            if (pos < fragmentList.size())
                fm.putFragment(
                        savedInstanceState,
                        getKey() + pos,
                        getItem(pos));
        }
        // Stores the count that restoreFragments reads first to know how many keys to fetch.
        savedInstanceState.putInt(ITEM_COUNT, fragmentList.size());
        System.out.println("____save instance :  "+savedInstanceState.size());
    }

    private int getFragmentCount() {
        return fragmentList.size();
    }

    private String getKey() {
        return "tab:";
    }

}
