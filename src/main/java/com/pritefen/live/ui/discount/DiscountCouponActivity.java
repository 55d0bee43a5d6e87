/*
 * Shows the user's coupons, either as a plain list or as a picker opened from order confirmation
 * or from the shopping cart, depending on the intent extras read in onCreate. initData builds the
 * adapter and presenter and calls load, which requests the invalid list and the valid list one
 * after the other. The two complete callbacks share the volatile isValidEmpty and isInvalidEmpty
 * flags, and these decide which empty prompt the OnInvalidListener shows. In picker mode, tapping
 * a coupon publishes its discount amount as a DiscountUtilsMsg and finishes the current activity,
 * while binding a typed code goes through the presenter and reloads the list when it succeeds.
 */
package com.pritefen.live.ui.discount;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.DiscountUtilsMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.GiftDiscountGoldEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardExChangeEntity;
import com.pritefen.live.ui.discount.adapter.DiscountCouponInfoAdapter;
import com.pritefen.live.ui.home.CommonSearchActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.DiscountCouponUtils;
import com.pritefen.live.utils.SpannalUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pagingListView.PagingListView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshHelper;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券首页
 */
@Deprecated
public class DiscountCouponActivity extends BaseActivity implements DiscountContract.View {

    @BindView(R.id.common_head_view)
    CommonHeadView commonHeadView;
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;
    @BindView(R.id.edit_discount_code)
    ClearEditText editDiscountCode;
    @BindView(R.id.btnBiding)
    Button btnBiding;
    @BindView(R.id.llBiding)
    LinearLayout llBiding;
    @BindView(R.id.btn_discount_no_use)
    Button btnDiscountNoUse;
    @BindView(R.id.lv_discount_coupon)
    PullToRefreshPagingListView mPullToRefreshPagingListView;
    /**
     * The list inside the pull-to-refresh wrapper, taken in initData; the footer, the adapter,
     * paging and the hasMore state are all set on it.
     */
    private PagingListView mPagingListView;
    private DiscountCouponInfoAdapter mDiscountCouponInfoAdapter;
    private DiscountContract.Presenter mPresenter;

    private String discountTotalValue;//订单总金额
    private String discountTag;//订单的系列字符串
    private String avaliableType;//订单类型

    private boolean isAvaliableType;//是否是可以使用优惠券的订单 true=可以使用优惠券的订单
    /**
     * Coupons picked on this screen. Each selection is appended, the whole list travels with every
     * published message, and nothing in this class ever clears it.
     */
    private List<RespDiscountInfoEntity.DiscountInfoEntity> mySelectList = new ArrayList<>();
    private View footView;
    private boolean isFromOrder;//是否从确认订单页进来
    /**
     * Emptiness flags written by both load callbacks. Both start true, so until a result arrives
     * the screen is treated as having no coupons at all.
     */
    private volatile boolean isInvalidEmpty=true;
    private volatile boolean isValidEmpty=true;
    private OnInvalidListener onInvalidListener;
    private boolean isFromShopCart = false;//是否是从购物车页面进入
    private ShoppingCartOrderEntity shoppingCartOrderEntity;//从购物车页面点击进入列表页的时候,各个标签的金额
    /**
     * Per-tag totals for the cart. The list stays empty until the first refreshed valid page in
     * cart mode rebuilds it, and it is read again whenever a coupon is chosen.
     */
    List<DiscountCouponUtils.ShopTagPriceEntity> TagPriceEntity = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All extras are read and the views bound before super.onCreate is called, so they are in
        // place for anything the base class runs during its own onCreate.
        setContentView(R.layout.activity_discount_coupon_layout);
        ButterKnife.bind(this);
        isFromOrder = getIntent().getBooleanExtra("key_select_discount", false);
        discountTotalValue = getIntent().getStringExtra("key_select_discount_totalvalue");//订单总的金额
        discountTag = getIntent().getStringExtra("key_select_discount_tag");//订单里面商品类型的id的所有字符串
        avaliableType = getIntent().getStringExtra("key_select_discount_isavaliable");
        isFromShopCart = getIntent().getBooleanExtra("key_shopcart_is", false);
        shoppingCartOrderEntity = (ShoppingCartOrderEntity) getIntent().getSerializableExtra("key_shopcart_check_entity");
        // Only the exact string "1" enables coupons for a non-cart order. Null or any other value
        // leaves isAvaliableType false, and every valid coupon is later marked unusable.
        if (TextUtils.equals(avaliableType, "1")){
            isAvaliableType = true;
        }else {
            isAvaliableType = false;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        initFooterView();

        commonHeadView.setTitle(R.string.discount_title);
        // The "don't use a coupon" button is visible only in picker mode; its click handler checks
        // isFromOrder again.
        if (isFromOrder){
            btnDiscountNoUse.setVisibility(View.VISIBLE);
        }else {
            btnDiscountNoUse.setVisibility(View.GONE);
        }

        // Creating the presenter here is what lets requests run, because load and bindDiscountCard
        // both return early while mPresenter is null.
        mPresenter = new DiscountPresenter(this);
        mPagingListView = mPullToRefreshPagingListView.getRefreshableView();

        mLoadingView.prepareLoading().show();
        PullToRefreshHelper.setLoadingDrawable(mPullToRefreshPagingListView,getResources());
        mDiscountCouponInfoAdapter = new DiscountCouponInfoAdapter(this,null,1,isFromOrder);

        // The footer has to be inflated by initFooterView first, because it is added here and
        // setListener later attaches its click handler.
        mPagingListView.addFooterView(footView);
        mPagingListView.setAdapter(mDiscountCouponInfoAdapter);
        mPullToRefreshPagingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PagingListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<PagingListView> mCategoryPullToRefreshListView) {
                load(true);
            }
        });
        mPagingListView.setDivider(null);
        mPagingListView.setPagingableListener(new PagingListView.Pagingable() {
            @Override
            public void onLoadMoreItems() {
                load(false);
            }
        });
        mLoadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click reloads only when the action label equals the common refresh text; a
                // click on any other prompt's action is ignored.
                if (TextUtils.equals(mLoadingView.getActionText(),getString(R.string.common_refresh_btn_text))){
                    load(true);
                    return;
                }
            }
        });

        // The first load starts before setListener runs. A result that arrived before then would
        // find onInvalidListener still null, and both callbacks skip the empty-state listener in
        // that case.
        load(true);
        setListener();
    }

    /**
     * Every load asks for both lists. The first int argument is 0 for the invalid request and 1
     * for the valid one, and the second is 1 in picker mode and 0 otherwise. Each result comes
     * back through its own complete callback.
     */
    protected void load(boolean isRefresh) {
        if(mPresenter==null) return;
        if (isFromOrder){
            mPresenter.loadInvalidDiscountInfo(isRefresh,0,1);
            mPresenter.loadValidDiscountInfo(isRefresh,1,1);
        }else {
            mPresenter.loadInvalidDiscountInfo(isRefresh,0,0);
            mPresenter.loadValidDiscountInfo(isRefresh,1,0);
        }
    }

    protected void initFooterView(){
        footView = LayoutInflater.from(this).inflate(R.layout.view_discount_foot,null);
    }

    private void setListener(){

        //底部点击事件
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiscountInValidCouponActivity.gotoActivity( AppContext.getApp().getcurrentActivity());
            }
        });

        mDiscountCouponInfoAdapter.setOnDiscountTagClickListener(new DiscountCouponInfoAdapter.OnClickTagClickListener() {
            @Override
            public void onTagClickListener(RespDiscountInfoEntity.DiscountInfoEntity mRespDiscountInfoEntity) {
                // A tag tap is tracked only when the coupon has tag info, and it opens a tag
                // search only in the plain list, never while picking for an order or the cart.
                if (!TextUtils.isEmpty(mRespDiscountInfoEntity.tagInfo)) {
                    /**
                     * 个人中心-优惠券列表  点击优惠券tag查询列表
                     */
                    InformationStatisticsEngine.getInstante().clickTrack(getString(R.string.track_click_my_discount_tag_click));
                    if (!isFromOrder && !isFromShopCart) {
                        CommonSearchActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), "couponTag", mRespDiscountInfoEntity.tagInfo, false);
                    }
                }
            }
        });

        //选择优惠券
        mDiscountCouponInfoAdapter.setOnSelectDiscountClickListener(new DiscountCouponInfoAdapter.OnSelectDiscountClickListener() {
            @Override
            public void onSelectDiscount(RespDiscountInfoEntity.DiscountInfoEntity mRespDiscountInfoEntity) {
                // A null entry means no coupon was chosen: a type-3 message with zero amounts is
                // published and the screen closes.
                if (mRespDiscountInfoEntity!=null){
                    // Tapping an unavailable coupon only shows a toast, and the screen stays open.
                    if (mRespDiscountInfoEntity.isAvailable){
                        mySelectList.add(mRespDiscountInfoEntity);

                        // A coupon with null money is still added to the selection and still
                        // closes the screen, but no message is published for it.
                        if (mRespDiscountInfoEntity.money != null){
                            if (isFromShopCart) {
                                if (TagPriceEntity != null) {
                                    // In cart mode the order total is reduced by the total of
                                    // every tag whose name is "138" before the price is worked
                                    // out. For example, a total of 100 with one such tag of 30
                                    // leaves 70. If getPriceForMsg returns an empty string, the
                                    // coupon's face value is sent instead.
                                    String typeFourPrice = discountTotalValue;
                                    if (TagPriceEntity.size() > 0) {
                                        for (int i = 0; i < TagPriceEntity.size(); i++) {
                                            if (TextUtils.equals(TagPriceEntity.get(i).tagName, "138")) {
                                                typeFourPrice = BigDecimalUtils.sub(typeFourPrice, TagPriceEntity.get(i).totalAmount);
                                            }
                                        }
                                    }

                                    String price = DiscountCouponUtils.getPriceForMsg(TagPriceEntity, mRespDiscountInfoEntity, typeFourPrice);
                                    if (!TextUtils.isEmpty(price)) {
                                        new DiscountUtilsMsg(getAvaliableDiscountCount(), price, mySelectList, true,
                                                4, DiscountCouponUtils.typeMsg4, mRespDiscountInfoEntity.money).publish();
                                    } else {
                                        new DiscountUtilsMsg(getAvaliableDiscountCount(), mRespDiscountInfoEntity.money, mySelectList, true, 4,
                                                DiscountCouponUtils.typeMsg4, mRespDiscountInfoEntity.money).publish();
                                    }
                                } else {
                                    new DiscountUtilsMsg(getAvaliableDiscountCount(), mRespDiscountInfoEntity.money, mySelectList, true, 4,
                                            DiscountCouponUtils.typeMsg4, mRespDiscountInfoEntity.money).publish();
                                }
                            } else {
                                // Outside the cart, the amount sent is capped at the order total.
                                // With a total of 50 and an 80 coupon, compareTo returns -1 and
                                // the message carries 50; with a 20 coupon it carries 20. Either
                                // way the face value is passed as the last argument.
                                if (BigDecimalUtils.compareTo(discountTotalValue, mRespDiscountInfoEntity.money) == 0 ||
                                        BigDecimalUtils.compareTo(discountTotalValue, mRespDiscountInfoEntity.money) == -1) {
                                    /**
                                     * 如果优惠券标注的金额不小于可优惠金额,则返回总金额
                                     */
                                    new DiscountUtilsMsg(getAvaliableDiscountCount(), discountTotalValue, mySelectList, true, 4,
                                            DiscountCouponUtils.typeMsg4, mRespDiscountInfoEntity.money).publish();
                                } else {
                                    /**
                                     * 取出优惠券标注的金额
                                     */
                                    new DiscountUtilsMsg(getAvaliableDiscountCount(), mRespDiscountInfoEntity.money, mySelectList, true, 4,
                                            DiscountCouponUtils.typeMsg4, mRespDiscountInfoEntity.money).publish();
                                }
                            }
                        }
                        // The screen is closed through the app's current-activity reference rather
                        // than through this activity itself.
                        AppContext.getApp().getcurrentActivity().finish();
                    }else {
                        ToastUtils.showToast("这张优惠券不可用");
                    }
                }else {
                    new DiscountUtilsMsg("0","0",mySelectList,true, 3,DiscountCouponUtils.typeMsg3,"0").publish();
                    AppContext.getApp().getcurrentActivity().finish();
                }
            }
        });

        //不使用优惠券
        btnDiscountNoUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Outside picker mode the button is hidden and this guard makes a click do
                // nothing. In picker mode a type-5 message with amount "0" is published and the
                // screen closes.
                if (isFromOrder){
                    new DiscountUtilsMsg(getAvaliableDiscountCount(), "0", mySelectList, true, 5, DiscountCouponUtils.typeMsg5, "0").publish();
                    AppContext.getApp().getcurrentActivity().finish();

                }
            }
        });

        //绑定优惠码
        btnBiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty code is ignored, with no feedback. Any other text, even one made
                // only of spaces, is sent to the presenter.
                if (TextUtils.isEmpty(editDiscountCode.getText().toString())) {
                    return;
                }else {
                    bindDiscountCard();
                }
            }
        });

        //优惠券列表为空页面
        setOnInvalidListener(new OnInvalidListener() {

            /**
             * 有效优惠券为空时,显示为空页面
             * @param isValidEmpty
             * @param isInvalidEmpty
             */
            @Override
            public void onIsInvalidEmpty(boolean isValidEmpty, boolean isInvalidEmpty) {

                // There are three outcomes. No valid coupons but some invalid ones shows the
                // spannable prompt, with characters 9 to 14 of the resource text highlighted. Any
                // valid coupons just hide the loading view. No coupons in either list shows the
                // plain empty prompt.
                if (isValidEmpty && !isInvalidEmpty){
                    mLoadingView.hide();
                    //失效优惠券大于0时,显示为空页面
                    SpannableString spannableString = SpannalUtils.setInfoSpanableString(YHDXUtils.getResString(R.string.discount_none_invalid), 9, 14, R.color.color_991f5c);
                    mLoadingView.prepareEmptyPromptSpnnable(R.drawable.pic_discount_none,spannableString,AppContext.getApp().getcurrentActivity()).show();
                }else if (!isValidEmpty){
                    mLoadingView.hide();
                }else {
                    mLoadingView.hide();
                    mLoadingView.prepareEmptyPrompt(R.drawable.pic_discount_none, R.string.discount_none).show();
                }
            }
        });

    }

    /**
     * Sends the typed code as it is; the outcome arrives in completeBidingDiscountCode.
     */
    protected void bindDiscountCard() {
        if(mPresenter==null) return;
        mPresenter.submitBidingDiscountCode(editDiscountCode.getText().toString());
    }

    @Override
    public void setPresenter(DiscountContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // Any exception from the loading dialog is swallowed here and in hideLoadingView, so
        // showing or hiding it never throws back to the caller.
        try {
            getLoadingDialog().show();
        } catch (Exception ex){

        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        } catch (Exception ex){

        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String ok, String cancel) {

    }

    @Override
    public void detach() {
        // onDestroy calls this after super.onDestroy to release the presenter.
        if (mPresenter!=null){
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {//显示加载失败
        if(mLoadingView!=null){
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public void completeValidDiscountInfo(boolean isRefresh,
                                        boolean hasMore,
                                        boolean resultStatus,
                                        RespDiscountInfoEntity.DiscountInfo data) {

        // Filtering and availability marking apply to refreshed and load-more pages alike. A
        // refresh replaces the list, a load-more page is appended.
        if ( null != data ){
            // A non-empty page marks the valid list as non-empty. The plain list shows the page
            // unchanged, while picker mode first filters it or disables it by cart or order rules.
            if (data.items != null && data.items.size() > 0 ){
                if ( isRefresh ){
                    isValidEmpty=false;
                    if (isFromOrder){
                        if (isFromShopCart) {
                            /**
                             * 需要经过各种判断,优惠券页面的优惠券部分不可使用
                             */
                            TagPriceEntity = DiscountCouponUtils.getShopTagPriceEntityList(shoppingCartOrderEntity);
                            // When the cart filter returns nothing, the raw page is shown with
                            // every coupon flagged unusable, so the user still sees the coupons.
                            // Otherwise the filter is run a second time to get the list to show.
                            if (DiscountCouponUtils.SelectShopCartDiscountEntity(discountTotalValue, shoppingCartOrderEntity, data.items, true, false).size() == 0) {
                                /**
                                 * 没有可用的优惠卷时,就把所有的优惠卷都变成不可用
                                 */
                                for (int i = 0; i < data.items.size(); i++) {
                                    data.items.get(i).isAvailable = false;
                                }
                                mDiscountCouponInfoAdapter.update(data.items);
                            } else {
                                mDiscountCouponInfoAdapter.update(DiscountCouponUtils.SelectShopCartDiscountEntity(discountTotalValue, shoppingCartOrderEntity, data.items, true, false));
                            }
                        } else {
                            //过滤筛选符合条件的优惠券
                            if (isAvaliableType){
                                // A total of zero or below (compareTo returns 0 or -1) disables
                                // every coupon. For example, "0" or "-5" shows the whole page as
                                // unusable, while "12.5" goes to SelectEntity with the tag string
                                // and "1".
                                if (BigDecimalUtils.compareTo(discountTotalValue, String.valueOf(0)) == 0 ||
                                        BigDecimalUtils.compareTo(discountTotalValue, String.valueOf(0)) == -1) {
                                    /**
                                     * 如果可优惠金额为0或者负数时,则全变成不可使用
                                     */
                                    for (int i = 0; i < data.items.size(); i++) {
                                        data.items.get(i).isAvailable = false;
                                    }
                                    mDiscountCouponInfoAdapter.update(data.items);
                                } else {
                                    mDiscountCouponInfoAdapter.update(DiscountCouponUtils.SelectEntity(discountTotalValue, discountTag, data.items, "1"));
                                }
                            }else {
                                for (int i = 0; i < data.items.size(); i++) {
                                    data.items.get(i).isAvailable = false;
                                }
                                mDiscountCouponInfoAdapter.update(data.items);
                            }
                        }
                    }else {
                        mDiscountCouponInfoAdapter.update(data.items);
                    }
                }else {
                    // Load-more pages follow the same rules but are appended with addAll. In the
                    // non-cart branch the isAvaliableType check and the positive-total check from
                    // the refresh path are merged into one condition.
                    isValidEmpty = false;
                    if (isFromOrder){
                        if (isFromShopCart) {
                            if (DiscountCouponUtils.SelectShopCartDiscountEntity(discountTotalValue, shoppingCartOrderEntity, data.items, true, false).size() == 0) {
                                for (int i = 0; i < data.items.size(); i++) {
                                    data.items.get(i).isAvailable = false;
                                }
                                mDiscountCouponInfoAdapter.addAll(data.items);
                            } else {
                                mDiscountCouponInfoAdapter.addAll(DiscountCouponUtils.SelectShopCartDiscountEntity(discountTotalValue, shoppingCartOrderEntity, data.items, true, false));
                            }
                        } else if (isAvaliableType && !(BigDecimalUtils.compareTo(discountTotalValue, String.valueOf(0)) == 0 ||
                                BigDecimalUtils.compareTo(discountTotalValue, String.valueOf(0)) == -1)) {
                            mDiscountCouponInfoAdapter.addAll(DiscountCouponUtils.SelectEntity(discountTotalValue, discountTag, data.items, "1"));
                        } else {
                            for (int i = 0; i < data.items.size(); i++) {
                                data.items.get(i).isAvailable = false;
                            }
                            mDiscountCouponInfoAdapter.addAll(data.items);
                        }
                    }else {
                        mDiscountCouponInfoAdapter.addAll(data.items);
                    }
                }
                mLoadingView.hide();
            }else {
                // An empty page counts as an empty valid list only on a refresh or when nothing is
                // shown yet, so an empty load-more after earlier pages leaves the flag false. The
                // empty-state listener runs only when the adapter holds no items.
                isValidEmpty = isRefresh || mDiscountCouponInfoAdapter==null || mDiscountCouponInfoAdapter.getCount()==0;
                mLoadingView.hide();
                if(mDiscountCouponInfoAdapter==null || mDiscountCouponInfoAdapter.getCount()==0){
                    if(onInvalidListener!=null){
                        onInvalidListener.onIsInvalidEmpty(isValidEmpty, isInvalidEmpty);
                    }
                }
            }
        }else{
            // A null result marks the valid list empty only when nothing is displayed, and in that
            // case it does not call the empty-state listener.
            if(mDiscountCouponInfoAdapter==null || mDiscountCouponInfoAdapter.getCount()==0){
                isValidEmpty=true;
                mLoadingView.prepareEmptyPrompt();
            }
        }

        // The paging state and the pull-to-refresh spinner are reset on every callback, whatever
        // data came back.
        mPagingListView.setHasMore(hasMore);
        mPullToRefreshPagingListView.onRefreshComplete();
    }

    @Override
    public void completeInvalidDiscountInfo(boolean isRefresh,
                                            boolean hasMore,
                                            boolean resultStatus,
                                            RespDiscountInfoEntity.DiscountInfo data) {
        // Invalid coupons are never added to the adapter. This result only sets isInvalidEmpty,
        // which feeds the choice of empty prompt.
        if ( null != data ){
            if (data.items != null && data.items.size() > 0 ){
                isInvalidEmpty = false;
            }else {
                isInvalidEmpty = true;
            }
        }else {
            isInvalidEmpty = true;
        }

        // The listener runs only while the valid list is still flagged empty. Because isValidEmpty
        // starts true, an invalid result that arrives first shows a prompt, and a later non-empty
        // valid page then hides it.
        if (onInvalidListener != null){
            mLoadingView.hide();
            if (isValidEmpty){
                onInvalidListener.onIsInvalidEmpty(isValidEmpty, isInvalidEmpty);
            }
        }
    }

    @Override
    public void completeBidingDiscountCode(boolean isRefresh, RespGiftCardExChangeEntity.GiftCardExchange data, String msg) {

        // Binding counts as a success only when data is non-null and isRefresh is true. Then the
        // list reloads, GiftDiscountGoldEngine is asked to request, a success toast shows and the
        // input is cleared. Otherwise the server message is shown, or a generic bind-failure text
        // when the message is empty.
        if (data!=null){
            if (isRefresh){
                mLoadingView.hide();
                load(true);
                GiftDiscountGoldEngine.getInstance().request();
                ToastUtils.showDiscountToast(R.drawable.pic_success, YHDXUtils.getResString(R.string.discount_sucess));
                editDiscountCode.setText("");
            }else {
                mLoadingView.hide();
                if (!TextUtils.isEmpty(msg)){
                    ToastUtils.showToast(msg);
                }else {
                    ToastUtils.showToast(R.string.giftcard_bind_failed);
                }
            }
        }else {
            mLoadingView.hide();
            if (!TextUtils.isEmpty(msg)){
                ToastUtils.showToast(msg);
            }else {
                ToastUtils.showToast(R.string.giftcard_bind_failed);
            }
        }
    }

    /**
     * 获取可用的优惠卷数目
     */
    private String getAvaliableDiscountCount() {
        // Counts the adapter entries flagged available and returns the count as a string, or "0"
        // when the adapter has no data set. For example, three entries of which two are available
        // gives "2".
        if (mDiscountCouponInfoAdapter.dataSetReference != null) {
            int count = 0;
            for (int i = 0; i < mDiscountCouponInfoAdapter.dataSetReference.size(); i++) {
                if (mDiscountCouponInfoAdapter.dataSetReference.get(i).isAvailable) {
                    count++;
                }
            }
            return count + "";
        } else {
            return "0";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
    }

    public void setOnInvalidListener(OnInvalidListener onInvalidListener) {
        this.onInvalidListener = onInvalidListener;
    }

    @Override
    public Context contextView() {
        return null;
    }

    /**
     * The callback through which both load results choose the empty prompt. setListener installs
     * the activity's own implementation, and each call passes the current values of the two
     * emptiness flags.
     */
    public interface OnInvalidListener{
        void onIsInvalidEmpty(boolean isValidEmpty, boolean isInvalidEmpty);
    }
}
