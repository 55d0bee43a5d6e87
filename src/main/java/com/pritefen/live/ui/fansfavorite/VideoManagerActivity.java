/*
 * Hosts two list fragments in a ViewPager linked to a TabLayout, and shows each list's total in
 * its tab title. initView looks up the views and then builds the pages. Each fragment gets a
 * FansManagerPresenter before the adapter is set. Later the fragments report their totals through
 * setTitleCount, which rewrites an entry of mTitles and pushes it to the matching tab.
 */
package com.pritefen.live.ui.fansfavorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.ui.live.adapter.DiscoverFragmentPagerAdapter;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的视频: 两个标签, 已发布的视频(MyVideoFragment)和审核中的视频(VideoVerifyFragment), 标题带数量。
 */
public class VideoManagerActivity extends BaseActivity {

    public static final int ITEM_MY_VIDEO = 0;
    public static final int ITEM_VERIFY = 1;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Entries are indexed by ITEM_MY_VIDEO and ITEM_VERIFY and start with a count of 0.
     * setTitleCount replaces an entry and then copies it to the tab.
     */
    private final String[] mTitles = {"作品 0", "审核中 0"};
    private final List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate because initView finds the tab strip and pager
        // in this layout. This method never calls initView itself.
        setContentView(R.layout.activity_fans_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        if (mHeadView != null) {
            mHeadView.setTitle("我的视频");
        }
        LoadingView loadingView = findViewById(R.id.loading_view);
        loadingView.hide();
        mTabLayout = findViewById(R.id.stl_stick);
        mViewPager = findViewById(R.id.vp_scroll);
        initTab();
    }

    private void initTab() {
        MyVideoFragment myVideoFragment = new MyVideoFragment();
        VideoVerifyFragment verifyFragment = new VideoVerifyFragment();
        // 列表在创建时就加载, 所以 presenter 要先于 fragment 的 view 设置好
        new FansManagerPresenter(myVideoFragment);
        new FansManagerPresenter(verifyFragment);
        mFragments.add(myVideoFragment);
        mFragments.add(verifyFragment);
        // With only two pages, a limit of 1 keeps both created. The review list therefore loads
        // when the screen opens, and its count reaches its tab without the user swiping to it.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new DiscoverFragmentPagerAdapter(getSupportFragmentManager(), mTitles, mFragments));
        mTabLayout.setupWithViewPager(mViewPager);
        // Opens on the published-videos tab, index 0.
        mViewPager.setCurrentItem(ITEM_MY_VIDEO);
    }

    /**
     * 标签上的数量, -1 表示该标签不变
     */
    public void setTitleCount(int videoCount, int verifyCount) {
        // Example: setTitleCount(-1, 3) leaves the first tab as it is and sets the second to "审核中
        // 3".
        if (videoCount != -1) {
            mTitles[ITEM_MY_VIDEO] = "作品 " + videoCount;
            setTabText(ITEM_MY_VIDEO);
        }
        if (verifyCount != -1) {
            mTitles[ITEM_VERIFY] = "审核中 " + verifyCount;
            setTabText(ITEM_VERIFY);
        }
    }

    private void setTabText(int index) {
        // getTabAt returns null for an index with no tab, and mTabLayout is null before initView.
        // Either case skips the update, although mTitles already holds the new text.
        if (mTabLayout != null && mTabLayout.getTabAt(index) != null) {
            mTabLayout.getTabAt(index).setText(mTitles[index]);
        }
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, VideoManagerActivity.class));
    }
}
