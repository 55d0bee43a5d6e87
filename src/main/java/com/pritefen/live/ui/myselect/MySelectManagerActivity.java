/*
 * Runs a management screen with a profile header, a pull-to-refresh scrollable area and three
 * tabbed fragments for categories, sales and evaluations. Each tab is driven by its own
 * MySelectPresenter. initData builds the title bar, tabs, pager and location listener, then the
 * activity's own presenter loads the profile into the header. Fragments call create and close to
 * open or close a group purchase. A shared busy flag allows one such request at a time, and each
 * reply goes back to the fragment whose hash code the caller passed in. When LocationEngine
 * reports a city change, the new city id goes to all three tabs, the visible tab reloads and the
 * title text updates.
 */
package com.pritefen.live.ui.myselect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.BaseSrollabFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.GroupCloseRefreshMsg;
import com.pritefen.live.common.event.msg.GroupRefreshMsg;
import com.pritefen.live.common.event.msg.TipsActionMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.MerchandiseStatusEngine;
import com.pritefen.live.engine.TipsManagerEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.enviroment.ConstantsURL;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqClosegrouponEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespClosegrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespCreategrouponEntity;
import com.pritefen.live.protocol.entity.resp.RespEditdescriptionEntity;
import com.pritefen.live.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.live.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectUserInfoEntity;
import com.pritefen.live.ui.location.LocationActivity;
import com.pritefen.live.ui.myselect.tab.MySelectCategoryProductFragment;
import com.pritefen.live.ui.myselect.tab.MySelectSalesEvaluateFragment;
import com.pritefen.live.ui.search.SearchActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DisplayMetricsUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.ShareUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MySelectHeaderView;
import com.pritefen.live.view.scrollableLayout.ScrollableLayout;
import com.pritefen.live.view.stickyheaderviewpager.tab.SlidingTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class MySelectManagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener, PtrHandler, MySelectContract.View, LocationEngine.LocationCallback {

    @BindView(R.id.id_stickynavlayout_topview)
    MySelectHeaderView mTopview;
    @BindView(R.id.pfl_root)
    PtrClassicFrameLayout mPflRoot;
    @BindView(R.id.stl_stick)
    SlidingTabLayout mStlStick;
    @BindView(R.id.sl_root)
    ScrollableLayout mSlRoot;
    @BindView(R.id.vp_scroll)
    ViewPager mVpScroll;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;


    /**
     * Holds the tab fragments in the same order as the titles built in initData: 0 is categories,
     * 1 is sales, 2 is evaluations. The pager adapter, onPageSelected and changeNotify all depend
     * on that index order.
     */
    private final List<BaseSrollabFragment> fragmentList = new ArrayList<>();


    private float avatarTop;
    private float hearderMaxHeight;
    private float maxScrollHeight;
    private float titleMaxScrollHeight;
    private String mRefreshTime;
    /**
     * Created in initHead and rewritten by changeNotify. It shows the current city in the title
     * bar.
     */
    private TextView mLocationTextView;

    /**
     * Presenter for the activity itself. It loads the header profile and sends description edits.
     */
    MySelectContract.Presenter mMySelectManagerPresenter;
    MySelectCategoryProductFragment mMySelectCategoryProductFragment;
    MySelectSalesEvaluateFragment mMySelectSalesFragment;
    MySelectSalesEvaluateFragment mMySelectEvaluateFragment;
    MySelectContract.Presenter mMySelectCategoryPresenter;
    MySelectContract.Presenter mMySelectSalesPresenter;
    MySelectContract.Presenter mMySelectEvaluatePresenter;

    /**
     * City last applied to the tabs. changeNotify compares incoming cities against it and does
     * nothing while it is null.
     */
    private CityEntity mLocationCitity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets the content view and binds views before super.onCreate, so bound fields such as
        // mTopview already exist if the base class's onCreate leads into initData.
        setContentView(R.layout.fragment_myselect_manager);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Uses the current time in milliseconds, as a string, as this screen's refresh key in
        // MerchandiseStatusEngine.
        mRefreshTime = String.valueOf(System.currentTimeMillis());
        MerchandiseStatusEngine.getInstante().setRefreshDateKey(mRefreshTime);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        super.initData();
        initHead();
        mTopview.setContext(this);

        // Title order must match the fragmentList order built further down, because the sliding
        // tabs label pages by position.
        List<String> titles = new ArrayList<>();
        titles.add(YHDXUtils.getResString(R.string.myselect_item_classify));
        titles.add(YHDXUtils.getResString(R.string.myselect_item_saless));
        titles.add(YHDXUtils.getResString(R.string.myselect_item_evaluate));

        mStlStick.setTitle(titles);

        // Shows the loading overlay until completeMySelectInfo hides it or an error prompt
        // replaces it.
        mLoadingView.prepareLoading().show();
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the overlay's action button shows the refresh text, which is
                // the error-prompt state. Clicks in any other state are ignored.
                if (TextUtils.equals(mLoadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    mMySelectManagerPresenter.loadMySelectInfo();
                }
            }
        });
        // The presenter is created with this activity as its view, and the profile request starts
        // right away. Its reply arrives in completeMySelectInfo or showMessage.
        mMySelectManagerPresenter = new MySelectPresenter(this);
        mMySelectManagerPresenter.loadMySelectInfo();

        mSlRoot.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (titleMaxScrollHeight == 0)
                    maxScrollHeight = hearderMaxHeight + titleMaxScrollHeight;
            }
        });
        // Pull-to-refresh keeps its header visible while refreshing and uses this activity as its
        // last-update-time key. checkCanDoRefresh and onRefreshBegin decide when a pull is allowed
        // and what it does.
        mPflRoot.setEnabledNextPtrAtOnce(true);
        mPflRoot.setLastUpdateTimeRelateObject(this);
        mPflRoot.setPtrHandler(this);
        mPflRoot.setKeepHeaderWhenRefresh(true);
        mMySelectCategoryProductFragment = MySelectCategoryProductFragment.newInstance();
        // The sales and evaluation tabs are the same fragment class, told apart by the "sales" or
        // "like" argument.
        mMySelectSalesFragment = MySelectSalesEvaluateFragment.newInstance("sales");
        mMySelectEvaluateFragment = MySelectSalesEvaluateFragment.newInstance("like");
        mMySelectSalesFragment.setTitle(YHDXUtils.getResString(R.string.myselect_item_saless));
        mMySelectEvaluateFragment.setTitle(YHDXUtils.getResString(R.string.myselect_item_evaluate));
        // Each tab gets its own presenter with that fragment as its view, so loads on one tab do
        // not reach the others.
        mMySelectCategoryPresenter = new MySelectPresenter(mMySelectCategoryProductFragment);
        mMySelectSalesPresenter = new MySelectPresenter(mMySelectSalesFragment);
        mMySelectEvaluatePresenter = new MySelectPresenter(mMySelectEvaluateFragment);
        CommonFragementPagerAdapter commonFragementPagerAdapter = new CommonFragementPagerAdapter(getSupportFragmentManager());

        fragmentList.add(mMySelectCategoryProductFragment);
        fragmentList.add(mMySelectSalesFragment);
        fragmentList.add(mMySelectEvaluateFragment);
        // Keeps one page on each side of the current page alive in the pager.
        mVpScroll.setOffscreenPageLimit(1);
        mVpScroll.setAdapter(commonFragementPagerAdapter);
        // The first tab is the initial inner scroll target of the ScrollableLayout. onPageSelected
        // changes it as tabs switch.
        mSlRoot.getHelper().setCurrentScrollableContainer(fragmentList.get(0));
        mStlStick.setViewPager(mVpScroll);
        mStlStick.setOnPageChangeListener(this);
        // The city is read after registering, and changeNotify ignores all reports until
        // mLocationCitity is set.
        LocationEngine.getInstante().register(this);
        mLocationCitity = LocationEngine.getInstante().getCity();
    }


    /**
     * Serves fragments straight from fragmentList, so pages are always the same instances the
     * activity holds fields for.
     */
    public class CommonFragementPagerAdapter extends FragmentPagerAdapter {


        public CommonFragementPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for any position at or past the list size.
            return getCount() > position ? fragmentList.get(position) : null;
        }


        /**
         * Left empty so the adapter never detaches a page that leaves the offscreen range. Each
         * fragment's view and state stay in place.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Points the ScrollableLayout at the newly selected tab, so scrolling and the
        // pull-to-refresh check follow the visible list.
        mSlRoot.getHelper().setCurrentScrollableContainer(fragmentList.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pulling is allowed only on the first tab, only when the ScrollableLayout reports it can
        // pull, and only if the content view itself can be pulled down.
        if (mVpScroll.getCurrentItem() == 0)
            if (mSlRoot.isCanPullToRefresh())
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);

        return false;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Asks the currently selected fragment to refresh. Any exception is swallowed, so a failed
        // refresh does not crash the screen.
        try {
            if (fragmentList.size() > mVpScroll.getCurrentItem()) {
                for (BaseSrollabFragment baseFragment : fragmentList) {
                    fragmentList.get(mVpScroll.getCurrentItem()).pullToRefresh();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Ends the pull-to-refresh animation. It is public so code outside this class can end a
     * refresh, and it logs any exception instead of throwing.
     */
    public void refreshComplete() {
        try {
            if (this.mPflRoot != null) {
                this.mPflRoot.refreshComplete();
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void alertMessage(String title, String message, String leftInfo, String rightInfo) {

    }

    @Override
    public void completeMySelectInfo(RespMySelectUserInfoEntity.MySelectUserInfoEntity entity) {
        // After the header shows the profile, TipsManagerEngine checks this screen's tips and the
        // loading overlay is removed. Exceptions are swallowed.
        try {
            if (mTopview != null) {
                mTopview.refreshShow(entity);
            }
            TipsManagerEngine.getInstante().checkMySelect();
            mLoadingView.hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void completeLaderSales(boolean isRefresh, boolean hasMore, RespLeaderSalesEntity.LeaderSalesEntity entity) {
    }

    @Override
    public void completeLeadercategorylist(boolean isRefresh, boolean hasMore, RespLeadercategorylistEntity.LeadercategorylistEntity entity) {
    }

    @Override
    public void completeEditdescription(RespEditdescriptionEntity data) {
        // Runs after a description edit from onActivityResult succeeds. It shows a success toast
        // and puts the new text from data.edit into the header.
        BusinessUtils.optionSucceedToast(YHDXUtils.getResString(R.string.myselect_edit_succeed));
        mTopview.updateDescription(data.edit);

    }

    @Override
    public void completeLeaderrecommend(boolean isRefresh, boolean hasMore, RespMySelectRecommentdEntity.MySelectRecommentdEntity entity) {

    }

    @Override
    public void changeNotify(CityEntity city) {
        // Ignores a null city, a report that arrives before the starting city is known, and a
        // report for the same city id.
        if (city == null || mLocationCitity == null || TextUtils.equals(mLocationCitity.getId(), city.getId())) {
            return;
        }
        try {
            if (mVpScroll == null) {
                return;
            }
            // All three tabs get the new id, but only the visible tab reloads now. For example,
            // with tab 1 showing and the city changing from id "1" to "2", only the sales tab
            // reloads. The other two tabs use id "2" the next time they load.
            mMySelectCategoryProductFragment.setLocationCityID(city.getId());
            mMySelectSalesFragment.setLocationCityID(city.getId());
            mMySelectEvaluateFragment.setLocationCityID(city.getId());
            int currentItem = mVpScroll.getCurrentItem();
            switch (currentItem) {
                case 0:
                    mMySelectCategoryProductFragment.load(true);
                    break;
                case 1:
                    mMySelectSalesFragment.load(true);
                    break;
                case 2:
                    mMySelectEvaluateFragment.load(true);
                    break;
            }
            String cityStr = StringUtils.builderCityName(city.getName());
            mLocationTextView.setText(cityStr);
            // The stored city is replaced last. If an earlier step throws, mLocationCitity keeps
            // the old city, so a later report for the same city is not filtered out and runs
            // again.
            mLocationCitity = city;
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    @Override
    public void setPresenter(MySelectContract.Presenter presenter) {
        this.mMySelectManagerPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Shows the blocking dialog from the base activity, separate from the in-layout
        // mLoadingView.
        super.getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        super.getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String msg) {
        // Every message is shown as a toast. The error prompt also appears only when the header
        // has no profile yet, so a failed first load does not leave a blank screen.
        ToastUtils.showToast(msg);

        if (mTopview == null ||
                mTopview.getEntity() == null) {
            if (mLoadingView != null) {
                mLoadingView.prepareIOErrPrompt().show();
            }
        }
    }

    @Override
    public void showErrorView() {
        mLoadingView.prepareIOErrPrompt().show();
    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void detach() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter, cancels every request tagged with this activity (create and
        // close both pass this as the tag) and stops location callbacks.
        mMySelectManagerPresenter.detach();
        RequestHandler.cancalTag(this);
        LocationEngine.getInstante().unRegister(this);
    }


    /**
     * Replaces the title bar contents. Search and share buttons go on the right, and the centre
     * title becomes a location icon plus the city name.
     */
    private void initHead() {
        mHeadView.setLayoutColor(R.color.theme);
        mHeadView.setRightBtnVisibility(View.VISIBLE);


        // Container for both right-hand buttons. Search is added before share, so it appears to
        // the left of share.
        LinearLayout mRightLinearLayout = new LinearLayout(this);
        mRightLinearLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRightLinearLayout.setGravity(Gravity.CENTER);
        mRightLinearLayout.setVerticalGravity(Gravity.NO_GRAVITY);
        FrameLayout mRightBtn = mHeadView.getRightBtn();
        ImageView shareImageView = new ImageView(this);
        // Each button is a 20dp icon inside a full-height layout with 20dp right padding. The
        // padding widens the touch area and spaces the buttons apart.
        shareImageView.setLayoutParams(new LinearLayout.LayoutParams(DisplayMetricsUtils.dip2px(20), DisplayMetricsUtils.dip2px(20)));
        shareImageView.setImageResource(R.drawable.nav_ic_share);


        LinearLayout mShareLayout = new LinearLayout(this);
        mShareLayout.setGravity(Gravity.CENTER);
        mShareLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mShareLayout.setPadding(0, 0, DisplayMetricsUtils.dip2px(20), 0);
        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        mShareLayout.addView(shareImageView);

        ImageView searchImageView = new ImageView(this);
        searchImageView.setImageResource(R.drawable.nav_ic_search);
        searchImageView.setLayoutParams(new LinearLayout.LayoutParams(DisplayMetricsUtils.dip2px(20), DisplayMetricsUtils.dip2px(20)));

        LinearLayout searchLayout = new LinearLayout(this);
        searchLayout.setGravity(Gravity.CENTER);
        searchLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        searchLayout.setPadding(0, 0, DisplayMetricsUtils.dip2px(20), 0);
        searchLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens search with the "leader" argument.
                SearchActivity.gotoActivity(MySelectManagerActivity.this, "leader");
            }

        });
        searchLayout.addView(searchImageView);

        mRightLinearLayout.addView(searchLayout);
        mRightLinearLayout.addView(mShareLayout);
        mRightBtn.addView(mRightLinearLayout);


        // The plain title text is hidden in favour of the location layout built here.
        mHeadView.getHeadTitleText().setVisibility(View.GONE);
        LinearLayout mTitleLayout = mHeadView.getTitleLayout();
        mTitleLayout.setVisibility(View.VISIBLE);
        mTitleLayout.setGravity(Gravity.CENTER);
        ImageView locationIco = new ImageView(this);
        locationIco.setImageResource(R.drawable.nav_ic_location);
        mLocationTextView = new TextView(this);
        mLocationTextView.setPadding(YHDXUtils.dip2px(5), 0, 0, 0);
        mLocationTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mLocationTextView.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_333333));
        CityEntity cityEntity = LocationEngine.getInstante().getCity();
        String cityName = cityEntity.getName();
        mLocationTextView.setSingleLine();
        // The city name passes through StringUtils.builderCityName both here and in changeNotify,
        // so it is shown the same way in both places.
        String handledName = StringUtils.builderCityName(cityName);
        mLocationTextView.setText(handledName);
        // valueOf("END") resolves to TruncateAt.END, so a long city name is cut at the end with an
        // ellipsis.
        mLocationTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        mTitleLayout.addView(locationIco);
        mTitleLayout.addView(mLocationTextView);
        // Tapping the city opens LocationActivity. A city picked there comes back through
        // changeNotify.
        mTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationActivity.gotoActivity(MySelectManagerActivity.this);
            }
        });
    }

    /**
     * Subscribed as soon as the field is initialised. A tips message with action
     * "tips_myselect_share" opens the same share flow as the share button.
     */
    private EventHub.Subscriber<TipsActionMsg> mTipsActionMsg = new EventHub.Subscriber<TipsActionMsg>() {
        @Override
        public void onPublish(TipsActionMsg msg) {
            try {
                if (TextUtils.equals("tips_myselect_share", msg.action)) {
                    share();
                }
            } catch (Exception e) {
            }
        }
    }.subsribe();


    /**
     * Does nothing until the header holds a loaded profile. The share URL is built from that
     * profile's user id, and the dialog also gets the profile's name, description, QR code, avatar
     * and share icon.
     */
    private void share() {
        if (mTopview == null)
            return;
        if (mTopview.getEntity() == null) {
            return;
        }
        RespMySelectUserInfoEntity.MySelectUserInfoEntity user = mTopview.getEntity();
        String url = ConstantsURL.builderMySelectShare(user.userid);
        ShareUtils.startShareDialog(this, YHDXUtils.getResString(R.string.myselect_titles), user.nickname, user.description, url, user.shareqrcode, user.avatar, "", "", false, "select", user.shareicon, user.shareurl, "");
        // The share is counted for statistics only when BusinessUtils.checkSelectIdentity returns
        // true.
        if (BusinessUtils.checkSelectIdentity()) {
            InformationStatisticsEngine.getInstante().selectSharePV(AppContext.getApp().getString(R.string.track_share_click_name), LoginEngine.getUser().userid + "", YHDXUtils.getResString(R.string.myselect_titles));
        }
    }

    /**
     * Busy flag shared by create and close. While one group request is pending, any further create
     * or close call returns right away. The response callback clears the flag.
     */
    private boolean mGroupOptioning;


    /**
     * The hascode argument is the calling fragment's hashCode as a string. For example, if the
     * sales fragment's hash code is 12345, passing "12345" sends the result only to that fragment.
     */
    public void create(final String hascode, String businessid, final String merchandiseid, final boolean isIssue) {
        if (mGroupOptioning) {
            return;
        }
        mGroupOptioning = true;
        getLoadingDialog().show();
        RequestHandler.creategroupon(new ReqCreategrouponEntity(businessid, merchandiseid), new HttpTaskListener<RespCreategrouponEntity>(
                RespCreategrouponEntity.class) {
            @Override
            public void onResponse(RespCreategrouponEntity data, ResponseStatus status) {
                // The dialog is hidden and the busy flag cleared before the status is checked, so
                // every response, success or failure, makes room for the next request.
                getLoadingDialog().hide();
                mGroupOptioning = false;
                if (ResponseStatus.isSucceed(status)) {
                    if (data != null && data.code == Constants.COMPLETE) {
                        if (data != null &&
                                data.data != null) {
                            // Records the new group in MerchandiseStatusEngine, then tells the
                            // matching fragment and publishes a GroupRefreshMsg so other listeners
                            // can update.
                            MerchandiseStatusEngine.getInstante().addCreationTask(merchandiseid, data.data.grouponid + "", "", data.data.copyurl);
                            if (TextUtils.equals(hascode, mMySelectCategoryProductFragment.hashCode() + ""))
                                mMySelectCategoryProductFragment.completeCreategroupon(hascode, data.data.grouponid, merchandiseid, isIssue, data.data.copyurl);
                            else if (TextUtils.equals(hascode, mMySelectSalesFragment.hashCode() + ""))
                                mMySelectSalesFragment.completeCreategroupon(hascode, data.data.grouponid, merchandiseid, isIssue, data.data.copyurl);
                            else if (TextUtils.equals(hascode, mMySelectEvaluateFragment.hashCode() + ""))
                                mMySelectEvaluateFragment.completeCreategroupon(hascode, data.data.grouponid, merchandiseid, isIssue, data.data.copyurl);
                            new GroupRefreshMsg(data.data.grouponid, merchandiseid).publish();
                            BusinessUtils.createSucceedToast();
                        } else {
                            // A failure toast appears for a failed status, for a code other than
                            // Constants.COMPLETE, or when the payload has no data.
                            BusinessUtils.createFailToast();
                        }
                    } else {
                        BusinessUtils.createFailToast();
                    }

                } else {
                    BusinessUtils.createFailToast();
                }
            }
        }, this);
    }


    /**
     * Mirrors create. It closes the group for a merchandise item, uses the same busy flag and
     * routes the result by fragment hash code.
     */
    public void close(final String hascode, String businessid, final String merchandiseid, final boolean isIssue) {
        if (mGroupOptioning) {
            return;
        }
        mGroupOptioning = true;
        getLoadingDialog().show();
        RequestHandler.closegroupon(new ReqClosegrouponEntity(businessid + "", merchandiseid), new HttpTaskListener<RespClosegrouponEntity>(
                RespClosegrouponEntity.class) {
            @Override
            public void onResponse(RespClosegrouponEntity data, ResponseStatus status) {
                getLoadingDialog().hide();
                mGroupOptioning = false;
                if (ResponseStatus.isSucceed(status)) {
                    if (data != null && data.code == Constants.COMPLETE) {
                        // On success the close is recorded and GroupCloseRefreshMsg is published
                        // before the fragment is told. No success toast is shown; failures show a
                        // close-failure toast.
                        MerchandiseStatusEngine.getInstante().addCloseTask(merchandiseid);
                        new GroupCloseRefreshMsg(merchandiseid).publish();
                        if (TextUtils.equals(hascode, mMySelectCategoryProductFragment.hashCode() + ""))
                            mMySelectCategoryProductFragment.completeClosegroupon(hascode, merchandiseid);
                        else if (TextUtils.equals(hascode, mMySelectSalesFragment.hashCode() + ""))
                            mMySelectSalesFragment.completeClosegroupon(hascode, merchandiseid);
                        else if (TextUtils.equals(hascode, mMySelectEvaluateFragment.hashCode() + ""))
                            mMySelectEvaluateFragment.completeClosegroupon(hascode, merchandiseid);
                    } else {
                        BusinessUtils.closeFailToast();
                    }
                } else {
                    BusinessUtils.closeFailToast();
                }
            }
        }, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a RESULT_OK reply to request 101 is handled. The edited text under
        // "key_edit_conent" goes to the presenter, and the result returns through
        // completeEditdescription.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (data != null) {
                        String edit = data.getStringExtra("key_edit_conent");
                        mMySelectManagerPresenter.editdescription(edit);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts this screen from any activity. It passes no extras, because everything it shows is
     * loaded from the presenter and LocationEngine.
     */
    public static void gotoActivity(Activity activity) {
        Intent intent = new Intent(activity, MySelectManagerActivity.class);
        activity.startActivity(intent);
    }


}
