/*
 * Shows two tabs, following and fans, each backed by a FansManagerFragment with its own presenter,
 * in a ViewPager linked to a TabLayout. initView hides the loading view and runs initTab. initTab
 * builds the titles, fragments and pager adapter, opens the page named by the intent extra and
 * sets the header to the user's shortened nickname. The title list is shared by reference with the
 * adapter, so setTitleCount updates both the stored titles and the visible tab text; it must run
 * after initTab. Selecting a page asks its fragment to load again.
 */
package com.pritefen.live.ui.fansfavorite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FansManagerActivity extends BaseActivity {

    /**
     * Page indices; they must match the order in which initTab adds the fragments.
     */
    public static final int ITEM_FAVORITE = 0;
    public static final int ITEM_FANS = 1;
    @BindView(R.id.stl_stick)
    TabLayout     mStlStick;
    @BindView(R.id.vp_scroll)
    ViewPager     mViewPager;
    @BindView(R.id.loading_view)
    LoadingView   mLoadingView;
    CommonFragementPagerAdapter adapter;
    private List<BaseFragment>  mFragments = new ArrayList<>();
    /**
     * Passed by reference to the pager adapter, so changes here are what getPageTitle returns.
     */
    private List<String>       mTitles    = new LinkedList<>();
    private List<View>         mCustomViewList = new ArrayList<>();
    public int favorite;
    public int fans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so they are set before anything the base onCreate
        // runs.
        setContentView(R.layout.activity_fans_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Without a super call, the framework's default saving of view and fragment state is skipped.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }
    /**
     * A value of -1 leaves that tab as it is. Example: counts 12000 and 35 give the first title
     * the max text and the second the digits 35. Entries 0 and 1 must already exist, so initTab
     * has to have run or set throws.
     */
    public void setTitleCount(int mFavorite,int mFans,String max){
        if(mFavorite != -1){
            favorite = mFavorite;
            mTitles.set(0, "关注 " + getNum(mFavorite,max));
            mStlStick.getTabAt(0).setText(mTitles.get(0));
        }
        if(mFans != -1){
            fans = mFans;
            mTitles.set(1, "粉丝 " + getNum(mFans,max));
            mStlStick.getTabAt(1).setText(mTitles.get(1));
        }
    }
    /**
     * The cap is inclusive: 9999 is shown as digits, and 10000 or more as the max text.
     */
    public String getNum(int fans,String max){
        if(fans >= 10000){
            return max;
        }else{
            return String.valueOf(fans);
        }
    }
    /**
     * Adds a tab with a custom view whose indicator is 20 x 3 dp, and records its title in mTitles
     * as well.
     */
    public void addTab(String title){
        mTitles.add(title);
        View customView = getTabView(getApplicationContext(), title, YHDXUtils.dip2px(20), YHDXUtils.dip2px(3), 0);
        mCustomViewList.add(customView);
        mStlStick.addTab(mStlStick.newTab().setCustomView(customView));
    }
    public static View getTabView(Context context, String title, int width, int height, int p) {
        //新建Tab view界面
        View view = LayoutInflater.from(context).inflate(R.layout.tab_layout_item, null);
        TextView tvName = (TextView) view.findViewById(R.id.tvName);
        // The indicator is resized only when width is positive; otherwise the layout's own size
        // stays.
        if (width > 0) {
            View indicatorView = view.findViewById(R.id.tab_item_indicator);
            ViewGroup.LayoutParams params = indicatorView.getLayoutParams();
            params.width = width;
            params.height = height;
            indicatorView.setLayoutParams(params);
        }
        tvName.setText(title);
        return view;
    }
    public void initTab(){
        mTitles.add("关注 0");
        mTitles.add("粉丝 0");
        FansManagerFragment favoirte = FansManagerFragment.newInstance(ITEM_FAVORITE);
        final FansManagerFragment fans = FansManagerFragment.newInstance(ITEM_FANS);
        new FansManagerPresenter(favoirte);
        new FansManagerPresenter(fans);
        mFragments.add(favoirte);
        mFragments.add(fans);
        mStlStick.setupWithViewPager(mViewPager);
        // Scrollable, centered tabs apply only above four titles; with the two added here, the
        // default mode stays.
        if (mTitles.size() > 4) {
            mStlStick.setTabMode(TabLayout.MODE_SCROLLABLE);
            mStlStick.setTabGravity(TabLayout.GRAVITY_CENTER);
        }
        // A limit of 1 keeps the other of the two pages alive while one is shown.
        mViewPager.setOffscreenPageLimit(1);
        adapter = new CommonFragementPagerAdapter(getSupportFragmentManager(), mTitles, mFragments);
        mViewPager.setAdapter(adapter);
        // Defaults to 0, the following tab, when the extra is absent, as in gotoActivityNetTask.
        int index = getIntent().getIntExtra("video_recommend_index", 0);

        String nickname = LoginEngine.getUser().nickname;
        String nickName = "";//昵称
        // Names longer than 8 characters become their first 7 plus an ellipsis, so a 10-character
        // name shows 7; a name of exactly 8 stays whole. An empty or null name is passed on as is.
        if (!TextUtils.isEmpty(nickname) && nickname.length() > 8) {
            nickName = nickname.substring(0, 7) + "...";
        } else {
            nickName = nickname;
        }
        // This replaces the title that initView set before calling initTab.
        mHeadView.setTitle(nickName);
        // The page is set before the listener is added, so this first selection does not trigger a
        // reload.
        mViewPager.setCurrentItem(index);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Each selection, including a return to an earlier tab, makes that fragment load
                // again.
                if (position == ITEM_FAVORITE) {
                    favoirte.load(true);
                } else if (position == ITEM_FANS) {
                    fans.load(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected void initView() {
        super.initView();
        mHeadView.setTitle(R.string.material_titles);
        mLoadingView.hide();
        initTab();
    }
    private void initHead(){
        LinearLayout rightLayout = new LinearLayout(this);
        FrameLayout.LayoutParams rLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        rightLayout.setLayoutParams(rLp);
        rightLayout.setGravity(Gravity.CENTER);
        rightLayout.setPadding(YHDXUtils.dip2px(15),0,0,0);
        mHeadView.getLeftBtn().setVisibility(View.GONE);
        mHeadView.setRightBtnText(R.string.favorite_right);
        mHeadView.setRightBtnTextSize(14);
        mHeadView.setRightBtnTextColor(R.color.color_333333);
        mHeadView.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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
    /**
     =============================================
     **     设置页面跳转
     ===============================================
     **/
    public static void gotoActivity(Activity context, int index) {
        Intent intent = new Intent(context, FansManagerActivity.class);
        intent.putExtra("video_recommend_index", index);
        context.startActivity(intent);
    }
    /**
     * Starts from the application context, which needs FLAG_ACTIVITY_NEW_TASK. With no index
     * extra, it opens the following tab.
     */
    public static void gotoActivityNetTask() {
        Intent intent = new Intent(AppContext.getApp(), FansManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getApp().startActivity(intent);
    }
    /**
     * Serves the shared fragment and title lists. Out-of-range positions give a null fragment or
     * an empty title rather than an exception.
     */
    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {

        private List<String>       titles;
        private List<BaseFragment> fragments;

        public CommonFragementPagerAdapter(FragmentManager fm, List<String> titles, List<BaseFragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            if (getCount() > position) {
                return fragments.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getCount() {
            if (fragments == null) return 0;
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            try {
                if (titles != null && position <= titles.size() - 1) {
                    return titles.get(position);
                }
            } catch (Exception e) {

            }
            return "";
        }

        /**
         * The empty override skips the base class's detach, so pages left behind keep their
         * fragments attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

}
