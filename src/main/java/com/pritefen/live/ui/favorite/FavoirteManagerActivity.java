/*
 * Presents two tabs over a ViewPager: an official material list and the user's favorites list.
 * onCreate sets the layout, binds views and creates the fragment and title lists before
 * super.onCreate. initView then sets up the header, hides the loading view and calls initTab.
 * initTab fills both lists in matching order, builds a FavoirtePresenter for the favorites
 * fragment and attaches a pager adapter that shares those lists. The header's right button opens
 * MaterialActivity.
 */
package com.pritefen.live.ui.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.ui.material.MaterialActivity;
import com.pritefen.live.ui.materiallibrary.MaterialLlibrarysFragment;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class FavoirteManagerActivity extends BaseActivity {

    @BindView(R.id.stl_stick)
    TabLayout mStlStick;
    @BindView(R.id.vp_scroll)
    ViewPager mViewPager;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    private List<BaseFragment> mFragments;
    private List<String> mTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState  ) {
        setContentView(R.layout.activity_favoirte_manager_layout);
        // Binding follows setContentView so the ids resolve; the lists are created here, ahead of
        // super.onCreate, and initTab adds to them.
        ButterKnife.bind(this);

        mFragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        super.onCreate(savedInstanceState);
    }

    public void initTab() {

        // Titles and fragments are matched by index: position 0 is the official list, position 1
        // the favorites list.
        mTitles.add("官方素材");
        mTitles.add("甄选素材");

        MaterialLlibrarysFragment officialFragment = MaterialLlibrarysFragment.newInstance("favorite","","");
        FavoirteFragment selectionFragment = FavoirteFragment.newInstance(String.valueOf(LoginEngine.getUser().userid));
        // The presenter is held only in this local variable; the favorites fragment can load only
        // once this presenter has been set on it.
        FavoirtePresenter mPresenter = new FavoirtePresenter(selectionFragment);

        mFragments.add(officialFragment);
        mFragments.add(selectionFragment);
        mStlStick.setupWithViewPager(mViewPager);
        // Tabs become scrollable only above four titles, so with the two added here they stay
        // fixed.
        if (mTitles.size() > 4) {
            mStlStick.setTabMode(TabLayout.MODE_SCROLLABLE);
            mStlStick.setTabGravity(TabLayout.GRAVITY_CENTER);
        }

        // A limit of 1 keeps the neighbouring page alive, so with two tabs both fragments stay
        // created.
        mViewPager.setOffscreenPageLimit(1);
        CommonFragementPagerAdapter pagerAdapter = new CommonFragementPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
       mHeadView.setTitle(R.string.material_titles);
        initHead();
        // The activity's own loading view is hidden because each tab fragment shows its own
        // loading state.
        mLoadingView.hide();
        initTab();
    }

    private void initHead() {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(YHDXUtils.dip2px(15.0F), 0, 0, 0);
        mHeadView.getLeftBtn().setVisibility(View.VISIBLE);
        mHeadView.setRightBtnText(R.string.favorite_right);
        mHeadView.setRightBtnTextSize(14);
        mHeadView.setRightBtnTextColor(R.color.color_333333);
        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialActivity.gotoActivity(FavoirteManagerActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static void gotoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FavoirteManagerActivity.class));
    }

    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), FavoirteManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Serves the activity's title and fragment lists directly, so later changes to those lists
     * show up here.
     */
    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {

        private List<String> titles;
        private List<BaseFragment> fragments;

        public CommonFragementPagerAdapter(FragmentManager fm, List<String> title, List<BaseFragment> fragments) {
            super(fm);
            titles = title;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // A position at or past the count yields null instead of throwing.
            if (getCount() > position) {
                return fragments.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            try {
                // Example: with two titles, position 2 fails the check and returns ""; a negative
                // position throws inside the try and also returns "".
                if (titles != null && position <= (titles.size() - 1)) {
                    return titles.get(position);
                } else {
                    return "";
                }
            } catch (Exception e) {
                return "";
            }
        }

        /**
         * Left empty, so a page that leaves the offscreen limit is not detached from the
         * container.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
