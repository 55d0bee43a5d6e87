/*
 * Shows one coupon list, chosen by an integer type in the arguments. When opened from an order or
 * a shopping cart, it also lets the user pick a coupon, publishes the result as a DiscountUtilsMsg
 * and finishes the current activity. Results from DiscountPresenter arrive in
 * completeValidDiscountInfo or completeInvalidDiscountInfo, which fill the
 * DiscountCouponInfoAdapter. In order mode the usable tab filters each loaded list and splits it
 * into usable and unusable groups. It publishes both groups as a DiscountSelectedMsg, and the
 * type-0 tab shows the unusable group from that message without asking the presenter. onCreate
 * must read the arguments before onCreateView runs initData, which builds the adapter and starts
 * the first load.
 */
package com.pritefen.live.ui.discount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.event.msg.DiscountRefreshMsg;
import com.pritefen.live.common.event.msg.DiscountSelectedMsg;
import com.pritefen.live.common.event.msg.DiscountUtilsMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.GiftDiscountGoldEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.enviroment.LocalActivityManager;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.discount.adapter.DiscountCouponInfoAdapter;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.DiscountCouponUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Discount Coupon Fragment
 */

public class DiscountFragment extends BaseFragment implements DiscountContract.View {

    /**
     * ButterKnife injects these views in onCreateView and releases them in onDestroyView, so they
     * are only usable between those calls; event handlers that can fire outside that window
     * null-check them.
     */
    @BindView(R.id.lv_discount_coupon)
    PullToRefreshPagingListView mPullToRefreshPagingListView;

    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.btnBiding)
    Button btnBiding;
    @BindView(R.id.edit_discount_code)
    ClearEditText editDiscountCode;
    @BindView(R.id.llBiding)
    LinearLayout llBiding;
    @BindView(R.id.btn_discount_no_use)
    Button btnDiscountNoUse;
    @BindView(R.id.btn_discount_no_use_shadow)
    ImageView ivNoUseShadow;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    /**
     * Argument key for the list type; newInstance writes it and onCreate reads it back into
     * CurrentType.
     */
    private static final String DISCOUNT_TYPE = "discount_type";
    private static final String TAG=DiscountFragment.class.getName();
    private Unbinder binder;

    /*是否可用*/
    private boolean isAvaliableType;
    /**
     * True only when the caller's "key_select_discount_isavaliable" string equals "1"; in order
     * mode without a cart, false marks every loaded coupon as unusable.
     */
    private boolean isAvaliableDiscount;
    /**
     * Passed to DiscountCouponUtils.SelectShopCartDiscountEntity each time cart coupons are
     * filtered.
     */
    private boolean isGoldChecked;
    private String discountTag;//选券分类标签
    private String discountTotalValue;//选券金额限制

    /**
     * 根据type的不同，显示会有不同
     */
    private int CurrentType = 0; // 可用优惠券=1，不可用优惠券=0，已使用=88，已过期=99

    /**
     * Set in onCreateView from getActivity().
     */
    private Activity act;
    /**
     * 可用type
     */
    private String avaliableType;
    /**
     * 是否属于选择优惠卷
     */
    private boolean isFromOrder = false;
    /**
     * Created in initData; it is null before the view exists, which is why load and the
     * subscribers check it first.
     */
    private DiscountCouponInfoAdapter mDiscountCouponInfoAdapter;
    private PagingListView mPagingListView;
    private DiscountContract.Presenter mPresenter;
    private boolean isFromShopCart = false;
    /**
     * Read from the caller's bundle; used to build TagPriceEntity and to filter coupons in cart
     * mode.
     */
    private ShoppingCartOrderEntity shoppingCartOrderEntity;

    /**
     * Coupon already chosen when the list was opened; it is marked as selected again on every
     * order-mode load.
     */
    private RespDiscountInfoEntity.DiscountInfoEntity mSelectedEntity;

    /**
     * Only appended to in this file, one entry per accepted selection; the whole list goes out in
     * each DiscountUtilsMsg.
     */
    private List<RespDiscountInfoEntity.DiscountInfoEntity> mySelectList = new ArrayList<>();

    /**
     * 无优惠券时回调
     */
    private DiscountCouponActivity.OnInvalidListener onInvalidListener;

    /**
     * 不可用优惠券列表是否为空
     */
    private volatile boolean isInvalidEmpty = true;
    /**
     * 可用优惠券列表是否为空
     */
    private volatile boolean isValidEmpty = true;

    /**
     * Rebuilt from shoppingCartOrderEntity on each cart-mode load and then read by the selection
     * handler to work out the amount to publish.
     */
    List<DiscountCouponUtils.ShopTagPriceEntity> TagPriceEntity = new ArrayList<>();

    /**
     * Subscribes while the field initializer runs, so each instance listens from construction on;
     * a reload request runs load(true), which for type 0 only redisplays the cached unusable
     * group.
     */
    EventHub.Subscriber<DiscountRefreshMsg> discountRefreshMsg = new EventHub.Subscriber<DiscountRefreshMsg>() {
        @Override
        public void onPublish(DiscountRefreshMsg msg) {
            if (msg.reload) {
                load(true);
            }
        }
    }.subsribe();

    /**
     * Receives the usable and unusable groups published by setDiscountUnAvaliabeData in any
     * subscribed instance, including this one.
     */
    EventHub.Subscriber<DiscountSelectedMsg> discountSelectedMsgSubscriber = new EventHub.Subscriber<DiscountSelectedMsg>() {
        @Override
        public void onPublish(DiscountSelectedMsg msg) {
            if (msg != null) {
                // The cached group is replaced only in order mode and only when the message
                // carries a non-null list; otherwise the existing cache is shown again unchanged.
                if (msg.unAvaliableEntity != null && isFromOrder) {
                    unAvaliableEntity = msg.unAvaliableEntity;
                    if (unAvaliableEntity.size() == 0) {
                        setEmptyShowByCurrentType();
                    }
                    // Every order-mode instance caches the group, but only the type-0 tab puts it
                    // on screen; the usable tab keeps the cache so it can merge it into later
                    // pages.
                    if (CurrentType == 0 && mDiscountCouponInfoAdapter != null) {
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                        if (mPagingListView != null) {
                            // The unusable group arrives as one whole list, so paging is switched
                            // off here.
                            mPagingListView.setHasMore(false);
                        }
                        mDiscountCouponInfoAdapter.update(unAvaliableEntity);
                        if (unAvaliableEntity.size() > 0 && tvEmpty != null) {
                            tvEmpty.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (unAvaliableEntity.size() == 0) {
                        setEmptyShowByCurrentType();
                    }
                    if (CurrentType == 0 && mDiscountCouponInfoAdapter != null) {
                        if (mLoadingView != null) {
                            mLoadingView.hide();
                        }
                        if (mPagingListView != null) {
                            mPagingListView.setHasMore(false);
                        }
                        mDiscountCouponInfoAdapter.update(unAvaliableEntity);
                        if (unAvaliableEntity.size() > 0 && tvEmpty != null) {
                            tvEmpty.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }.subsribe();

    /**
     * The type goes under DISCOUNT_TYPE and the caller's bundle is nested whole under
     * "key_discount_bundle"; onCreate unpacks both.
     */
    public static DiscountFragment newInstance(int type,Bundle bundle) {
        DiscountFragment discountFragment = new DiscountFragment();
        Bundle arg=new Bundle();
        arg.putInt(DISCOUNT_TYPE,type);
        arg.putBundle("key_discount_bundle",bundle);
        discountFragment.setArguments(arg);
        return discountFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt falls back to 0 when the key is missing, so a fragment without a type behaves
            // as the unusable tab.
            CurrentType = getArguments().getInt(DISCOUNT_TYPE);
            Bundle args=getArguments().getBundle("key_discount_bundle");
            if (args != null) {
                isFromOrder=args.getBoolean("key_select_discount",false);
                discountTotalValue=args.getString("key_select_discount_totalvalue");
                discountTag=args.getString("key_select_discount_tag");
                avaliableType=args.getString("key_select_discount_isavaliable");
                isFromShopCart=args.getBoolean("key_shopcart_is",false);
                shoppingCartOrderEntity=(ShoppingCartOrderEntity) args.getSerializable("key_shopcart_check_entity");
                mSelectedEntity=(RespDiscountInfoEntity.DiscountInfoEntity)args.getSerializable("key_discount_current_entity");
                isGoldChecked = args.getBoolean("key_discount_gold_checked", false);
            }
            // Only type 1 counts as the usable list; types 0, 88 and 99 all use the unusable-style
            // adapter.
            if (CurrentType == 1) {
                isAvaliableType = true;
            } else {
                isAvaliableType = false;
            }
            if(TextUtils.equals(avaliableType,"1")){
                isAvaliableDiscount = true;
            }else{
                isAvaliableDiscount = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        act = getActivity();
        View view = inflater.inflate(R.layout.fragment_discount_layout, container, false);
        // Binding must come before initData, because initData touches the bound views straight
        // away.
        binder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        // Both branches hide btnDiscountNoUse; it only becomes visible later, in
        // setDiscountUnAvaliabeData, when an order's usable group is not empty.
        if(isFromOrder && isAvaliableType){//从订单选择可用优惠券时显示阴影
            btnDiscountNoUse.setVisibility(View.GONE);
            ivNoUseShadow.setVisibility(View.VISIBLE);
        }else {
            btnDiscountNoUse.setVisibility(View.GONE);
            ivNoUseShadow.setVisibility(View.GONE);
        }
        //是否可用优惠券
        if (isAvaliableType) {
            //隐藏兑换券输入框
            llBiding.setVisibility(View.GONE);
            // The adapter's third argument follows availability: 1 for the usable tab, 0 for all
            // others.
            mDiscountCouponInfoAdapter = new DiscountCouponInfoAdapter(getContext(), null, 1, isFromOrder);
            mDiscountCouponInfoAdapter.setIsDiscountAvaliable(true);
        } else {
            llBiding.setVisibility(View.GONE);
            mDiscountCouponInfoAdapter = new DiscountCouponInfoAdapter(getContext(), null, 0, isFromOrder);
            mDiscountCouponInfoAdapter.setIsDiscountAvaliable(false);
        }

        // Type 99 additionally switches the adapter to its overdue presentation.
        if (CurrentType == 99) {//过期券
            mDiscountCouponInfoAdapter.setOverDue(true);
            mDiscountCouponInfoAdapter.setIsDiscountAvaliable(false);
        }
        mDiscountCouponInfoAdapter.setCurrentType(CurrentType);

        // Created here with this view; setPresenter may replace it later.
        this.mPresenter = new DiscountPresenter(this);

        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();
        // The empty prompt stays up until a result or setEmptyShowByCurrentType hides it.
        mLoadingView.prepareEmptyPrompt().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView,getResources());
        mPagingListView.setAdapter(mDiscountCouponInfoAdapter);
        // Pull-to-refresh reloads from the first page, while the paging listener asks for the next
        // page with refresh set to false.
        mPullToRefreshPagingListView.setOnRefreshListener(refreshView -> load(true));
        mPagingListView.setDivider(null);
        mPagingListView.setPagingableListener(() -> load(false));
        mLoadingView.setActionOnClickListener(view -> {
            // The action button reloads only while its label equals the common refresh text.
            if(TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                load(true);
            }
        });
        // Starts the first load; setListener then wires the adapter and button callbacks.
        load(true);
        setListener();

    }


    /**
     * Load data
     *
     * @param refresh
     */
    protected void load(boolean refresh) {

        // Type 0 never calls the presenter. It shows the cached unusable group, turns off paging
        // and ends any pull refresh, and an empty cache brings up the "no unusable coupons" text.
        if(CurrentType==0){//不可用优惠券
            if (mDiscountCouponInfoAdapter == null) {
                return;
            }
            mDiscountCouponInfoAdapter.update(unAvaliableEntity);
            if(mPagingListView != null){
                mPagingListView.setHasMore(false);
            }
            if(mPullToRefreshPagingListView != null){
                mPullToRefreshPagingListView.onRefreshComplete();
            }
            if(mLoadingView != null){
                mLoadingView.hide();
            }
            if(unAvaliableEntity.size()==0){
                setEmptyShowByCurrentType();
            }
        }else{
            // Usable lists call loadValidDiscountInfo with last argument 1 in order mode and 0
            // otherwise. Other types call loadInvalidDiscountInfo with CurrentType, so types 88
            // and 99 request their own lists.
            if (mPresenter != null) {
                if(isFromOrder){
                    if(isAvaliableType){
                        mPresenter.loadValidDiscountInfo(refresh,1, 1);
                    }else{
                        mPresenter.loadInvalidDiscountInfo(refresh,CurrentType,0);
                    }
                }else{
                    if (isAvaliableType) {
                        mPresenter.loadValidDiscountInfo(refresh,1, 0);
                    } else {
                        mPresenter.loadInvalidDiscountInfo(refresh,CurrentType,0);
                    }
                }
            }
        }
    }

    /**
     * set listener
     */
    private void setListener() {
        // Coupons with useLimit other than 1 and a tagId that does not compare equal to "0" open
        // the tagged product list and record a click statistic. All others go back to MainActivity
        // and publish a BottomMainMsg selecting HomePage.
        mDiscountCouponInfoAdapter.setOnClickGotoUseListener(new DiscountCouponInfoAdapter.OnClickGotoUseListener() {
            @Override
            public void onGotoUserListener(RespDiscountInfoEntity.DiscountInfoEntity entity) {
                if(entity.useLimit !=1 && BigDecimalUtils.compareTo(entity.tagId,"0")!=0){//限定标签的券，跳转到商品标签列表
                    Bundle bundle =new Bundle();
                    bundle.putString("key_title",entity.title);
                    bundle.putString("key_couponid",entity.tagId);
                    bundle.putSerializable("key_select_discount",entity);
                    DiscountProductTagActivity.gotoActivity(contextView(),bundle);
                    DataStatisticsEngine.getInstance().clickDiscountGotoUse(entity.couponId);
                }else{//没有特定的限制，弹出主tab，停留在首页
                    LocalActivityManager.finishNotTragetActivity(MainActivity.class);
                    new BottomMainMsg(MainActivity.MainMenu.HomePage).publish();
                }

            }
        });
        // Only records a tracking click, and only when the coupon has non-empty tagInfo.
        mDiscountCouponInfoAdapter.setOnDiscountTagClickListener(new DiscountCouponInfoAdapter.OnClickTagClickListener() {
            @Override
            public void onTagClickListener(RespDiscountInfoEntity.DiscountInfoEntity entity){
                if(!TextUtils.isEmpty(entity.tagInfo)){
                    InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_click_my_discount_tag_click));
                    if(!isFromOrder && !isFromShopCart){
                    }
                }
            }
        });
        // A null entity publishes a type-3 message with zero amounts and finishes. An unusable
        // coupon only shows a toast and keeps the screen open. A usable one is recorded and marked
        // selected, gets a type-4 message when its money is non-null, and then finishes.
        mDiscountCouponInfoAdapter.setOnSelectDiscountClickListener(new DiscountCouponInfoAdapter.OnSelectDiscountClickListener() {
            @Override
            public void onSelectDiscount(RespDiscountInfoEntity.DiscountInfoEntity entity){
                if(entity!=null){
                    if(entity.isAvailable){//如果可用
                        mySelectList.add(entity);
                        mDiscountCouponInfoAdapter.setSelectDiscountEntity(entity);
                        if (entity.money != null) {
                            if (isFromShopCart) {//购物车弹出优惠券处理相关逻辑
                                // Cart path: the order total is reduced by the totalAmount of
                                // every tag entry named "138", then getPriceForMsg works out the
                                // amount, and the coupon's money is used when it returns empty;
                                // for example, a total of "100" with one such entry of "30" passes
                                // "70".
                                if(TagPriceEntity != null){
                                    // This local shadows the field, so the subtraction never
                                    // changes the stored order total.
                                    String discountTotalValue ="";
                                    discountTotalValue = DiscountFragment.this.discountTotalValue;
                                    if(TagPriceEntity.size()>0){
                                        for(int i=0;i<TagPriceEntity.size();i++){
                                            if(TextUtils.equals(TagPriceEntity.get(i).tagName,"138")){
                                                discountTotalValue = BigDecimalUtils.sub(discountTotalValue,TagPriceEntity.get(i).totalAmount);
                                            }
                                        }
                                    }
                                    String tidDiscount = DiscountCouponUtils.getPriceForMsg(TagPriceEntity,entity,discountTotalValue);
                                    if(!TextUtils.isEmpty(tidDiscount)){
                                        new DiscountUtilsMsg(getAvaliableDiscountCount(),tidDiscount,mySelectList, true, 4,DiscountCouponUtils.typeMsg4, entity.money).publish();
                                    }else{
                                        new DiscountUtilsMsg(getAvaliableDiscountCount(),entity.money,mySelectList, true, 4,DiscountCouponUtils.typeMsg4, entity.money).publish();
                                    }

                                }else {
                                    new DiscountUtilsMsg(getAvaliableDiscountCount(),entity.money,mySelectList, true, 4,DiscountCouponUtils.typeMsg4, entity.money).publish();
                                }

                            } else {//订单弹出优惠券处理相关逻辑
                                // The published amount is the smaller of the order total and the
                                // coupon money, because the condition holds only when the total is
                                // strictly greater; for example, a total of 50 with money 20
                                // publishes 20, and a total of 15 with money 20 publishes 15.
                                if (BigDecimalUtils.compareTo(discountTotalValue,entity.money) !=0 && (BigDecimalUtils.compareTo(discountTotalValue,entity.money) !=-1)) {//订单总金额大于优惠券金额
                                    new DiscountUtilsMsg(getAvaliableDiscountCount(),entity.money,mySelectList,true, 4,DiscountCouponUtils.typeMsg4, entity.money).publish();
                                } else {//订单总金额不大于优惠券金额
                                    new DiscountUtilsMsg(getAvaliableDiscountCount(),discountTotalValue,mySelectList,true, 4,DiscountCouponUtils.typeMsg4,entity.money).publish();
                                }
                            }
                        }
                        // Finishes whatever activity AppContext reports as current, which may not
                        // be act.
                        AppContext.getApp().getcurrentActivity().finish();
                    }else{//如果不可用，弹出Toast提示
                        ToastUtils.showToast("这张优惠券不可用");
                    }
                }else{
                    new DiscountUtilsMsg("0","0",mySelectList,true,3,DiscountCouponUtils.typeMsg3, "0").publish();
                    AppContext.getApp().getcurrentActivity().finish();
                }
            }

        });
        // An empty code entry is ignored; otherwise the presenter is asked to redeem it.
        btnBiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(editDiscountCode.getText().toString())) {
                    return;
                } else {
                    bindDiscountCard();
                }
            }
        });
        //不用优惠券按钮
        btnDiscountNoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts in order mode: it publishes a type-5 message with "0" as the amount
                // and finishes.
                if(isFromOrder){
                    new DiscountUtilsMsg(getAvaliableDiscountCount(),"0",mySelectList,true,5,DiscountCouponUtils.typeMsg5, "0").publish();
                    AppContext.getApp().getcurrentActivity().finish();
                }
            }
        });
    }

    protected void bindDiscountCard() {
        if (mPresenter != null) {
            mPresenter.submitBidingDiscountCode(editDiscountCode.getText().toString());
        }
    }


    /**
     * When refreshing or in order mode, the adapter's list is replaced; outside order mode, later
     * pages are appended. In order mode every result is filtered, re-marked and then split by
     * setDiscountUnAvaliabeData.
     */
    @Override
    public void completeValidDiscountInfo(boolean refresh, boolean hasMore, boolean success, RespDiscountInfoEntity.DiscountInfo discountInfo) {
        if (discountInfo != null) {
            if (discountInfo.items != null && discountInfo.items.size() > 0) {
                if (refresh || isFromOrder) {
                    isValidEmpty = false;
                    if(isFromOrder){//订单弹出优惠券处理相关逻辑
                        if(!refresh){
                            // A later page is filtered and split together with the coupons already
                            // listed in both groups, as the first page is.
                            discountInfo.items.addAll(0, unAvaliableEntity);
                            // After both inserts at index 0, the list runs: the adapter's current
                            // (usable) items, then the cached unusable group, then the new page.
                            // For example, 3 shown, 2 cached and 10 new give 15 items to filter
                            // again.
                            discountInfo.items.addAll(0, mDiscountCouponInfoAdapter.dataSetReference);
                        }

                        // The preselected coupon is marked again on each load, because the adapter
                        // is refilled every time.
                        if(mSelectedEntity !=null){
                            mDiscountCouponInfoAdapter.setSelectDiscountEntity(mSelectedEntity);
                        }else{
                            mDiscountCouponInfoAdapter.setSelectDiscountEntity(null);
                        }
                        if(isFromShopCart){//购物车处理相关逻辑
                            TagPriceEntity = DiscountCouponUtils.getShopTagPriceEntityList(shoppingCartOrderEntity);
                            List<RespDiscountInfoEntity.DiscountInfoEntity> mEntityList = DiscountCouponUtils.SelectShopCartDiscountEntity(discountTotalValue,shoppingCartOrderEntity,discountInfo.items,true,isGoldChecked);
                            // When the cart filter returns nothing, every item is marked unusable
                            // and shown anyway. Otherwise the filter runs a second time and its
                            // result fills the adapter.
                            if(mEntityList.size()==0){
                                for(int i=0;i<discountInfo.items.size();i++){
                                    discountInfo.items.get(i).isAvailable = false;
                                }
                                mDiscountCouponInfoAdapter.update(discountInfo.items);
                            }else{
                                mDiscountCouponInfoAdapter.update(DiscountCouponUtils.SelectShopCartDiscountEntity(discountTotalValue,shoppingCartOrderEntity,discountInfo.items,true,isGoldChecked));
                            }
                        }else{//订单弹出优惠券处理相关逻辑
                            if(isAvaliableDiscount){
                                // The filter only runs when the total compares strictly greater
                                // than zero; a total of "0" or below marks every coupon unusable.
                                if ((BigDecimalUtils.compareTo(discountTotalValue,String.valueOf(0)) !=0 && (BigDecimalUtils.compareTo(discountTotalValue,String.valueOf(0)) !=-1))){//订单总金额大于0元时筛选可用券，否则所有的券都不可用
                                    mDiscountCouponInfoAdapter.update(DiscountCouponUtils.SelectEntity(discountTotalValue,discountTag,discountInfo.items,"1"));
                                }else{
                                    for(int i=0;i<discountInfo.items.size();i++){
                                        discountInfo.items.get(i).isAvailable = false;
                                    }
                                    mDiscountCouponInfoAdapter.update(discountInfo.items);
                                }
                            }else{
                                for(int i=0;i<discountInfo.items.size();i++){
                                    discountInfo.items.get(i).isAvailable = false;
                                }
                                mDiscountCouponInfoAdapter.update(discountInfo.items);
                            }

                        }
                        // Splits the adapter's contents into usable and unusable groups and
                        // publishes them; this must run after the adapter update above, because it
                        // reads the adapter's data.
                        setDiscountUnAvaliabeData();
                    }else{
                        mDiscountCouponInfoAdapter.update(discountInfo.items);
                    }
                } else {
                    // Outside order selection, later pages are appended as received.
                    isValidEmpty = false;
                    mDiscountCouponInfoAdapter.addAll(discountInfo.items);
                }

                if(mLoadingView!=null){
                    mLoadingView.hide();
                }
                if(tvEmpty != null){
                    tvEmpty.setVisibility(View.GONE);
                }
            } else {
                // An empty page shows the empty text only when nothing is listed yet, so a short
                // last page keeps what is already shown; onInvalidListener, if set, then receives
                // both empty flags.
                isValidEmpty = true;
                if(mDiscountCouponInfoAdapter == null || mDiscountCouponInfoAdapter.getCount()==0){//无数据走这里
                    isValidEmpty = true;
                    setEmptyShowByCurrentType();
                    if (onInvalidListener != null) {
                        onInvalidListener.onIsInvalidEmpty(isValidEmpty,isInvalidEmpty);
                    }
                }
            }
        }else{
            // A null result also only shows the empty text when the list is empty.
            if(mDiscountCouponInfoAdapter == null || mDiscountCouponInfoAdapter.getCount()==0) {
                isValidEmpty = true;
                if(tvEmpty != null){
                    tvEmpty.setVisibility(View.GONE);
                }
                setEmptyShowByCurrentType();
            }
        }
        // Not null-checked, so this callback relies on initData having run.
        mPagingListView.setHasMore(hasMore);
        if(mPullToRefreshPagingListView != null){
            // Any exception from ending the refresh is logged instead of being thrown.
            try{
                mPullToRefreshPagingListView.onRefreshComplete();
            }catch (Exception e){
                Logger.exception(e);
            }
        }
    }

    @Override
    public void completeInvalidDiscountInfo(boolean refresh, boolean hasMore, boolean success, RespDiscountInfoEntity.DiscountInfo discountInfo) {
        if (discountInfo != null) {
            if (discountInfo.items != null && discountInfo.items.size() > 0) {
                if (refresh) {
                    mDiscountCouponInfoAdapter.update(discountInfo.items);
                } else {
                    mDiscountCouponInfoAdapter.addAll(discountInfo.items);
                }
                if(mLoadingView!=null){
                    mLoadingView.hide();
                }
                if(tvEmpty != null){
                    tvEmpty.setVisibility(View.GONE);
                }
            } else {
                if(mDiscountCouponInfoAdapter != null){
                    if (mDiscountCouponInfoAdapter.getCount()==0) {//无数据走这里
                        setEmptyShowByCurrentType();
                    }
                }else{
                    setEmptyShowByCurrentType();//无数据走这里
                }
            }
        }else{
            if(mDiscountCouponInfoAdapter != null){
                if (mDiscountCouponInfoAdapter.getCount()==0) {
                    setEmptyShowByCurrentType();//无数据走这里
                }
            }else{
                setEmptyShowByCurrentType();//无数据走这里
            }

        }
        mPagingListView.setHasMore(hasMore);
        if(mPullToRefreshPagingListView != null){
            mPullToRefreshPagingListView.onRefreshComplete();
        }
    }


    @Override
    public void completeBidingDiscountCode(boolean refresh, RespGiftCardExChangeEntity.GiftCardExchange giftCardExchange, String errorMsg) {
        //兑换
        if (giftCardExchange != null) {
            if (refresh) {
                if(mLoadingView != null){
                    mLoadingView.hide();
                }
                load(true);
                GiftDiscountGoldEngine.getInstance().request();
                ToastUtils.showDiscountToast(R.drawable.pic_success, YHDXUtils.getResString(R.string.discount_sucess));
                editDiscountCode.setText("");
            } else {
                if(mLoadingView != null){
                    mLoadingView.hide();
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showToast(errorMsg);
                } else {
                    ToastUtils.showToast(R.string.giftcard_bind_failed);
                }
            }
        } else {
            if(mLoadingView != null){
                mLoadingView.hide();
            }
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils.showToast(errorMsg);
            } else {
                ToastUtils.showToast(R.string.giftcard_bind_failed);
            }
        }
    }


    @Override
    public void setPresenter(DiscountContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Any exception from showing or hiding the dialog is swallowed, so a call made after the view
     * is gone has no effect.
     */
    @Override
    public void showLoadingView() {
        try {
            getLoadingDialog().show();
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception e) {
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Passes the detach on to the presenter when there is one.
     */
    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public Context contextView() {
        return getContext();
    }

    @Override
    public void alertMessage(String error, String msg, String btnMsgOk, String btnMsgCancle) {

    }

    /**
     * Switches the loading view to its IO-error prompt.
     */
    @Override
    public void showErrorView() {
        if(mLoadingView != null){
            mLoadingView
                    .prepareIOErrPrompt().show();
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which sets the injected views back to null.
        binder.unbind();
    }

    /**
     * 该集合保存的是不可用优惠券组
     */
    private List<RespDiscountInfoEntity.DiscountInfoEntity> unAvaliableEntity = new ArrayList<>();

    /**
     * 将列表按可用与不可用分组，并发布分组结果
     */
    private void setDiscountUnAvaliabeData() {
        // Sorts the adapter's data by isAvailable, clears the adapter and publishes both groups.
        // Only the usable tab in order mode refills the adapter, with the usable group; on any
        // other tab the adapter is left empty here.
        if(!isFromOrder && mDiscountCouponInfoAdapter == null){
            return;
        }
        List<RespDiscountInfoEntity.DiscountInfoEntity> aValiableLists = new ArrayList<>();
        List<RespDiscountInfoEntity.DiscountInfoEntity> unAValiabelLists = new ArrayList<>();
        if(mDiscountCouponInfoAdapter.dataSetReference != null){
            for (RespDiscountInfoEntity.DiscountInfoEntity entity :
                    mDiscountCouponInfoAdapter.dataSetReference) {//根据isAvailable的设置可用与不可用的分组
                if (!entity.isAvailable) {
                    unAValiabelLists.add(entity);
                } else {
                    aValiableLists.add(entity);
                }
            }
        }
        // The clear runs on every tab; the usable-order branch below is the only path that puts
        // items back.
        mDiscountCouponInfoAdapter.clear();
        if (isAvaliableType) {//如果当前fragment是可用优惠券
            if(isFromOrder){//是否是订单弹出相关优惠券功能
                // With no usable coupons, the no-use button is hidden and the "no usable coupons"
                // text is shown.
                if (aValiableLists.size() == 0) {
                    //隐藏弹出优惠券确定不使用优惠券按钮
                    if(btnDiscountNoUse != null){
                        btnDiscountNoUse.setVisibility(View.GONE);
                    }
                    setEmptyShowByCurrentType();
                    mDiscountCouponInfoAdapter.clear();
                } else {
                    //显示弹出优惠券确定不使用优惠券按钮
                    if(btnDiscountNoUse != null){
                        btnDiscountNoUse.setVisibility(View.VISIBLE);
                    }
                    mDiscountCouponInfoAdapter.update(aValiableLists);
                }
            }
        }
        // Published even when both groups are empty; each order-mode subscriber then replaces its
        // cached unusable group with this one.
        new DiscountSelectedMsg(aValiableLists, unAValiabelLists).publish();
    }


    /**
     * 统计列表中可用优惠券的数量
     * @return
     */
    private String getAvaliableDiscountCount(){
        // Counts the entries in the adapter's data whose isAvailable is true and returns the count
        // as a decimal string, or "0" when the data is null; for example, 3 entries with 2 usable
        // give "2".
        int n=0;
        String discountCountNo = "";
        if(mDiscountCouponInfoAdapter.dataSetReference != null){
            for(int i=0;i<mDiscountCouponInfoAdapter.dataSetReference.size();i++){
                if(mDiscountCouponInfoAdapter.dataSetReference.get(i).isAvailable){
                    n++;
                }
            }
            discountCountNo = n+"";
        }else{
            discountCountNo = "0";
        }
        return discountCountNo;
    }


    /**
     * Hides the loading view and shows a type-specific empty message; for a type outside 0, 1, 88
     * and 99, the text view is shown with whatever text it had before.
     */
    private void setEmptyShowByCurrentType(){
        if(mLoadingView != null){
            mLoadingView.hide();
        }
        if(tvEmpty != null){
            tvEmpty.setVisibility(View.VISIBLE);
            if(CurrentType==0){//不可用优惠券
                tvEmpty.setText("暂无不可用优惠券");
            }else if(CurrentType==1 && isFromOrder){//当选择红包优惠券的时候，没有可用优惠券
                tvEmpty.setText("暂无可用优惠券");
            }else if(CurrentType==1){//无可用优惠券
                tvEmpty.setText("暂无未使用优惠券");
            }else if(CurrentType==88){//无已使用优惠券
                tvEmpty.setText("暂无已使用优惠券");
            }else if(CurrentType==99){//无过期优惠券
                tvEmpty.setText("暂无已过期优惠券");
            }
        }
    }
}
