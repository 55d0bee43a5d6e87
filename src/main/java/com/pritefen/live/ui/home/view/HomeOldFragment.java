/*
 * Runs a two-column home feed: a pull-to-refresh list with a header for head and promotion data,
 * then topic floors, then paged product recommendations. A known city from LocationEngine starts
 * the first refresh. refreshReq then sends the head, promotion, two floor and live-timeline
 * requests, and the presenters answer through the complete* callbacks. HomeControl takes the
 * floor, promotion and live data, and completeLoad, the callback registered with it in initData,
 * replaces the adapter rows with the list it is handed. Once the floors and the live timeline are
 * done, recommendation pages are appended one load-more at a time. Scroll distance, city changes
 * and EventHub messages drive the bottom menu icon and further refreshes.
 */
package com.pritefen.live.ui.home.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.ScreenUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.BottomMenuChangeMsg;
import com.pritefen.live.common.event.msg.ChangeCityMsg;
import com.pritefen.live.common.event.msg.DiscoverTabScrollToTopMsg;
import com.pritefen.live.common.event.msg.HomeCountDownMsg;
import com.pritefen.live.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.live.common.event.msg.SearchHotWordMsg;
import com.pritefen.live.common.event.msg.VIPStatusMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.FloatViewEngine;
import com.pritefen.live.engine.LocationEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ResFloorEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveTimeline;
import com.pritefen.live.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectEntity;
import com.pritefen.live.ui.home.HomeControl;
import com.pritefen.live.ui.home.HomeUtils;
import com.pritefen.live.ui.home.ShoppingSubjectActivity;
import com.pritefen.live.ui.home.adapter.HomeAdapter;
import com.pritefen.live.ui.home.contract.HomeContract;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.recommend.RecommedContract;
import com.pritefen.live.ui.video.utils.DeviceInfoUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.HeaderViewHome;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view for both HomeContract and RecommedContract. The two presenters arrive through
 * the overloaded setPresenter methods and stay null until then, which is why refreshReq,
 * getRecommendReq and the countdown subscriber check them.
 */
public class HomeOldFragment extends BaseFragment implements HomeContract.View, RecommedContract.View, LocationEngine.LocationCallback, HomeControl.CompleteLoadCallBack {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    private Unbinder bind;
    /**
     * Becomes true once the title avatar has been filled, either by dealHomeHead or by onResume.
     * After that, onResume stops checking user info.
     */
    private boolean isSetPortrait;
    private HomeAdapter adapter;
    /**
     * Comma-terminated list of merchandise ids that dealDataType builds from rows of type 2 and 3.
     * completeFloor creates a fresh one when refresh is set, and getMerchandiseIds turns it into
     * the id argument of recommendation requests.
     */
    private StringBuilder stringBuilder;

    private HomeContract.Presenter mPresenter;
    private RecommedContract.Presenter recommendPresent;


    private RespHomeHeadEntity homeHeadEntity;
    private HeaderViewHome headerViewHome;
    private HomeControl mHomeControl;
    private Activity act;
    private String TAG;
    @BindView(R.id.titleView)
    HomeTitleView titleView;
    /**
     * Time of the last promotion re-request made by the countdown subscriber, used to ignore
     * countdown finishes that arrive within 500 ms of it.
     */
    private long lastTime;

    @Override
    public void alertMessage(String messageTitle, String messageContent, String confirmText, String cancelText) {

    }

    @Override
    public void showErrorView() {

    }

    /**
     * Does nothing here: initData shows the loading view directly and hideLoadingView hides it.
     */
    @Override
    public void showLoadingView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is cached for building the adapter and header, for starting detail screens,
        // and for contextView.
        act = getActivity();


        TAG = HomeOldFragment.class.getSimpleName();

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before initView, which uses recyclerView, pullToRefresh and titleView.
        // The Unbinder is released in onDestroyView.
        bind = ButterKnife.bind(this, root);

        // The order matters: initView creates the adapter that initListeners attaches to, and
        // initData runs last because initLocation may start a refresh that needs those listeners
        // and mHomeControl.
        initView();
        initListeners();
        initData();
        return root;
    }

    private void initView() {


        initRecyclerView();
        initPullToRefreshView();
    }

    private void initRecyclerView() {


        // Two spans per row. getSpanSize in initListeners decides whether a row takes one column
        // or the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(act,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HomeAdapter(act, null);
        headerViewHome = new HeaderViewHome(act);
        // The header view sits above all data rows and receives head and promotion data later, not
        // list items.
        adapter.addHeaderView(headerViewHome);
        recyclerView.setAdapter(adapter);
        // Scroll threshold for switching the bottom menu icon: four times the screen height less a
        // 78 dp offset. For example, a 1920 px screen with a 234 px offset gives (1920 - 234) * 4
        // = 6744 px of downward scrolling.
        mHeight = (DeviceInfoUtils.getScreenHeight(getContext())- ScreenUtils.dip2px(getContext(),78.0F))*4;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Running total of dy. It is reset by the discover tab scroll-to-top message and
                // by moveToTop.
                mScrollDistance = mScrollDistance + dy;
                //滑动距离越过阈值时，通知底部菜单切换图标
                if (mScrollDistance >= mHeight && !mChangeBottomIconToNew) {
                    mChangeBottomIconToNew = true;
                    mChangeBottomIconToOld = false;
                    // The two flags make each crossing publish exactly once: message 1 when the
                    // total first reaches mHeight, message 2 when it drops back below. Further
                    // scrolling on the same side publishes nothing.
                    new BottomMenuChangeMsg(1).publish();
                } else if (mScrollDistance < mHeight && !mChangeBottomIconToOld) {
                    mChangeBottomIconToNew = false;
                    mChangeBottomIconToOld = true;
                    new BottomMenuChangeMsg(2).publish();
                }
            }
        });


    }

    private void initPullToRefreshView() {
        // Bottom overscroll is turned off, and hasMore turns load-more on from the start. Whether
        // a load-more actually fetches anything is decided in onLoadMore.
        pullToRefresh.setOverScrollBottomShow(false);
        hasMore();

    }

    public void immersionBarTransparent() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    private void initListeners() {

        // Sizes each row from its item type. With a span count of 2, a type-4 recommendation
        // product takes 2 / 2 = 1 column, so two sit side by side; type 3 and every other type
        // take the whole row.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {

                int size = gridLayoutManager.getSpanCount();

                HomeBean bean = adapter.getItem(position);
                // A position with no bean, such as one that does not map to a data row, spans the
                // full row.
                if (bean == null) {
                    return size;
                }
                int type = bean.getItemType();
                if (type == 4) {

                    return  size / 2;
                } else if (bean.getItemType() == 3) {

                    return  size;
                }

                return  size;
            }
        });

        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A zero delay still moves the reload to a later pass of the main looper, so it
                // runs after the refresh callback returns rather than inside it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshReq();
                        FloatViewEngine.getInstance().getFloatViewData();
                    }
                }, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before the subjects are complete, load-more only fetches subjects when
                        // index is above 1. With index at 1, as refreshReq leaves it, load-more
                        // simply ends and is disabled. After completeFloor or completeLiveTimeline
                        // sets subjectComplete, load-more fetches the next recommendation page
                        // once at least one page has been handled.
                        if (!subjectComplete) {
                            if (index > 1) {
                                mPresenter.getSubjectList(index);
                            } else {
                                loadMoreFinish();
                                setNoMore();
                            }

                        } else {
                            if (recommendIndex > 1) {
                                // Clearing recommendRefresh tells handleRecommend this is a
                                // follow-up page, so no heading is added and load-more is not
                                // re-enabled.
                                recommendRefresh = false;
                                getRecommendReq();
                            } else {
                                loadMoreFinish();
                                setNoMore();
                            }
                        }
                    }
                }, 0);

            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                HomeBean bean = (HomeBean) adapter.getItem(position);
                if (bean == null) {
                    return;
                }

                if (bean instanceof HomeProductBean) {


                    String id = ((HomeProductBean)bean).merchandiseId;

                    int itemType = bean.getItemType();
                    // Item types 1 to 3 open the product detail with source 5. Type-4
                    // recommendation rows also record a recommendation click and open it with
                    // source 2.
                    switch (itemType) {
                        case 1:
                        case 2:
                        case 3:
                            ProductDetailThirdActivity.gotoActivity(act, id, 5);
                            break;

                        case 4:
                            DataStatisticsEngine.getInstance().clickHomeRecommendDetails(id);
                            ProductDetailThirdActivity.gotoActivity(act, id, 2);
                            break;
                    }

                    // Both statistics calls run for every product row, whatever its item type.
                    DataStatisticsEngine.getInstance().enterCommonRecommendDetail("eIndexRecmd", id);
                    //易观
                    HashMap<String, Object> content = new HashMap<>();
                    content.put("productID_var", id);
                    YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(), "recmd_event", content);
                } else if (bean instanceof HomeTitleBean) {

                    // Only item type 1, the topic banner row that dealSubjectData builds, opens a
                    // topic screen. Plain title rows are ignored.
                    if (bean.getItemType() != 1) {
                        return;
                    }

                    HomeTitleBean titleBean = (HomeTitleBean) bean;
                    String topicId = titleBean.id;
                    Bundle bundle;
                    int specialtopicStyle = titleBean.specialtopicStyle;
                    // Style-6 topics pass the banner image along with the id. All other styles are
                    // opened with isNormalSubject set instead.
                    if (specialtopicStyle == 6) {
                        bundle = new Bundle();
                        bundle.putString("specialTopicId", topicId);
                        bundle.putString("subjectImageUrl", titleBean.imageUrl);
                        ShoppingSubjectActivity.gotoActivity(getContext(), bundle);
                    } else {
                        bundle = new Bundle();
                        bundle.putString("specialTopicId", topicId);
                        bundle.putBoolean("isNormalSubject", true);
                        ShoppingSubjectActivity.gotoActivity(getContext(), bundle);
                    }
                }

            }
        });//item click
    }


    /**
     * 置顶
     */
    public void moveToTop() {
        // With no rows there is nothing to scroll, and the icon state is left as it is.
        if (adapter == null || adapter.getData().isEmpty()) {
            return;
        }
        recyclerView.scrollToPosition(0);
        ((GridLayoutManager)recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
        // The scroll listener keeps a running total, so it has to be cleared here. Message 2 is
        // published only if the old icon is not already showing.
        mScrollDistance = 0;
        if (!mChangeBottomIconToOld) {
            mChangeBottomIconToNew = false;
            mChangeBottomIconToOld = true;
            new BottomMenuChangeMsg(2).publish();
        }
    }


    /**
     * Topic style codes. dealSubjectData compares specialtopicStyle with the literals 2, 3, 4 and
     * 6, not with these fields.
     */
    public final int SUBJECT_TYPE_SLIDE_HORIZENTAL = 2;
    public final int SUBJECT_TYPE_CONTENT = 3;
    public final int SUBJECT_TYPE_SLIDE_VERTICAL = 4;
    public final int SUBJECT_TYPE_PROMOTION = 5;
    public final int SUBJECT_TYPE_MUTI_ORDER = 6;
    public final int SUBJECT_TYPE_IMAGE_TOP_MODE = 7;
    public final int SUBJECT_TYPE_IMAGE_BOTTOM_MODE = 8;



    private void refreshReq() {
        if (mPresenter != null) {
            mPresenter.detach();

            if (recommendPresent != null) {
                recommendPresent.detach();
            }

            // Resets the state for a new round. refresh makes the next completeFloor clear the
            // adapter and the id builder, index and subjectComplete send load-more back to the
            // subject branch, and resetRecommend restarts recommendations at page 1.
            refresh = true;

            index = 1;
            subjectComplete = false;
            mHomeControl.resetFloorload();
            resetRecommend();

            // Five requests go out together. completeFloor and completeLiveTimeline each check for
            // the other, so recommendations start after whichever of the two finishes last.
            mPresenter.getHomeHead();
            mPresenter.getPromotionProduct();
            mPresenter.getUpFloorResourc();
            mPresenter.getDownFloorResourc();
            mPresenter.getLiveTimeline();
        }
        // Runs even when mPresenter is still null, unlike the requests above.
        HomeUtils.getInstance().getSearchHotWord();
    }


    /**
     * Subject page number, which refreshReq sets to 1. onLoadMore requests subjects only when it
     * is above 1.
     */
    private int index;
    private RespPromotionEntity promotionEntity;
    private boolean refresh;
    /**
     * Scratch list reused for every recommendation page: cleared, filled and handed to
     * adapter.addData each time.
     */
    private List<HomeBean> recommendList;
    private List<HomeBean> subjectList;
    /**
     * Next recommendation page to request. resetRecommend sets it to 1 and handleRecommend
     * advances it after each non-empty page, so a value above 1 means at least one page is already
     * shown.
     */
    private int recommendIndex;
    /**
     * True for the first recommendation page of a round, when the heading is added and load-more
     * is re-enabled.
     */
    private boolean recommendRefresh;
    private boolean isRecommendRefresh;
    /**
     * Chooses the load-more branch: false means subjects, true means recommendations.
     */
    private boolean subjectComplete;
    private final int MAX_SUBJECT = 3;
    private int mHeight;
    /**
     * Starts empty, so the first non-empty city from changeNotify is never treated as a repeat.
     */
    private String lastCity = "";

    @Override
    public void initData() {
        titleView.setBackgrounds(R.color.color_1A1A1A);


        mHomeControl = new HomeControl();
        // The callback is registered before any request is sent, so completeLoad can already reach
        // this fragment when the first floor arrives.
        mHomeControl.setCompleteLoadCallBack(this);

        // Stays visible until the first head or floor response calls hideLoadingView.
        loadingView.prepareLoading().show();

        subjectList = new ArrayList<>();
        recommendList = new ArrayList<>();

        // May start a refresh at once, which is why the lists and mHomeControl are created above
        // it.
        initLocation();

    }

    @Override
    public void onResume() {
        super.onResume();

        if (headerViewHome != null) {
            headerViewHome.onResume();
        }

        if (adapter != null) {
            adapter.startCountDown();
        }

        // Once the avatar is set, later resumes skip the user-info check. Otherwise missing user
        // info is requested, and the avatar is filled on a later resume or by dealHomeHead.
        if (isSetPortrait) return;

        if (UserInfoEngine.getInstante().isEmpty()) {
            UserInfoEngine.getInstante().request();
        } else {

            setSalerAvatar();
            isSetPortrait = true;
        }


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.e(TAG, "hidden::" + String.valueOf(hidden));
        if (headerViewHome != null) {
            if (hidden) {
                headerViewHome.onStop();
            } else {
                headerViewHome.onResume();
            }
        }

        // Returns before the countdown and page view if the views were never built. The header
        // still gets stopped or resumed above.
        if (adapter == null) return;

        if (!hidden) {
            adapter.startCountDown();
        }

        if (hidden) return;
        // A page view is counted only when the fragment becomes visible, not when it is hidden.
        YiGuanAnalysisEngine.getInstance().pageView("hypermarket");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e(TAG, "isVisibleToUser::" + String.valueOf(isVisibleToUser));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (headerViewHome != null) {
            headerViewHome.onStop();
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled here, not in onDestroyView, so it can outlive the views until
        // the fragment itself is destroyed.
        super.onDestroy();
        if (adapter != null) {
            adapter.cancelCountDown();
        }
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {
        recommendPresent = presenter;
    }

    /**
     * Drops the requests still pending for this fragment.
     */
    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (recommendPresent != null) {
            recommendPresent.detach();
        }
    }

    @Override
    public void completeSubjectList(RespSubjectEntity bean, ResponseStatus status) {

    }

    @Override
    public void completeRecommeds(boolean isRefresh, boolean isloadMore, ReseRecommendMerchandiseEntity bean) {

    }

    @Override
    public void completeNewRecommends(boolean isRefresh, boolean isloadMore, RespRecommendMerchandiseNewEntity bean) {

    }

    @Override
    public void completeRecommend(ResCategoryListEntity bean, ResponseStatus status) {

        if (ResponseStatus.isSucceed(status)) {
            if (bean.code == Constants.COMPLETE) {
                handleRecommend(bean);
            } else {
                showMessage(bean.msg);
            }
        } else {
            showMessage(bean.msg);
        }

        loadMoreFinish();
    }

    /**
     * Turns one recommendation page into rows. An empty page disables load-more. On the first page
     * of a round, the heading is added and the current row count goes to adapter.setCount.
     * Products then become type-4 rows and are appended, and recommendIndex moves to the next
     * page.
     */
    private void handleRecommend(ResCategoryListEntity bean) {

        if (bean == null) return;
        ResCategoryListEntity.DataBean data = bean.data;
        if (data == null) return;

        List<HomeProductBean> dataList = data.data;
        if (isNullOrEmpty(dataList)) {
            setNoMore();
            return;
        }

        // The list object is reused from the previous page, so it is emptied before the new rows
        // are collected.
        if (!recommendList.isEmpty()) {
            recommendList.clear();
        }

        if (recommendRefresh && !isNullOrEmpty(dataList)) {
            hasMore();
            adapter.setCount(adapter.getData().size());
            recommendList.add(new HomeTitleBean("为你推荐"));
            Logger.d("homeTag", "添加头部 isNull recommendRefresh：" + recommendRefresh);
        } else {
            Logger.d("homeTag", "不添加头部 recommendRefresh：" + recommendRefresh);
        }

        // Adds the heading only when neither the adapter nor this batch already has it. An empty
        // adapter counts as having it, since isHomeTitleBean returns true for an empty list. The
        // first-page block above has usually added it already.
        if (!isHomeTitleBean(adapter.getData())) {
            if (!isHomeTitleBean(recommendList)) {
                recommendList.add(new HomeTitleBean("为你推荐"));
                Logger.d("homeTag", "添加头部 find recommendList：" + recommendRefresh);

            } else {
                Logger.d("homeTag", "添加头部 not find recommendList：" + recommendRefresh);
            }
        } else {
            Logger.d("homeTag", "添加头部 not find recommendList：" + recommendRefresh);
        }

        // dealDataType changes the beans in place and returns the same list, so this appends the
        // page's products as type-4 rows.
        recommendList.addAll(dealDataType(dataList, 4));
        Logger.d("homeTag", "addAll  recommendList：" + recommendList.toString());
        adapter.addData(recommendList);
        Logger.d("homeTag", "addAll  adapter：" + adapter.getData().toString());
        recommendIndex++;
    }


    /**
     * Returns true for a null or empty list, or when any HomeTitleBean in it carries the
     * recommendation heading text. For example, [title row with another title, product] gives
     * false, while [] gives true.
     */
    private boolean isHomeTitleBean(List<HomeBean> recommendList) {
        if (recommendList == null || recommendList.isEmpty()) return true;
        for (HomeBean bean : recommendList) {
            if (bean instanceof HomeTitleBean) {
                if (TextUtils.equals("为你推荐", ((HomeTitleBean) bean).title)) {
                    return true;
                }
            }
        }

        return false;
    }


    private boolean isNullOrEmpty(List<HomeProductBean> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return true;
        }
        return false;
    }


    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * Returns the activity captured in onCreateView, which is null before the view has been
     * created.
     */
    @Override
    public Context contextView() {

        return act;
    }


    @Override
    public void completeHomeHead(RespHomeHeadEntity bean, ResponseStatus status) {

        // Cleared first, so a failed or non-complete response leaves it null and dealHomeHead
        // leaves the header untouched.
        homeHeadEntity = null;
        hideLoadingView();
        if (ResponseStatus.isSucceed(status)) {

            if (bean.code == Constants.COMPLETE) {
                homeHeadEntity = bean;
            } else {
                showMessage(bean.msg);
            }

        } else {
            showMessage(bean.msg);
        }

        dealHomeHead();
        refreshFinish();

    }

    private void dealHomeHead() {
        if (homeHeadEntity == null) return;
        if (homeHeadEntity.data == null) return;
        headerViewHome.setData(homeHeadEntity);
        // Marks the avatar as set before filling it, so onResume will not check user info again.
        isSetPortrait = true;
        setSalerAvatar();

    }

    /**
     * Chooses the avatar for the title bar. A partner gets their own avatar, a VIP with a leader
     * name gets the leader's avatar, and any other logged-in user gets an empty string. Logged-out
     * users get the store icon instead. If user page data is missing, it is requested and nothing
     * is shown yet.
     */
    private void setSalerAvatar() {

        if (LoginEngine.isValidUser()) {
            if (UserInfoEngine.getInstante().getMyPageEntity() == null) {
                UserInfoEngine.getInstante().request();
            } else {
                String avatar;

                try {
                    if (BusinessUtils.isPartner()) {
                        avatar = UserInfoEngine.getInstante().getMyPageEntity().avatar;
                    } else if (BusinessUtils.isVIP()) {
                        if (!TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().leaderName)) {
                            avatar = UserInfoEngine.getInstante().getMyPageEntity().leaderAvatar;
                        } else {
                            avatar = "";
                        }
                    } else {
                        avatar = "";
                    }


                    BusinessUtils.setSalerAvatar(avatar);
                    if (titleView != null) titleView.setImageView(avatar);

                } catch (Exception e) {
                    if (titleView != null) titleView.setImageView("");
                }
            }
        } else {
            if (titleView != null) titleView.setImageView(R.drawable.menu_ic_store);
        }
    }

    @Override
    public void completePromotionProduct(RespPromotionEntity bean, ResponseStatus status) {
        promotionEntity = null;
        if (ResponseStatus.isSucceed(status)) {
            if (bean.code == Constants.COMPLETE) {
                promotionEntity = bean;
                // Only a complete response is stored and passed to HomeControl. A failure leaves
                // promotionEntity null after the reset above.
                mHomeControl.promotion(promotionEntity.data);
            } else {
                showMessage(bean.msg);
            }
        } else {
            showMessage(bean.msg);
        }

        refreshFinish();
    }

    private void refreshFinish() {
        if (pullToRefresh != null) {
            pullToRefresh.finishRefreshing();
        }
    }

    private void fillPromotionData() {
        // Pushes the stored promotion response, which may be null, into the header.
        headerViewHome.setPromotionData(promotionEntity);
    }


    @Override
    public void completeFloor(ResFloorEntity bean, ResponseStatus status) {
        hideLoadingView();
        // The load status is recorded before any result check, so HomeControl counts this floor as
        // answered even when the code reports a failure.
        if (bean.data != null) {
            mHomeControl.setLoadSttus(bean.data.reqType);
        }
        // The first floor response of a round clears the rows and starts a new id builder. Because
        // refresh is set to false further down, the second floor response appends to the list. The
        // exception is a first response with null data: it returns early and leaves refresh set,
        // so the next floor response clears again.
        if (refresh) {
            stringBuilder = new StringBuilder();
            adapter.setNewData(null);
        }
        if (bean.data == null) return;

        if (ResponseStatus.isSucceed(status)) {

            if (bean.code == Constants.COMPLETE) {
                // reqType 1 marks the first (upper) floor request. HomeControl is told which of
                // the two it is handling.
                boolean isfirst = bean.data.reqType == 1 ? true : false;
                mHomeControl.dealSubjectData(bean.data.resourceRespList, isfirst);

            } else {
                showMessage(bean.msg);
            }

        } else {
            showMessage(bean.msg);
        }


        if (refresh) {
            refreshFinish();
        }
        refresh = false;

        if (isRecommendRefresh) {
            return;
        }
        // Starts recommendations once both floors and the live timeline are finished.
        // subjectComplete switches load-more to the recommendation branch.
        if (mHomeControl.isFloorLoad() && mHomeControl.isLiveTimeFinsh()) {
            isRecommendRefresh = true;
            subjectComplete = true;
            resetRecommend();
            getRecommendReq();
        }


    }

    @Override
    public void completeLiveTimeline(RespLiveTimeline bean, ResponseStatus status) {

        if (ResponseStatus.isSucceed(status)) {
            if (bean.code == Constants.COMPLETE) {
                if (adapter != null) {
                    // The adapter's live timeline is reset before HomeControl receives the new
                    // data.
                    adapter.resetLiveTimeLine();
                }
                mHomeControl.livePromotion(bean);
            }
        }

        // Same trigger as in completeFloor: if the floors are already loaded, this callback starts
        // the recommendation round.
        if (!isRecommendRefresh && mHomeControl.isFloorLoad()) {
            isRecommendRefresh = true;
            subjectComplete = true;
            resetRecommend();
            getRecommendReq();
        }

        refreshFinish();
    }


    private void resetRecommend() {
        // Page 1, with first-page handling switched on.
        recommendIndex = 1;
        recommendRefresh = true;
        isRecommendRefresh = false;
    }

    public void getRecommendReq() {
        if (recommendPresent == null) return;

        // Sends the ids gathered from the floors and the current page number. The first argument,
        // 5, is passed as it stands.
        recommendPresent.loadSearchRecommend(5,
                getMerchandiseIds(), recommendIndex);
    }

    private void dealSubjectList(RespSubjectEntity bean) {
        if (bean == null) return;
        List<RespSubjectEntity.SpecialTopicListBean> specialTopicList = bean.data.specialTopicList;
        if (specialTopicList == null || specialTopicList.isEmpty()) {
            return;
        } else {
            if (refresh && !specialTopicList.isEmpty()) {
                hasMore();
            }
            // Appends the current subjectList, not the topics in this response, and re-enables
            // load-more first when a refresh is in progress.
            adapter.addData(subjectList);
        }
    }

    private void hasMore() {
        // Turns load-more on and removes the bottom margin that setNoMore adds.
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
        changePullToRefreshBottom(false);
    }

    /**
     * Expands each topic into rows. A non-empty title adds a title row. Style 2 and style 6 add a
     * banner row (item type 1) and then products as type 3. Style 3 adds the banner only, and
     * style 4 adds products as type 2 with no banner. Any other style yields just the title row.
     */
    private void dealSubjectData(List<RespSubjectEntity.SpecialTopicListBean> specialTopicListBeans) {
        for (int j = 0; j < specialTopicListBeans.size(); j++) {
            RespSubjectEntity.SpecialTopicListBean bean = specialTopicListBeans.get(j);
            List<HomeProductBean> merchandiseList = bean.merchandiseList;
            //是否普通专题
            int specialtopicStyle = bean.specialtopicStyle;
            String image = bean.image;
            String specialtopicId = bean.specialtopicId;
            String title = bean.title;


            if (!TextUtils.isEmpty(title)) {
                HomeTitleBean homeTitleBean = new HomeTitleBean(title);
                subjectList.add(homeTitleBean);
            }
            HomeTitleBean beans = new HomeTitleBean();
            beans.imageUrl = image;

            beans.id = specialtopicId;
            beans.setItemType(1);
            beans.specialtopicStyle = specialtopicStyle;

            if (specialtopicStyle == 2) {

                subjectList.add(beans);

                subjectList.addAll(dealDataType(merchandiseList, 3));

            } else if (specialtopicStyle == 3) {
                subjectList.add(beans);

            } else if (specialtopicStyle == 4) {
                subjectList.addAll(dealDataType(merchandiseList, 2));
            } else if (specialtopicStyle == 6) {
                subjectList.add(beans);
                subjectList.addAll(dealDataType(merchandiseList, 3));
            }

        }

    }

    /**
     * Changes the beans in place and returns the same list, not a copy.
     */
    private List<HomeProductBean> dealDataType(List<HomeProductBean> dataList, int type) {

        HomeProductBean bean;
        for (int i = 0; i < dataList.size(); i++) {
            bean = dataList.get(i);

            if (type == 3) {
                // Type-3 rows get their column slot within groups of three: indexes 0, 1, 2, 3, 4
                // become locations 0, 1, 2, 0, 1.
                bean.setLocation(i % 3);
            }

            if (type == 2 || type == 3) {
                // Only type 2 and type 3 products add their ids to the recommendation exclusion
                // builder; type-4 recommendation rows do not. This requires stringBuilder to have
                // been created by completeFloor.
                stringBuilder.append(bean.merchandiseId).append(",");
            }

            bean.setItemType(type);

        }

        return dataList;
    }

    private void loadMoreFinish() {
        if (pullToRefresh != null) {
            pullToRefresh.finishLoadmore();
        }
    }

    /**
     * When there is nothing more to load, a 45 dp bottom margin is added to the list; otherwise
     * the margin is removed.
     */
    private void changePullToRefreshBottom(boolean isnoMore) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pullToRefresh.getLayoutParams();
        if (isnoMore) {
            params.setMargins(0, 0, 0, YHDXUtils.dip2px(45f));
        } else {
            params.setMargins(0, 0, 0, 0);
        }
        pullToRefresh.setLayoutParams(params);
    }

    private void setNoMore() {
        // Disables both automatic and manual load-more. hasMore is the only way they come back,
        // through a new refresh or a first recommendation page.
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
        changePullToRefreshBottom(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches both presenters, drops the adapter's promotion, turns off the EventHub
        // subscriptions and the location callback, and unbinds last, after which the bound view
        // fields must not be used.
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (recommendPresent != null) {
            recommendPresent.detach();
        }
        if (adapter != null) {
            adapter.clearHomePromotion();
        }
        // Turns off the subscriptions that the field initializers below registered when the
        // fragment was constructed.
        EventHub.deactivate(this);
        LocationEngine.getInstante().unRegister(this);
        bind.unbind();
    }

    /**
     * 定位
     */
    private void initLocation() {
        // The title city is cleared before registering. If location has not succeeded, the default
        // city is used. Only a non-null city starts the refresh; otherwise the first load waits
        // for changeNotify.
        locationMode("");
        LocationEngine.getInstante().register(this);
        if (!LocationEngine.getInstante().isLocationSucceed()) {
            LocationEngine.getInstante().defaltCity();
        }
        CityEntity city = LocationEngine.getInstante().getCity();
        if (city != null) {
            lastCity = StringUtils.builderCityName(city.getName());
            locationMode(lastCity);
            // Starting the refresh triggers onRefresh, which calls refreshReq.
            pullToRefresh.startRefresh();
        }
    }


    public void locationMode(String address) {
        titleView.setCity(address);
    }

    @Override
    public void changeNotify(CityEntity cityEntity) {
        if (cityEntity == null) return;
        Logger.e(TAG, "changeNotify");
        String city = StringUtils.builderCityName(cityEntity.getName());
        // Ignores empty names and names equal to lastCity. For example, with lastCity "A", a
        // notification that builds to "A" does nothing, while "B" updates the title, scrolls to
        // the top and reloads.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        if (!TextUtils.isEmpty(lastCity) && lastCity.equals(city)) {
            return;
        }
        lastCity = city;
        Logger.e(TAG, "changeNotify" + city);
        locationMode(city);
        moveToTop();
        refreshReq();
    }

    public String getMerchandiseIds() {
        // Drops the trailing comma: "101,102," becomes "101,102", and an empty builder gives "".
        String result = stringBuilder.toString();
        String ids = "";
        if (result.length() > 0) {
            ids = result.substring(0, result.length() - 1);
        }
        return ids;
    }

    /**
     * Each subscriber below is registered by its field initializer when the fragment is
     * constructed and deactivated in onDestroyView. This one puts a non-empty hot word into the
     * search box.
     */
    private EventHub.Subscriber<SearchHotWordMsg> hotWordSubscriber =new EventHub.Subscriber<SearchHotWordMsg>() {
        @Override
        public void onPublish(SearchHotWordMsg event) {
            String hotWord = event.hotWord;
            if(titleView!=null &&!TextUtils.isEmpty(hotWord)) {

                titleView.setSearchView(hotWord);
            }
        }
    }.subsribe();

    private EventHub.Subscriber<VIPStatusMsg> vipStatusMsgSubscriber =new EventHub.Subscriber<VIPStatusMsg>() {
        @Override
        public void onPublish(VIPStatusMsg event) {
            // Only the SUPRE_VIP status triggers a full reload.
            if(event.status==VIPStatusMsg.SUPRE_VIP){
                refreshReq();
            }
        }
    }.subsribe();

    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber =new EventHub.Subscriber<InviteCodeBindSuccess>() {
        @Override
        public void onPublish(InviteCodeBindSuccess event) {
            // Reloads the feed only when the invite-code bind reports success.
            if(event.status){
                refreshReq();
            }
        }
    }.subsribe();

    @Override
    public void completeLoad(List<HomeBean> subjectList) {

        // Empties the old list, then adopts the list HomeControl passes in, so subjectList and the
        // adapter's data come from that same list afterwards.
        this.subjectList.clear();
        this.subjectList = subjectList;
        adapter.replaceData(this.subjectList);
    }

    private EventHub.Subscriber<ChangeCityMsg> changeCityMsg = new EventHub.Subscriber<ChangeCityMsg>() {
        @Override
        public void onPublish(ChangeCityMsg event) {
            // Reloads on every city change message, unlike changeNotify, which skips repeats of
            // lastCity.
            refreshReq();
        }
    }.subsribe();

    private EventHub.Subscriber<HomeCountDownMsg> homeCountDownMsg = new EventHub.Subscriber<HomeCountDownMsg>() {
        @Override
        public void onPublish(HomeCountDownMsg event) {
            // Countdown finishes are debounced to one promotion request per 500 ms. For example,
            // finishes at t = 0, 200 and 700 ms request at 0 and 700 only.
            if (event.countDownFinish && System.currentTimeMillis() - lastTime > 500 && mPresenter != null) {
                mPresenter.getPromotionProduct();
                lastTime = System.currentTimeMillis();
            }
        }
    }.subsribe();

    /**
     * Running sum of vertical scroll deltas, compared with mHeight. It is set back to 0 by
     * moveToTop and by the discover-tab message.
     */
    private int mScrollDistance;
    //第一次进来，底部应该显示旧图标，此处为true
    public boolean mChangeBottomIconToNew = false;
    /**
     * Starting true means the first scroll below the threshold publishes nothing, since the old
     * icon is already assumed to be showing.
     */
    private boolean mChangeBottomIconToOld = true;
    private EventHub.Subscriber<DiscoverTabScrollToTopMsg> discoverTabScrollToTopMsg = new EventHub.Subscriber<DiscoverTabScrollToTopMsg>() {

        @Override
        public void onPublish(DiscoverTabScrollToTopMsg event) {
            // Index 1 scrolls the list to the top and resets the icon flags without publishing a
            // BottomMenuChangeMsg, unlike moveToTop.
            if (event.index == 1) {
                recyclerView.scrollToPosition(0);
                mScrollDistance = 0;
                mChangeBottomIconToNew = false;
                mChangeBottomIconToOld = true;
            }
        }
    }.subsribe();
}
