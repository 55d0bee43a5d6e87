/*
 * Shows the internship approval list as three PracticeSelectionFragment pages, one per tab, in a
 * ViewPager that is kept in step with a CommonTabLayout. onCreate sets the layout, binds the views
 * and reads the title extra before BaseActivity's onCreate runs. initData then builds the tab
 * entries and fragments, links tab taps to pages and page swipes back to tabs, and picks the
 * opening tab from whether the title extra is empty. gotoActivity is the entry point that supplies
 * that extra.
 */
package com.pritefen.live.ui.rightsandinterests;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.ui.rightsandinterests.adapter.PracticeSelectionViewPagerAdapter;
import com.pritefen.live.ui.rightsandinterests.listener.CustomTabEntity;
import com.pritefen.live.ui.rightsandinterests.listener.OnTabSelectListener;
import com.pritefen.live.ui.rightsandinterests.listener.TabEntity;
import com.pritefen.live.ui.rightsandinterests.view.CommonTabLayout;
import com.pritefen.live.view.CommonHeadView;

import java.util.ArrayList;

public class PracticeSelectionActivity extends BaseActivity {

    @BindView(R.id.practiceSelection_CommonTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.practiceSelection_HeadView)
    CommonHeadView mHeaderView;
    @BindView(R.id.practiceSelection_viewPager)
    ViewPager mViewPager;
    /**
     * Used only in initData to choose the opening tab; the header text is fixed and does not come
     * from this value.
     */
    private String title;

    private ArrayList<PracticeSelectionFragment> mFragments = new ArrayList<>();
    /**
     * Tab labels. Index i matches the fragment built with newInstance(i), so this array and
     * mFragments must keep the same length and order.
     */
    private final String[] mTitles = {
            "全部", "待审批", "已审批"
    };

    private ArrayList<CustomTabEntity>  mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_practice_selection);
        ButterKnife.bind(this);
        title = getIntent().getStringExtra("key_title");
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {
        super.initData();

        for(int i = 0; i < mTitles.length; i++){
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
        }

        mFragments.add(PracticeSelectionFragment.newInstance(0));
        mFragments.add(PracticeSelectionFragment.newInstance(1));
        mFragments.add(PracticeSelectionFragment.newInstance(2));
        // Tapping a tab moves the pager to that page; reselecting a tab does nothing.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mHeaderView.setTitle("实习甄选师审批");
        mTabLayout.setTabData(mTabEntities);
        PracticeSelectionViewPagerAdapter mPagerAdapter = new PracticeSelectionViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mPagerAdapter.setData(mFragments);
        // A null or empty title opens tab 1 and any other title opens tab 0. The tab strip, the
        // page and the bold label are set together so they agree. Example: gotoActivity(ctx, null)
        // opens on 待审批.
        if(TextUtils.isEmpty(title)){
            mTabLayout.setCurrentTab(1);
            mViewPager.setCurrentItem(1);
            mTabLayout.setTextBold(1);
        }else {
            mTabLayout.setCurrentTab(0);
            mViewPager.setCurrentItem(0);
            mTabLayout.setTextBold(0);
        }
        // Swipes feed back into the tab strip and bold the selected label, the reverse of the tab
        // listener above.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                mViewPager.setCurrentItem(position);
                mTabLayout.setTextBold(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Any Context can start the screen. A non-Activity context, such as an Application, needs
     * FLAG_ACTIVITY_NEW_TASK or Android refuses to start it.
     */
    public static void gotoActivity(Context context, String title) {
        Intent intent = new Intent(context, PracticeSelectionActivity.class);
        intent.putExtra("key_title", title);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
