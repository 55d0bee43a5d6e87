/*
 * Shows the home screen: a two-column grid of feed items under a header view, with pull-to-refresh
 * and paged load-more. A refresh, triggered by pull, location, city change, login, VIP or
 * invite-code events, fires the head, promotion, upper and lower floor, and live-timeline requests
 * through the home presenter. Floor responses are turned into list items by HomeControl, which
 * hands the built list back through completeLoad. Once the floors and the live timeline have
 * finished, the recommendation phase starts. Each recommendation page is then appended after the
 * floor items, and load-more keeps fetching pages until an empty one arrives.
 */
package com.pritefen.live.ui.home;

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

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ChangeCityMsg;
import com.pritefen.live.common.event.msg.HomeCountDownMsg;
import com.pritefen.live.common.event.msg.InviteCodeBindSuccess;
import com.pritefen.live.common.event.msg.LoginStatusUpdate;
import com.pritefen.live.common.event.msg.VIPStatusMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.FloatViewEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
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
import com.pritefen.live.ui.home.adapter.HomeAdapter;
import com.pritefen.live.ui.home.contract.HomeContract;
import com.pritefen.live.ui.home.presenter.HomePresenter;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.recommend.RecommedContract;
import com.pritefen.live.ui.recommend.RecommedPresenter;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.UIHandlerUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.HeaderViewHome;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View,RecommedContract.View, LocationEngine.LocationCallback,
        HomeControl.CompleteLoadCallBack {
    // item 类型
    private static final int TYPE_SUBJECT = 1;
    private static final int TYPE_SHOP = 2;
    private static final int TYPE_PACKAGE = 3;
    private static final int TYPE_LIVEROOM = 4;
    /**
     * Special-topic style value that makes a clicked topic title open the subject page with its
     * image URL instead of the normal-topic flag.
     */
    public final int SUBJECT_TYPE_MUTI_ORDER = 6;
    private final int MAX_SUBJECT = 3;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    private Activity act;
    private HomeAdapter adapter;
    private HeaderViewHome headerViewHome;
    private HomeContract.Presenter mPresenter;
    private RecommedContract.Presenter recommendPresent;

    /**
     * Holds the item list last built by HomeControl; completeLoad replaces it with each newly
     * built list.
     */
    private List<HomeBean> subjectList;//专题数据
    /**
     * Per-page buffer for recommendation items: cleared before each page is built, then appended
     * to the adapter.
     */
    private List<HomeBean> recommendList;//推荐数据
    /**
     * False during the floor/subject phase and true once recommendations have started; onLoadMore
     * uses it to choose which request to page.
     */
    private boolean subjectComplete;
    private String TAG;
    /**
     * refresh makes the first floor response after a refresh clear the adapter; recommendRefresh
     * marks that the next recommendation page is the first one and needs a title item.
     */
    private boolean refresh, recommendRefresh;
    /**
     * Page numbers: refreshReq resets index to 1, and resetRecommend sets recommendIndex to 1,
     * which each handled recommendation page then increments.
     */
    private int index, recommendIndex;//页码
    /**
     * Collects comma-terminated merchandise ids for the recommendation request; it is recreated
     * only in completeFloor during a refresh, so it is null until then.
     */
    private StringBuilder stringBuilder;
    /**
     * Time of the last promotion re-request, used to throttle countdown-finish events to one per
     * 500 ms.
     */
    private long lastTime;

    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        act = getActivity();
        TAG = HomeFragment.class.getSimpleName();
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        bind = ButterKnife.bind(this, view);
        initView();
        initListeners();
        initData();
        return view;
    }

    private void initView() {
        initRecyclerView();
        initPullToRefreshView();
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        // The grid has 2 spans; the span lookup in initListeners decides how many of them each
        // item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(act, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter starts with no data; the header view is added as a fixed first row, and the
        // feed is filled later through replaceData/addData.
        adapter = new HomeAdapter(act,null);

        //headerview
        headerViewHome = new HeaderViewHome(act);
        adapter.addHeaderView(headerViewHome);

        recyclerView.setAdapter(adapter);
    }

    private void initPullToRefreshView() {
        // Turns off over-scroll display at the bottom and enables auto load-more for the first
        // load.
        pullToRefresh.setOverScrollBottomShow(false);
        hasMore();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void initListeners() {
        // With 2 spans: a live-room item gets 2/2 = 1 span (two per row); a package item gets
        // max(1, 2/3 = 0) = 1 span; every other type and any position with no item (getItem
        // returns null) spans the full row of 2.
        adapter.setSpanSizeLookup((gridLayoutManager, position) -> {
            int spanCount = gridLayoutManager.getSpanCount();
            HomeBean item = adapter.getItem(position);
            if (item == null) {
                return spanCount;
            }
            int type = item.getItemType();
            if (type == TYPE_LIVEROOM) {
                return spanCount / 2;
            } else if (type == TYPE_PACKAGE) {
                return Math.max(1, spanCount / 3);
            } else {
                return spanCount;
            }
        });

        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A zero delay still posts the work to the main looper. refreshReq therefore runs
                // after the current call stack returns. This includes initData, so a startRefresh
                // issued from initLocation would find the presenters already created.
                new Handler().postDelayed(() -> {
                    Logger.d("homeIndex","pullToRefresh refreshReq");
                    refreshReq();
                    //首页刷新的时候也刷新一下悬浮窗数据
                    FloatViewEngine.getInstance().getFloatViewData();
                }, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(() -> {
                    // Subject phase: another subject page is requested only when index is above 1;
                    // otherwise loading stops and load-more is disabled.
                    if (!subjectComplete) {
                        if (index > 1) {
                            mPresenter.getSubjectList(index);
                        } else {
                            loadMoreFinish();
                            setNoMore();
                        }
                    } else {
                        // Recommendation phase: recommendIndex exceeds 1 only after
                        // handleRecommend has appended at least one page. Clearing
                        // recommendRefresh marks the request as a follow-up page, so no new title
                        // item is added.
                        if (recommendIndex > 1) {
                            recommendRefresh = false;
                            getRecommendReq();
                        } else {
                            loadMoreFinish();
                            setNoMore();
                        }
                    }
                }, 0);
            }
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            HomeBean item = (HomeBean) adapter1.getItem(position);
            if (item == null) {
                return;
            }
            // Product items of types 1 to 3 open the product detail with source code 5, and
            // live-room items (4) open it with code 2 after a click statistic. Every product
            // click, including other types, then records the common recommendation events.
            if(item instanceof HomeProductBean){
                String merchandiseId = ((HomeProductBean) item).merchandiseId;
                switch (item.getItemType()){
                    case 3:
                    case 2:
                    case 1:
                        LiveUtilsEngine.getInstante().setLiveAttribute("","","recommend","");
                        ProductDetailThirdActivity.gotoActivity(act,merchandiseId,5);
                        break;
                    case 4:
                        DataStatisticsEngine.getInstance().clickHomeRecommendDetails(merchandiseId);//统计直播点击推荐商品
                        LiveUtilsEngine.getInstante().setLiveAttribute("","","recommend","");//推荐点击商品直播间来源归类到推荐
                        LiveUtilsEngine.getInstante().setLiveAttribute("","","recommend","");//推荐商品详情动态直播间来源归类到推荐
                        ProductDetailThirdActivity.gotoActivity(act,merchandiseId,2);
                        break;
                }
                DataStatisticsEngine.getInstance().enterCommonRecommendDetail("eIndexRecmd", merchandiseId);
                YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),"recmd_event", new HashMap<String, Object>(){{
                    put("productID_var", merchandiseId);
                }});
            }else if(item instanceof HomeTitleBean){
                //判断当前item是否可以点击（目前只是标题可以点击）
                if(item.getItemType() == TYPE_SUBJECT){
                    HomeTitleBean homeTitleBean = (HomeTitleBean) item;
                    String specialtopicId = homeTitleBean.id;
                    if(homeTitleBean.specialtopicStyle == SUBJECT_TYPE_MUTI_ORDER){
                        Bundle bundle = new Bundle();
                        bundle.putString("specialTopicId",specialtopicId);
                        bundle.putString("subjectImageUrl",homeTitleBean.imageUrl);
                        ShoppingSubjectActivity.gotoActivity(getContext(),bundle);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("specialTopicId",specialtopicId);
                        bundle.putBoolean("isNormalSubject",true);//专题活动页
                        ShoppingSubjectActivity.gotoActivity(getContext(),bundle);
                    }
                }
            }
        });

    }

    /**
     * Does nothing when there is no data. scrollToPositionWithOffset(0, 0) follows
     * scrollToPosition so the first row ends up aligned flush with the top rather than merely
     * visible.
     */
    public void moveToTop(){
        if(adapter == null || adapter.getData().isEmpty()){
            return;
        }
        recyclerView.scrollToPosition( 0 );
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset( 0,0 );
    }

    /**
     * 刷新数据 定位、下拉刷新
     */
    private void refreshReq() {
        if (mPresenter != null) {
            mPresenter.detach();
            if (recommendPresent != null) {
                recommendPresent.detach();
            }
            refresh = true;
            index = 1;
            subjectComplete = false;
            mHomeControl.resetFloorload();
            resetRecommend();
            mPresenter.getHomeHead();
            mPresenter.getPromotionProduct();
            mPresenter.getUpFloorResourc();
            mPresenter.getDownFloorResourc();
            mPresenter.getLiveTimeline();
        }
        // The hot-search-word request runs whether or not the presenter exists.
        HomeUtils.getInstance().getSearchHotWord();
    }

    private HomeControl mHomeControl;
    @Override
    public void initData() {
        mHomeControl = new HomeControl();
        mHomeControl.setCompleteLoadCallBack(this);//设置数据回调
        loadingView.setActionOnClickListener(v -> {
            if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                Logger.d("homeIndex","loadingView refreshReq");
                refreshReq();
            }
        });
        loadingView.prepareLoading().show();
        subjectList = new ArrayList<>();
        recommendList = new ArrayList<>();
        initLocation();
        if (mPresenter == null){
            mPresenter = new HomePresenter(this);
        }
        if (recommendPresent == null) {
            recommendPresent = new RecommedPresenter(this);
        }
        Logger.d("homeIndex","initLocation");
    }

    @Override
    public void onResume() {
        super.onResume();

        // 返回首页后继续之前的倒计时
        if (headerViewHome != null)headerViewHome.onResume();
        if (adapter != null) {
            adapter.startCountDown();
        }
        // The avatar is set up once per fragment: if user info is still empty, it is requested
        // instead, and a later onResume or dealHomeHead sets the avatar.
        if(!isSetPortrait) {
            if (UserInfoEngine.getInstante().isEmpty()) {
                UserInfoEngine.getInstante().request();
            } else {
                setSalerAvatar();
                isSetPortrait = true;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.e(TAG, "hidden::" + hidden);
        if (headerViewHome != null) {
            if (hidden) {
                headerViewHome.onStop();
            } else {
                headerViewHome.onResume();
            }
        }
        if (adapter == null) {
            return;
        }
        if (!hidden) {
            adapter.startCountDown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.e(TAG, "isVisibleToUser::" + isVisibleToUser);

    }

    @Override
    public void onStop() {
        super.onStop();
        if (headerViewHome != null)headerViewHome.onStop();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.cancelCountDown();
        }
    }

  @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {
        this.recommendPresent = presenter;
    }

    @Override
    public void completeRecommend(ResCategoryListEntity entity, ResponseStatus responseStatus) {
        isRecommendReq = false;
        if (ResponseStatus.isSucceed(responseStatus)) {
            if (entity.code == Constants.COMPLETE) {
                handleRecommend(entity);
            } else {
                showMessage(entity.msg);
            }
        } else {
            showMessage(entity.msg);
        }
        loadMoreFinish();
    }

    /**
     * An empty page ends paging through setNoMore. On the first page, load-more is re-enabled, the
     * adapter gets the current item count, and a title item is queued. The second check adds a
     * title only when neither the adapter nor the buffer already holds a HomeTitleBean, so at most
     * one is added here. Items are tagged as live rooms (one span each) before being appended.
     */
    private void handleRecommend(ResCategoryListEntity entity) {
        if(entity==null){
            return;
        }
        ResCategoryListEntity.DataBean data = entity.data;
        if(data==null){
            return;
        }
        List<HomeProductBean> data1 = data.data;
        if (isNullOrEmpty(data1)) {
            setNoMore();
            return;
        }
        if (!recommendList.isEmpty()) {
            recommendList.clear();
        }
        if (recommendRefresh && !isNullOrEmpty(data1)) {
            hasMore();
            adapter.setCount(adapter.getData().size());
            recommendList.add(new HomeTitleBean("为你推荐"));
            Logger.d("homeTag", "添加头部 isNull recommendRefresh：" + recommendRefresh);
        } else {
            Logger.d("homeTag", "不添加头部 recommendRefresh：" + recommendRefresh);
        }
        if (mHomeControl.isHomeTitleBean(adapter.getData())) {//先从当前的推荐adapter寻找是否已存在头部，不存在在添加
            Logger.d("homeTag", "添加头部 not find recommendList：" + recommendRefresh);
        } else {
            if (mHomeControl.isHomeTitleBean(recommendList)) {//再从当前的推荐数据源中尝试是否有了头item,
                Logger.d("homeTag", "添加头部 not find recommendList：" + recommendRefresh);
            }else {
                recommendList.add(new HomeTitleBean("为你推荐"));
                Logger.d("homeTag", "添加头部 find recommendList：" + recommendRefresh);
            }
        }
        recommendList.addAll(dealDataType(data1, TYPE_LIVEROOM));
        Logger.d("homeTag", "addAll  recommendList：" + recommendList.toString());
        adapter.addData(recommendList);
        Logger.d("homeTag", "addAll  adapter：" + adapter.getData().toString());
        // Advancing the page number is what lets onLoadMore request the next recommendation page.
        recommendIndex++;
    }

    private boolean isNullOrEmpty(List<HomeProductBean> data1) {
        return data1 == null || data1.isEmpty();
    }


    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public Context contextView() {
        return act;

    }


    private RespHomeHeadEntity homeHeadEntity;

    @Override
    public void completeHomeHead(RespHomeHeadEntity respHomeHeadEntity, ResponseStatus responseStatus) {
        homeHeadEntity = null;
        hideLoadingView();
        if (ResponseStatus.isSucceed(responseStatus)) {
            if (respHomeHeadEntity.code == Constants.COMPLETE) {
                homeHeadEntity = respHomeHeadEntity;
            } else {
                showMessage(respHomeHeadEntity.msg);
            }
        } else {
            showMessage(respHomeHeadEntity.msg);
        }
        dealHomeHead();
        refreshFinish();
    }

    /**
     * Fills the header only when the response carried data, then marks the avatar as set so
     * onResume does not repeat it.
     */
    private void dealHomeHead() {
        if (homeHeadEntity == null) {
            return;
        }
        if(homeHeadEntity.data==null){
            return;
        }
        headerViewHome.setData(homeHeadEntity);
        isSetPortrait=true;
        setSalerAvatar();
    }


    /**
     * Set once the seller avatar has been applied, from dealHomeHead or onResume.
     */
    private boolean isSetPortrait;

    /**
     * Only for valid users. If the user page entity is missing, it is requested and the method
     * returns. Partners use their own avatar, and VIPs with a leader name use the leader avatar.
     * Anyone else gets the empty string passed to BusinessUtils.
     */
    private void setSalerAvatar() {
        if(LoginEngine.isValidUser()) {
            if(UserInfoEngine.getInstante().getMyPageEntity()==null){
                UserInfoEngine.getInstante().request();
                return;
            }
            try {
                String imgUrl = "";
                boolean partner = BusinessUtils.isPartner();
                if (partner) {
                    imgUrl = UserInfoEngine.getInstante().getMyPageEntity().avatar;
                } else if (BusinessUtils.isVIP() && !TextUtils.isEmpty(UserInfoEngine.getInstante().getMyPageEntity().leaderName)) {
                    imgUrl = UserInfoEngine.getInstante().getMyPageEntity().leaderAvatar;
                }
                BusinessUtils.setSalerAvatar(imgUrl);
            } catch (Exception ee) {
            }
        }
    }

    private RespPromotionEntity promotionEntity;

    /**
     * Stores the response only on success with the complete code, and hands its data to
     * HomeControl; the countdown subscriber below re-triggers this request.
     */
    @Override
    public void completePromotionProduct(RespPromotionEntity respPromotionEntity, ResponseStatus responseStatus) {
        promotionEntity = null;
        if (ResponseStatus.isSucceed(responseStatus)) {
            if (respPromotionEntity.code == Constants.COMPLETE) {
                promotionEntity = respPromotionEntity;
                mHomeControl.promotion(promotionEntity.data);
            } else {
                showMessage(respPromotionEntity.msg);
            }
        } else {
            showMessage(respPromotionEntity.msg);
        }
        refreshFinish();
    }

    private void refreshFinish() {
        if (pullToRefresh != null) {
            pullToRefresh.finishRefreshing();
        }
    }

    @Override
    public void completeFloor(ResFloorEntity entity, ResponseStatus responseStatus) {
        hideLoadingView();
        if(entity.data==null){
            return;
        }
        mHomeControl.setLoadSttus(entity.data.reqType);
        if (refresh) {
            stringBuilder = new StringBuilder();
            adapter.setNewData(null);
        }
        if (ResponseStatus.isSucceed(responseStatus)) {
            if (entity.code == Constants.COMPLETE) {
                // A request type of 1 is passed to dealSubjectData as the "more" request.
                boolean isMoreReq = entity.data.reqType == 1;
                //请求解析数据
                mHomeControl.dealSubjectData(entity.data.resourceRespList, isMoreReq);
            } else {
                showMessage(entity.msg);
            }
        } else {
            showMessage(entity.msg);
        }
        if (refresh) {
            refreshFinish();
        }

        refresh = false;
        // Recommendations start only once, when all floors have loaded and the live timeline is
        // done; isRecommendRefresh blocks a second start within the same refresh.
        if (!isRecommendRefresh && mHomeControl.isFloorLoad() && mHomeControl.isLiveTimeFinsh()) {
            //刷新数据
            subjectComplete = true;
            resetRecommend();
            isRecommendRefresh = true;
            getRecommendReq();
        }
    }

    @Override
    public void completeLiveTimeline(RespLiveTimeline entity, ResponseStatus responseStatus) {
        if (ResponseStatus.isSucceed(responseStatus) && entity.code == Constants.COMPLETE) {
            //分时给直播首页 刷新数据
            if (adapter != null) {
                adapter.resetLiveTimeLine();
            }
            mHomeControl.livePromotion(entity);
        }
        if (!isRecommendRefresh && mHomeControl.isFloorLoad()) {
            //刷新数据
            subjectComplete = true;
            resetRecommend();
            isRecommendRefresh = true;
            getRecommendReq();
        }
        refreshFinish();
    }


    /**
     * isRecommendRefresh marks that the recommendation phase was started for the current refresh;
     * isRecommendReq marks a recommendation request in flight.
     */
    private boolean isRecommendRefresh;
    private boolean isRecommendReq;

    private void resetRecommend() {
        // resetRecommend clears isRecommendRefresh, and both callers set it true again right
        // after, so this flag reset matters only for refreshReq.
        recommendIndex = 1;
        recommendRefresh = true;
        isRecommendRefresh = false;
    }

    /**
     * Skips the call while a request is in flight; the flag is cleared in completeRecommend and
     * onDestroyView. The request carries the collected merchandise ids and the current page.
     */
    public void getRecommendReq() {
        if (isRecommendReq) {
            return;
        }
        isRecommendReq = true;
        if (recommendPresent != null)
            recommendPresent.loadSearchRecommend( 5, getMerchandiseIds(),recommendIndex);
    }

    /**
     * Drops the trailing comma: a builder holding "12,34," gives "12,34", and an empty builder
     * gives "". Requires completeFloor to have created the builder.
     */
    public String getMerchandiseIds() {
        String result = stringBuilder.toString();
        if (result.length() > 0)
            result = result.substring(0, result.length() - 1);
        else
            result = "";
        return result;
    }

    private void hasMore() {
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
    }

    /**
     * Changes the given list in place and returns it. Package items get a position cycling 0, 1, 2
     * (item 4 gets 4 % 3 = 1); only shop and package items add their id plus a comma to the id
     * builder.
     */
    private List<HomeProductBean> dealDataType(List<HomeProductBean> tuanList, int type) {
        for (int i = 0; i < tuanList.size(); i++) {
            HomeProductBean homeProductBean = tuanList.get(i);
            if (type == TYPE_PACKAGE) {
                homeProductBean.setLocation(i % 3);
            }
            if (type == TYPE_SHOP || type == TYPE_PACKAGE) {
                stringBuilder.append(homeProductBean.merchandiseId).append(",");
            }
            homeProductBean.setItemType(type);
        }
        return tuanList;
    }

    private void loadMoreFinish() {
        if (pullToRefresh != null) {
            pullToRefresh.finishLoadmore();
        }
    }

    private void changePullToRefreshBottom(boolean padding) {
        // The cast assumes pullToRefresh sits in a RelativeLayout; padding adds a 5 dp bottom
        // margin, shown when there is nothing more to load.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pullToRefresh.getLayoutParams();
        if (padding) {
            layoutParams.setMargins(0, 0, 0, YHDXUtils.dip2px(5.0F));
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        pullToRefresh.setLayoutParams(layoutParams);
    }

    /**
     * Turns off auto and manual load-more; hasMore turns them back on at the next first
     * recommendation page.
     */
    private void setNoMore() {
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);

        changePullToRefreshBottom(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        if (recommendPresent != null) {
            recommendPresent.detach();
        }
        isRecommendReq = false;

        if (adapter != null) {
            adapter.clearHomePromotion();
        }

        EventHub.deactivate(this);
        LocationEngine.getInstante().unRegister(this);
        bind.unbind();
    }

    /**
     * Registers for location changes, falls back to the default city when location has not
     * succeeded, and starts the first refresh only when a city is available; lastCity is recorded
     * so changeNotify ignores the same city later.
     */
    private void initLocation() {
        LocationEngine.getInstante().register(this);
        if (!LocationEngine.getInstante().isLocationSucceed()) {
            LocationEngine.getInstante().defaltCity();
        }
        CityEntity city = LocationEngine.getInstante().getCity();
        if (city != null) {
            lastCity = StringUtils.builderCityName(city.getName());
            pullToRefresh.startRefresh();
        }
    }


    private String lastCity = "";

    @Override
    public void changeNotify(CityEntity entity) {
        Logger.d("homeIndex","changeNotify");
        if (entity == null) {
            return;
        }
        Logger.e(TAG, "changeNotify");
        String city = StringUtils.builderCityName(entity.getName());
        if (TextUtils.isEmpty(city)) {
            return;
        }

        if (TextUtils.isEmpty(lastCity) || !lastCity.equals(city)) {
            lastCity = city;
            Logger.e(TAG, "changeNotify" + lastCity);
            //进行首页的数据刷新功能
            moveToTop();
            Logger.d("homeIndex","changeNotify refreshReq");
            refreshReq();
        }
    }

    /**
     * The subscribers are created and subscribed when the fragment instance is constructed, and
     * EventHub.deactivate in onDestroyView ends their delivery. This one refreshes only for the
     * SUPRE_VIP status.
     */
    private EventHub.Subscriber<VIPStatusMsg> vipStatusMsgSubscriber = new EventHub.Subscriber<VIPStatusMsg>() {
        @Override
        public void onPublish(VIPStatusMsg msg) {
            if (msg.status == VIPStatusMsg.SUPRE_VIP) {
                refreshReq();
            }
        }
    }.subsribe();

    private EventHub.Subscriber<InviteCodeBindSuccess> inviteCodeBindSuccessSubscriber = new EventHub.Subscriber<InviteCodeBindSuccess>() {
        @Override
        public void onPublish(InviteCodeBindSuccess msg) {
            // Refreshes only when the invite-code binding reports success.
            if (msg.status) {
                refreshReq();
            }
        }
    }.subsribe();

    private EventHub.Subscriber<ChangeCityMsg> changeCityMsg = new EventHub.Subscriber<ChangeCityMsg>() {
        @Override
        public void onPublish(ChangeCityMsg msg) {
            refreshReq();
        }
    }.subsribe();


    private EventHub.Subscriber<LoginStatusUpdate> mLoginStatusUpdate = new EventHub.Subscriber<LoginStatusUpdate>() {
        @Override
        public void onPublish(LoginStatusUpdate msg) {
            // 延迟后刷新
            UIHandlerUtils.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshReq();
                }
            }, 1000);
        }
    }.subsribe();

     private EventHub.Subscriber<HomeCountDownMsg> homeCountDownMsg = new EventHub.Subscriber<HomeCountDownMsg>() {
        @Override
        public void onPublish(HomeCountDownMsg msg) {
            // Throttled to one promotion request per 500 ms: a second finish event 300 ms after
            // the first is ignored, while one 600 ms later goes through.
            if (msg.countDownFinish && (System.currentTimeMillis() - lastTime) > 500 && mPresenter != null) {
                mPresenter.getPromotionProduct();
                lastTime = System.currentTimeMillis();
            }
        }
    }.subsribe();

    @Override
    public void completeSubjectList(RespSubjectEntity respSubjectEntity, ResponseStatus responseStatus) {

    }

    @Override
    public void completeNewRecommends(boolean refresh, boolean lastPage,RespRecommendMerchandiseNewEntity entity) {

    }

    @Override
    public void completeRecommeds(boolean paraNewModel, boolean lastPage, ReseRecommendMerchandiseEntity resReommendEntity) {

    }

    @Override
    public void completeLoad(List<HomeBean> homeBeans) {
        subjectList.clear();
        subjectList = homeBeans;
        adapter.replaceData(subjectList);
    }

    @Override
    public void detach() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void alertMessage(String message, String message1, String link, String text) {

    }
}
