package com.pritefen.live.ui.select;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.PushMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.engine.MessageCountEngine;
import com.pritefen.live.engine.ProductTagEngine;
import com.pritefen.live.engine.SeekServiceEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.ProductDetailsEntity;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.reqeust.ReqMerchtagsEntity;
import com.pritefen.live.protocol.entity.resp.RespMerchtagsEntity;
import com.pritefen.live.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.live.ui.location.LocationActivity;
import com.pritefen.live.ui.message.MessageCenterActivity;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.search.SearchActivity;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.CommonHomeHeadView;
import com.pritefen.live.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab host for the select page. Tab 0 is always the recommend SelectFragment and every other tab
 * is a SelectCategoryFragment built from the navigation list. It also listens for location so that
 * a city fix can start the first load.
 */
public class SelectManagerManager extends BaseFragment implements SelectContract.View, LocationEngine.LocationCallback {

    private static final int MAX_TAG_RETRY = 2;
    @BindView(R.id.main_head)
    CommonHomeHeadView mMainHead;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.pagertitle)
    TabLayout mNavigationToolBar;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    /**
     * True while a category request is in flight. load() returns early while it is set, and only
     * completeNavigation or showErrorView clear it, so the refresh button, the location callback
     * and initData cannot start the request twice.
     */
    private boolean mloadMerchandiseCategoryStatus;
    private SelectContract.Presenter mPresenter;
    private List<BaseFragment> mFragments = new ArrayList<>();
    private Unbinder bind;
    private boolean mHidden;
    //分类标签请求次数
    private static int mXaxTagCount;

    private boolean isDelay = false;
    private boolean isLoad = false;

    // Shows or hides the unread-message dot on the header
    private EventHub.Subscriber<PushMsg> mPushMsg = new EventHub.Subscriber<PushMsg>() {
        @Override
        public void onPublish(PushMsg msg) {
            try {
                // Pushes can arrive after the view is destroyed. unbind() sets mMainHead to null,
                // hence the isAdded and null checks.
                if (!isAdded() || mMainHead == null) {
                    return;
                }
                // A null message, or one that is not new, hides the dot.
                if (msg != null && msg.isNew) {
                    mMainHead.setDotVisibility(View.VISIBLE);
                } else {
                    mMainHead.setDotVisibility(View.GONE);
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootView =
                inflater.inflate(R.layout.fragment_select_manager, container, false);
        // Views must be bound before initData, which uses every bound field.
        bind = ButterKnife.bind(this, rootView);
        initData(inflater);
        return rootView;
    }

    public void initData(LayoutInflater inflater){
        // With null the header shows no city until a location is known.
        mMainHead.locationMode(null);
        mMainHead.setBackgroundIds(R.color.white);
        mMainHead.setLocationListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.gotoActivity(getActivity());
            }
        });
        mMainHead.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.gotoActivity(getActivity(),"");
            }
        });
        mMainHead.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageCenterActivity.gotoActivity(getActivity());
                InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_message));
            }
        });

        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the refresh action retries; other action texts on the loading view do
                // nothing.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mLoadingView.prepareLoading().show();
                    load();
                }
            }
        });

        // Stays up until completeNavigation hides it or showErrorView switches it to the error
        // prompt.
        mLoadingView.prepareLoading().show();

        // Each engine is requested only when its cache is empty.
        if (SeekServiceEngine.getInstante().isEmpty()) {
            SeekServiceEngine.getInstante().request();
        }
        if(UserInfoEngine.getInstante().isEmpty()) {
            UserInfoEngine.getInstante().request();
        }
        MessageCountEngine.getInstante().checkIsRead();
        MessageCenterUtils.getReadCount();

        //register Location Callback
        LocationEngine.getInstante().register(this);
        // The callback is registered first, so a fix that arrives later still reaches
        // changeNotify. If no city is known yet, nothing loads here and the load waits for
        // changeNotify.
        if(LocationEngine.getInstante().isLocationSucceed()){
            CityEntity city = LocationEngine.getInstante().getCity();
            if(city!=null) {
                String cityName = StringUtils.builderCityName(city.getName());
                mMainHead.locationMode(cityName);
                load();
            }

        }

        // The selected tab uses 16dip and the others 14dip, matching the starting sizes given in
        // TabFragmentAdapter, where tab 0 starts at 16.
        mNavigationToolBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                if (view != null) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView view = (TextView) tab.getCustomView();
                if (view != null) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
                }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                }
        });
    }

    public boolean isDisplayView(){
        return !mHidden;
    }

    private void initTag() {
        ReqMerchtagsEntity reqMerchtagsEntity = new ReqMerchtagsEntity();
        RequestHandler.merchtags(reqMerchtagsEntity, new HttpTaskListener<RespMerchtagsEntity>(
                RespMerchtagsEntity.class) {
            @Override
            public void onResponse(RespMerchtagsEntity rtn, ResponseStatus status) {
                // Only a COMPLETE response with non-empty data updates ProductTagEngine. Any other
                // outcome leaves mXaxTagCount as it was.
                if (ResponseStatus.isSucceed(status)) {
                    if (rtn.code == Constants.COMPLETE && rtn.data != null
                            && rtn.data.size() > 0) {
                        ProductTagEngine.getInstante().initData(rtn.data);
                        // 2 * 5 = 10. The field is static, so the value is shared by every
                        // instance.
                        mXaxTagCount = MAX_TAG_RETRY * 5;
                    }
                }
            }
        }, null);
    }

    private void load(){
        // No-op until setPresenter has been called.
        if (null != mPresenter) {
            if (mloadMerchandiseCategoryStatus) {
                return;
            }
            mloadMerchandiseCategoryStatus = true;
            mPresenter.loadMerchandiseCategory();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mHidden = hidden;
        // onResume does not run when a hidden fragment is shown again, so the read count is
        // refreshed here too.
        if(!mHidden) {
            MessageCenterUtils.getReadCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MessageCenterUtils.getReadCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering location after unbind keeps changeNotify from reaching the nulled header
        // only once this runs.
        EventHub.deactivate(this);
        bind.unbind();
        LocationEngine.getInstante().unRegister(this);
    }


    @Override
    public void completeNavigation(final List<RespNavigationEntity.Navigation> navigation) {
        // The response may arrive after the fragment was removed.
        if(!isAdded()) {
            return;
        }
        mloadMerchandiseCategoryStatus = false;
        isOptioning = false;
        isLoad= true;
        // The presenter is built only for its effect on the fragment; no reference to it is kept
        // here.
        SelectFragment fragment = new SelectFragment();
        new SelectPresenter(fragment);
        // The list is rebuilt on every call so that fragment index i matches tabList index i.
        if(null != mFragments && mFragments.size() > 0) {
            mFragments.clear();
        }
        mFragments.add(fragment);
        // The "first" id marks the local recommend tab. The loop below gives no
        // SelectCategoryFragment to any entry with that id.
        RespNavigationEntity.Navigation firstNavigation = new RespNavigationEntity.Navigation();
        firstNavigation.categoryid = "first";
        firstNavigation.title= YHDXUtils.getResString(R.string.recommend_first_title);
        fragment.setTtile(firstNavigation.title);

        final List<RespNavigationEntity.Navigation> tabList = new ArrayList<>();
        tabList.add(firstNavigation);
        List<RespNavigationEntity.Navigation> navigationList = new ArrayList<>();
        // With a null list only the recommend tab is shown.
        if (navigation == null){
            tabList.addAll(navigationList);
        }else {
            tabList.addAll(navigation);
        }
        for(RespNavigationEntity.Navigation entity : tabList) {
            if(!TextUtils.equals(entity.categoryid, "first")) {
                SelectCategoryFragment selectFragment = SelectCategoryFragment.newInstance(entity.categoryid,
                        entity.title);
                selectFragment.setTtile(firstNavigation.title);
                new SelectPresenter(selectFragment);
                mFragments.add(selectFragment);
            }
        }
        // Keeps one page on each side of the current one alive.
        mViewpager.setOffscreenPageLimit(1);
        // The adapter titles fragment i from tabList.get(i), so tabList must be at least as long
        // as mFragments.
        final TabFragmentAdapter adapter = new TabFragmentAdapter(getFragmentManager(), mFragments, tabList);
        mViewpager.setAdapter(adapter);
        // setupWithViewPager recreates the tabs from the adapter, so the custom views have to be
        // set after it, in the loop below.
        mNavigationToolBar.setupWithViewPager(mViewpager);

        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if (tabList == null || tabList.size() == 0 || position > tabList.size()) {
                        return;
                    }
                    // Reports the title of the page that became selected.
                    String navigationName = tabList.get(position).title;
                    InformationStatisticsEngine.getInstante().selectLableTrack(navigationName);
                }catch (Exception e){}
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        try {
            for (int i = 0; i < mNavigationToolBar.getTabCount(); i++) {
                TabLayout.Tab tab = mNavigationToolBar.getTabAt(i);
                if (null != tab) {
                    // The tab's parent view stores its index as a tag, and the click handler reads
                    // the tag back to select that tab.
                    tab.setCustomView( adapter.getTabView(i));
                    if(tab.getCustomView()!=null) {
                        View parentView = (View) tab.getCustomView().getParent();
                        parentView.setTag(i);
                        parentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int index = (int) v.getTag();

                                TabLayout.Tab tab1 = mNavigationToolBar.getTabAt(index);
                                if (null != tab1) {
                                    tab1.select();
                                }
                            }
                        });
                    }
                }
            }

        }catch (Exception e){
        }
        // Hidden only after the tabs are built.
        mLoadingView.hide();
    }

    /**
     * Asks the fragment on the current page to resync. The pager is null after unbind, and the
     * page index is used directly as the mFragments index.
     */
    public void refreshStatus(){
        if (mViewpager == null) {
            return;
        }
        int index = mViewpager.getCurrentItem();
        BaseFragment fragment = mFragments.get(index);
        fragment.startSyncMerchandsie();
    }

    @Override
    public void changeNotify(CityEntity entity) {
        // A null city is ignored.
        if (entity == null) {
            return;
        }
        // The first location fix loads the tabs when none exist yet. After that, a city change
        // only updates the header.
        if (mFragments != null && mFragments.size() == 0) {
            load();
        }
        String cityName = StringUtils.builderCityName(entity.getName());
        mMainHead.locationMode(cityName);
    }


    @Override
    public void setPresenter(SelectContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void completeCategory(boolean isLoadAgain, String message) {

    }

    @Override
    public void completeMerchandise(boolean isRefresh, boolean hasMore,
            List<ProductLine> productLines) {
    }

    @Override
    public void alertMessage(String title, String tip, String confirm, String canel) {

    }

    @Override
    public void showLoadingView() {
        // Uses the base dialog, not mLoadingView.
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void completeClosegroupon(String tag, String merchandiseId) {

    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public Context contextView() {
        return getActivity();
    }

    @Override
    public void completeCreategroupon(String tag, int grouponId, String merchandiseId, boolean isShare,
                                      String copyUrl) {

    }

    @Override
    public void detach() {

    }

    @Override
    public void showErrorView() {
        if (!isAdded()) {
            return;
        }
        if (mLoadingView != null) {
            mLoadingView.prepareIOErrPrompt().show();
        }
        // Clearing the flag lets the refresh button's load() run again.
        mloadMerchandiseCategoryStatus = false;
    }

    @Override
    public void completeMerchandiseDetails(ProductDetailsEntity skuid) {

    }

    /**
     * Pager adapter over the prebuilt fragment list. One TextView tab is made per fragment, titled
     * from the navigation entry at the same index.
     */
    private class TabFragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;
        List<RespNavigationEntity.Navigation> navigation;
        private Context context;
        private List<View> mTabViewList = new ArrayList<>();

        public View getTabView(int position) {
            return mTabViewList.get(position);
        }

        public TabFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments,List<RespNavigationEntity.Navigation> navigation) {
            super(fm);
            this.fragments = fragments;
            this.navigation = navigation;
            try {
                if(mTabViewList !=null && mTabViewList.size() > 0){
                    mTabViewList.clear();
                }
                for (int i = 0; i < fragments.size(); i++) {
                    TextView textView = new TextView(getActivity());
                    textView.setGravity(Gravity.CENTER);
                    // Tab 0 starts selected, so it gets the selected size.
                    if (i == 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    }
                    //设置默认文字颜色
                    textView.setTextColor(ResourcesUtil.getResourcesColor(R.color.common_text_black_gray));
                    textView.setText(navigation.get(i).title);
                    mTabViewList.add(textView);
                }
            }catch (Exception e){}
        }


        @Override
        public CharSequence getPageTitle(int position) {
            try {
                // Out-of-range positions get an empty title.
                if( mTabViewList != null && position <= mTabViewList.size() - 1){
                    return ((TextView)mTabViewList.get(position)).getText();
                }
            }catch (Exception e){}
            return "";
        }

        @Override
        public Fragment getItem(int position) {
            //创建Fragment并返回，这里之前已实例化好，然后调用集合中对应的
            return fragments.get(position);
        }

        /**
         * Without the super call, pages that leave the offscreen window are never detached, so
         * every fragment stays attached once created.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            //fragment需要多少个界面
            return fragments.size();
        }
    }

}
