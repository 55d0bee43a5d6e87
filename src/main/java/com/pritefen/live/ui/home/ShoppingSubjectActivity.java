/*
 * Shows one shopping topic page: it reads the topic id and display flags from the launching Intent
 * and asks a SubjectDetailPresenter for the topic content. It flattens each returned entry into
 * HomeBean rows in a six-span grid and sends row taps to product pages, nested topics, live rooms,
 * web pages or coupon claims. The presenter's View callbacks refill the shared dataList and
 * adapter and switch the loading view. Cart buttons on rows fetch spec data and open one of two
 * spec dialogs. An event subscriber keeps the bottom bar's cart count current until onDestroy.
 */
package com.pritefen.live.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.analysys.AnalysysAgent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ShoppingCarCountMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.YiGuanAnalysisEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.HomeSkipEntity;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;
import com.pritefen.live.protocol.entity.resp.RespHomeShareEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespShareSubjectEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectDetailEntity;
import com.pritefen.live.protocol.entity.resp.SubjectDetailCouponEntity;
import com.pritefen.live.protocol.entity.resp.SubjectDetailEntity;
import com.pritefen.live.protocol.entity.resp.SubjectSpecialTopicImageEntity;
import com.pritefen.live.ui.dialog.NewSingleSpecSelectDialog;
import com.pritefen.live.ui.dialog.SelectorInviteShareDialog;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.home.adapter.ShoppingSubjectAdapter;
import com.pritefen.live.ui.home.contract.HomeShareContract;
import com.pritefen.live.ui.home.contract.SubjectDetailContract;
import com.pritefen.live.ui.home.presenter.HomeSharePresenter;
import com.pritefen.live.ui.home.presenter.SubjectDetailPresenter;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.shopdialog.ShopMultItemDialog;
import com.pritefen.live.ui.shopdialog.view.ShopDialogBottomView;
import com.pritefen.live.ui.web.CommonWebViewActivity;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.PromotionTitleView;
import com.pritefen.live.view.productdetailview.ProductThirdBottomView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for both the topic-content presenter and the share presenter, and receives
 * cart-button taps from the adapter's rows.
 */
public class ShoppingSubjectActivity extends BaseActivity implements SubjectDetailContract.View, HomeShareContract.View, ShoppingSubjectAdapter.OnShoppingCarClickListener {
    private RecyclerView recyclerView;
    private LoadingView loadingView;
    private PullToRefreshView pullToRefresh;
    private PromotionTitleView promotionTitleView;
    private SubjectDetailContract.Presenter mPresenter;
    private ShoppingSubjectAdapter mAdapter;
    private List<HomeBean> dataList;
    private HomeShareContract.Presenter sharePresenter;
    private ProductThirdBottomView bottomView;
    private String subjectId;//专题id
    private String jumpUrl;
    private String bannerId;//分享的bannerId
    private Activity act;
    private RelativeLayout rlRoot;
    private SelectorInviteShareDialog shareDialog;//分享弹框
    private String topicTitle;//专题名称
    private String columnType;
    private ShopMultItemDialog shopMultItemDialog;
    /**
     * Set from the Intent before the layout is built; decides whether sharing is offered in the
     * title bar or in the bottom bar.
     */
    private boolean isNormalSubject;//是否是普通专题
    private NewSingleSpecSelectDialog newSingleSpecSelectDialog;

    /**
     * Built and subscribed during field initialisation, so cart-count messages arrive from
     * construction until onDestroy unsubscribes it. Messages that come before initView has set
     * bottomView, or that carry a null payload, are dropped.
     */
    public EventHub.Subscriber<ShoppingCarCountMsg> shoppingCarCountMsg = new EventHub.Subscriber<ShoppingCarCountMsg>(){
        @Override
        public void onPublish(ShoppingCarCountMsg messageEvent) {
            if (bottomView == null)
                return;
            if(messageEvent!=null){
                bottomView.setBottomViewNum(messageEvent.num);
            }
        }
    }.subsribe();

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read and the layout is set before calling super.onCreate, so these fields
        // already hold their values when the base class runs. An absent isNormalSubject extra
        // defaults to false, which leaves the bottom bar visible.
        act = this;
        subjectId = getIntent().getStringExtra("specialTopicId");
        columnType = getIntent().getStringExtra("columnType");
        bannerId = getIntent().getStringExtra("bannerId");
        isNormalSubject = getIntent().getBooleanExtra("isNormalSubject", false);
        setContentView(R.layout.activity_shopping_subject_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        pullToRefresh = (PullToRefreshView) findViewById(R.id.pullToRefresh);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        promotionTitleView = (PromotionTitleView) findViewById(R.id.promotionTitleView);
        rlRoot = (RelativeLayout)findViewById(R.id.rl_root);
        bottomView = findViewById(R.id.view_product_detail_bottom_shopping_subject);
        bottomView.setShareVisible();
        promotionTitleView.setBackgroundColor(getResources().getColor(R.color.color_1a1a1a));
        // Normal topics show the title bar's right-side control and hide the bottom bar; other
        // topics hide that control and show the bottom bar. Sharing is then reached through the
        // bottom bar's share listener instead.
        if(isNormalSubject){
            promotionTitleView.setRightVisibility();
            bottomView.setVisibility(View.GONE);
        }else{
            promotionTitleView.setRightInVisible();
            bottomView.setVisibility(View.VISIBLE);
        }
        initRecyclerView();
        initPullToRefreshView();
    }

    private void initRecyclerView() {
        // Six spans let a row split into 1, 2 or 3 equal columns of 6, 3 or 2 spans each, as
        // chosen by the span lookup set in initListeners.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with no data; completeSubjectList fills it through setNewData.
        mAdapter = new ShoppingSubjectAdapter(null);
        mAdapter.setOnShoppingCarClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // A zero-width TextView 8dp high is added as a footer, giving blank space below the last
        // item.
        TextView textView = new TextView(this);
        textView.setWidth(0);
        textView.setHeight(YHDXUtils.dip2px(8));
        mAdapter.addFooterView(textView);
    }

    private void initPullToRefreshView() {
        // Load-more is switched off here and in hasNoMore, so only pull-down refresh sends a new
        // request.
        pullToRefresh.setOverScrollBottomShow(false);
        hasNoMore();
    }

    private void hasNoMore() {
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        super.initData();

        sharePresenter = new HomeSharePresenter(this);
        dataList = new ArrayList<>();
        mPresenter = new SubjectDetailPresenter(this);
        // The loading view is shown before the first request; hideLoadingView or the empty prompt
        // replace it once the presenter answers.
        loadingView.prepareLoading().show();
        getReq();
        bottomView.setData(this,null,false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Returns the span count per row and falls back to the full width of 6 for a null item or
        // any unmatched type and column pair. For example, type 2 with 3 columns gets 6/3 = 2
        // spans, so three items share a row, while type 4 with 1 column keeps 6 and fills the row.
        // Type 6 always takes 2 spans, and types 8 and 9 always take 3.
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup(){
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                int allCount = gridLayoutManager.getSpanCount();
                int size = allCount;
                HomeBean bean = mAdapter.getItem(i);
                if(bean == null){
                    return size;
                }
                int type =  bean.getItemType();
                int columns = bean.getColumns();
                if(type == 0){
                    size = allCount;
                }else if(type == 1){
                    size = allCount;
                }else if(type == 2){
                    if(columns == 1){//1列
                        size = allCount;
                    }else if(columns == 2){//2列
                        size = allCount/2;
                    }else if(columns == 3){//3列
                        size = allCount/3;
                    }
                }else if(type == 3){
                    if(columns == 1){//1列
                        size = allCount;
                    }else if(columns == 2){//2列
                        size = allCount/2;
                    }
                }else if(type == 4){
                    if(columns == 2){//2列
                        size = allCount/2;
                    }
                }else if(type == 6){
                    size = allCount/3;
                }else if(type == 8){
                    size = allCount/2;
                } else if (type == 9){//直播
                    size = allCount / 2;
                }
                return size;
            }
        });

        promotionTitleView.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharePresenter != null){
                    ShareDialogUtils.showSubjectDialog(AppContext.getApp().getcurrentActivity(), subjectId);
                }
            }
        });
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A zero delay still queues the reload on this thread's looper, so it runs after
                // the refresh callback returns rather than inside it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getReq();
                    }
                }, 0);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter has a footer but no header, so the click position indexes dataList,
                // the same list given to setNewData.
                HomeBean bean = dataList.get(position);
                if(bean == null)
                    return;
                int itemType = bean.getItemType();
                // These types are cast to HomeProductBean. The tap is recorded in several
                // analytics calls, then the product detail page opens with source code 5.
                if(itemType == 1 || itemType == 4 || itemType == 6){//单品
                    String merchandiseId = ((HomeProductBean)bean).merchandiseId;
                    track(merchandiseId);
                    DataStatisticsEngine.getInstance().clickDetail(columnType, merchandiseId, "");
                    DataStatisticsEngine.getInstance().clickSubjectDetail("contentTheme", merchandiseId);
                    DataStatisticsEngine.getInstance().clickToProductDetail(null,merchandiseId,"eSpecialTopic",null,subjectId);
                    LiveUtilsEngine.getInstante().setLiveAttribute("", "", "topic", subjectId);
                    ProductDetailThirdActivity.gotoActivity(ShoppingSubjectActivity.this, merchandiseId,5);
                }else if(itemType == 3){//图片专题
                    Bundle bundle = new Bundle();
                    SubjectSpecialTopicImageEntity imageEntity = (SubjectSpecialTopicImageEntity) bean;
                    // Rows whose specialTopicId is empty or "0" open nothing.
                    if(TextUtils.isEmpty(imageEntity.specialTopicId))
                        return;
                    if(imageEntity.specialTopicId.equals("0"))
                        return;
                    bundle.putString("specialTopicId", imageEntity.specialTopicId);
                    // A specialsTyle of 6 opens the nested topic as non-normal, with the bottom
                    // bar shown; any other value marks it normal.
                    if(imageEntity.specialsTyle != 6){
                        bundle.putBoolean("isNormalSubject", true);
                    }
                    ShoppingSubjectActivity.gotoActivity(ShoppingSubjectActivity.this, bundle);
                }else if (itemType == 9 || itemType == 10) {//直播
                    SubjectDetailEntity.LiveItemEntity liveItemEntity = (SubjectDetailEntity.LiveItemEntity) bean;
                    if(!TextUtils.isEmpty(liveItemEntity.liveId)) {
                        LiveUtilsEngine.getInstante().setLiveAttribute("live", liveItemEntity.liveId, "topic");
                        HomeSkipEntity model = new HomeSkipEntity(5, liveItemEntity.liveId);
                        BusinessUtils.homeSkipUtils(model);
                    }
                } else if(itemType == 7 || itemType == 8){//跳转微信
                    // Link rows do nothing for a logged-out user. Otherwise the token and platform
                    // are appended with "&", which assumes wxUrl already carries a query string.
                    if(!LoginEngine.isLogin()) {
                        return;
                    }
                    SubjectDetailEntity.LinkItemEntity linkEntity = (SubjectDetailEntity.LinkItemEntity) bean;
                    if(!TextUtils.isEmpty(linkEntity.wxUrl)){
                        CommonWebViewActivity.gotoActivity(ShoppingSubjectActivity.this, linkEntity.wxUrl + "&token=" + HeaderUtils.getToken() + "&platform=Android");
                    }
                }else if(bean instanceof SubjectDetailCouponEntity) {//优惠券
                    if(!LoginEngine.isLogin()) {
                        return;
                    }
                    final SubjectDetailCouponEntity couponLinkEntity = (SubjectDetailCouponEntity) bean;
                    final int couponStatus = couponLinkEntity.type;
                    // Status 1 claims the coupon in place, status 2 or 6 opens the linked product,
                    // and any other status does nothing.
                    if(couponStatus == 1){
                        //领取我的优惠券
                        if(!couponLinkEntity.isRepeatAward() && couponLinkEntity.hasReceived()){//不允许重复领取且已领取
                            ToastUtils.showToast("您已经领取过了！");
                        }else{
                            // The row is made unclickable while the claim request runs, so
                            // repeated taps cannot send duplicate claims. It is re-enabled first
                            // thing in the response, whatever the outcome.
                            view.setClickable(false);
                            MessageCenterUtils.getReceiverCoupon(couponLinkEntity.couponKey, 1, new HttpTaskListener<RespReceiverCouponEntity>(RespReceiverCouponEntity.class){
                                @Override
                                public void onResponse(RespReceiverCouponEntity data, ResponseStatus status) {
                                    view.setClickable(true);
                                    try {
                                        if(ResponseStatus.isSucceed(status)){
                                            // A COMPLETE code reloads the whole topic, so the
                                            // coupon row is rebuilt from fresh server data.
                                            if(data.code == Constants.COMPLETE){
                                                ToastUtils.showToast("优惠券领取成功");
                                                getReq();
                                            }else{
                                                ToastUtils.showToast(data.msg);
                                            }
                                        }else{
                                            // On a failed status the body may be null, so a fixed
                                            // message is used instead of data.msg.
                                            ToastUtils.showToast(data != null ? data.msg : "领取失败，请稍后重试");
                                        }
                                    }catch (Exception e){
                                        Log.getStackTraceString(e);
                                    }
                                }
                            });
                        }
                    }else if(couponStatus == 2 || couponStatus == 6){
                        //领取其他优惠券 跳转单品详情
                        String merchandiseId = couponLinkEntity.merchandiseid;
                        track(merchandiseId);
                        LiveUtilsEngine.getInstante().setLiveAttribute("", "", "topic", subjectId);
                        DataStatisticsEngine.getInstance().clickDetail(columnType, merchandiseId, "");
                        DataStatisticsEngine.getInstance().clickSubjectDetail("contentTheme", merchandiseId);
                        ProductDetailThirdActivity.gotoActivity(ShoppingSubjectActivity.this, merchandiseId, 5);
                    }
                }
            }
        });
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads only when the action button shows the refresh label, so other states of
                // the loading view do not trigger a request.
                if (TextUtils.equals(loadingView.getActionText(), ShoppingSubjectActivity.this.getString(R.string.common_refresh_btn_text))) {
                    getReq();
                }
            }
        });
        bottomView.setOnShareClickListener(new ProductThirdBottomView.OnShareClickListener() {
            @Override
            public void onShareClick() {
                // The bottom-bar share opens the dialog and also requests share info, whose answer
                // reaches completeShareInfo for analytics. The title-bar share only opens the
                // dialog.
                if (sharePresenter != null){
                    ShareDialogUtils.showSubjectDialog(AppContext.getApp().getcurrentActivity(), subjectId);
                    sharePresenter.getShareInfo(1, subjectId);
                }
            }
        });
    }

    /**
     * topicTitle stays null until the first completeSubjectList, so events sent before then carry
     * no title.
     */
    private void track(String merchandiseId){
        HashMap<String, Object> params = new HashMap<>();
        params.put("topicid_var", subjectId);
        params.put("topictitle_var", topicTitle);
        params.put("productid_var", merchandiseId);
        YiGuanAnalysisEngine.getInstance().trackEvent(AppContext.getApp(),"specialtopic_event", params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart, so returning to this page from another screen counts as a new page
        // view.
        YiGuanAnalysisEngine.getInstance().pageView("specialTopic");
    }

    /**
     * Does nothing once onDestroy has cleared mPresenter.
     */
    public void getReq() {
        if (mPresenter != null){
            mPresenter.getSubjectList(subjectId);
        }
    }

    @Override
    public void setPresenter(SubjectDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setPresenter(HomeShareContract.Presenter presenter){
        sharePresenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        return this;
    }

    @Override
    public void showLoadingView() {
        if (loadingView != null){
            loadingView.prepareLoading().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null){
            loadingView.hide();
        }
        // Also ends the pull-refresh animation, so reloads started by pull-down finish in the same
        // callback as the first load.
        if (pullToRefresh != null){
            pullToRefresh.finishRefreshing();
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msg, String tag, String errCode) {

    }

    /**
     * Errors reuse the empty prompt rather than a separate error state.
     */
    @Override
    public void showErrorView() {
        if (loadingView != null){
            loadingView.prepareEmptyPrompt().show();
        }
    }

    @Override
    public void completeShareSubjectUrl(RespShareSubjectEntity rsp){
    }


    @Override
    public void completeShareInfo(RespHomeShareEntity data) {
        // Nothing is recorded when the response carries no data. A non-empty bannerId takes
        // precedence over the topic title, and when neither is set no event is sent.
        if(data.data == null){
            return;
        }
        //分享
        if(!TextUtils.isEmpty(bannerId))//BannerId非空
        {
            DataStatisticsEngine.getInstance().clickBannerToShare(bannerId);
        }else if(!TextUtils.isEmpty(topicTitle))//专题标题非空
        {
            DataStatisticsEngine.getInstance().clickSubjectRightShare(topicTitle);
        }
    }

    @Override
    public void completeSubjectList(RespSubjectDetailEntity data){
        // A null response, null data or an empty contentList each show the empty prompt and leave
        // the adapter's previous rows in place.
        if(data == null){
            loadingView.prepareEmptyPrompt().show();
            return;
        }
        RespSubjectDetailEntity.DataBean dataBean = data.data;
        if(dataBean == null){
            loadingView.prepareEmptyPrompt().show();
            return;
        }
        jumpUrl = dataBean.jumpUrl;
        String title = dataBean.title;
        topicTitle = dataBean.title;
        if (promotionTitleView != null) {
            promotionTitleView.setTitle(StringUtils.getString(title));
        }
        List<SubjectDetailEntity> list = dataBean.contentList;
        if (list != null && !list.isEmpty()) {
            // The list is cleared, then each entry's combineData appends its rows to dataList. The
            // same list instance is then handed to the adapter, which keeps it aligned with the
            // click handler.
            dataList.clear();
            for (int i = 0; i < list.size(); i++) {
                SubjectDetailEntity model = list.get(i);
                model.combineData(model, dataList);
            }
            mAdapter.setNewData(dataList);
            // Background colours are applied only when the response includes a non-empty toneList.
            if (dataBean.toneList != null && dataBean.toneList.size() > 0) {
                dealBgGradient(dataBean.toneList);
            }
            // The Analysys page view is sent only when the title is non-empty, and again after
            // every successful reload, refreshes included.
            if (!TextUtils.isEmpty(topicTitle)) {
                HashMap<String, Object> dynamic = new HashMap<>();
                dynamic.put("page_name", "specialTopic");
                dynamic.put("title", topicTitle);
                AnalysysAgent.pageView(AppContext.getApp(), "$pageview", dynamic);
            }

        } else {
            loadingView.prepareEmptyPrompt().show();
        }
    }

    /**
     * One non-empty colour fills both the root and the list. Two non-empty colours build a
     * top-to-bottom linear gradient on the list only. If either of the two colours is rejected by
     * Color.parseColor, the backgrounds are left unchanged. Any other list size, or an empty
     * entry, changes nothing.
     */
    private void dealBgGradient(List<String> list) {
        if (list.size() == 1 && !TextUtils.isEmpty(list.get(0))) {
            rlRoot.setBackgroundColor(Color.parseColor(list.get(0)));
            recyclerView.setBackgroundColor(Color.parseColor(list.get(0)));
        } else if (list.size() == 2 && !TextUtils.isEmpty(list.get(0)) && !TextUtils.isEmpty(list.get(1))) {
            int[] colors;
            try {
                colors = new int[]{Color.parseColor(list.get(0)), Color.parseColor(list.get(1))};
            } catch (IllegalArgumentException e) {
                return;
            }
            GradientDrawable gradientDrawables = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            gradientDrawables.setCornerRadius(0f);
            gradientDrawables.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            recyclerView.setBackground(gradientDrawables);
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the caller is not an Activity, because Android requires it
     * when starting an activity from such a context.
     */
    public static void gotoActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ShoppingSubjectActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and cleared so that later getReq calls do nothing; the
        // cart-count subscriber is unsubscribed in the same block.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
            shoppingCarCountMsg.unsubscribe();
        }
    }

    @Override
    public void onShoppingCarClick(String merchandiseID) {
        // Asks the presenter for the product's spec data; the answer comes back through
        // getProductDetailCacheSpcifyTypeSuccess.
        mPresenter.getProductDetailCacheSpcifyType(merchandiseID);
    }

    @Override
    public void getProductDetailCacheSpcifyTypeSuccess(RespProductSpecifyType mRespProductSpecifyType) {
        if (mRespProductSpecifyType.data != null) {
            // A useSizeMapInfo of 1 selects the multi-item dialog; any other value selects the
            // single-spec dialog. Both receive the SINGLE_CAR_NO ordinal as their button type.
            if(mRespProductSpecifyType.data.useSizeMapInfo == 1){
                showCurrentShopDialog(mRespProductSpecifyType, ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO.ordinal());
            }else{
                showSingleShopDialog(mRespProductSpecifyType, ShopDialogBottomView.ShopDialogType.SINGLE_CAR_NO.ordinal());
            }
        }
    }

    @Override
    public void getProductDetailCacheSpcifyTypeFailure() {

    }

    /**
     * Requires data with a non-null intgMerchTypeList and a logged-in user. Each call builds a new
     * dialog, stores it in the field, shows it and then fills it with the spec data.
     */
    private void showCurrentShopDialog(RespProductSpecifyType mRespProductSpecifyType, int buttonType) {
        if (mRespProductSpecifyType == null)
            return;
        if (mRespProductSpecifyType.data == null || mRespProductSpecifyType.data.intgMerchTypeList == null)
            return;
        if (!LoginEngine.isLogin())
            return;
        if (shopMultItemDialog == null) {
            shopMultItemDialog = new ShopMultItemDialog(this);
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.fillData(mRespProductSpecifyType);
            shopMultItemDialog.setDialogButtonType(buttonType, true);
        } else {
            shopMultItemDialog = new ShopMultItemDialog(this);
            shopMultItemDialog.dialogShow();
            shopMultItemDialog.fillData(mRespProductSpecifyType);
            shopMultItemDialog.setDialogButtonType(buttonType, true);
        }
    }

    /**
     * Same preconditions as showCurrentShopDialog. The spec data goes to the constructor, and each
     * call builds, stores and shows a fresh dialog.
     */
    private void showSingleShopDialog(RespProductSpecifyType mRespProductSpecifyType, int buttonType) {
        if (mRespProductSpecifyType == null)
            return;
        if (mRespProductSpecifyType.data == null || mRespProductSpecifyType.data.intgMerchTypeList == null)
            return;
        if (!LoginEngine.isLogin())
            return;
        if (newSingleSpecSelectDialog == null) {
            newSingleSpecSelectDialog = new NewSingleSpecSelectDialog(this, mRespProductSpecifyType.data);
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.setDialogButtonType(buttonType, true);
        } else {
            newSingleSpecSelectDialog = new NewSingleSpecSelectDialog(this, mRespProductSpecifyType.data);
            newSingleSpecSelectDialog.showDialog();
            newSingleSpecSelectDialog.setDialogButtonType(buttonType, true);
        }
    }

}
