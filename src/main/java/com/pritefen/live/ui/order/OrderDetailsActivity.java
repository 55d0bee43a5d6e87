/*
 * Shows one order's details and lets the user pay for, cancel or share it, with a grid of
 * recommended products below. Loading is a chain: load() asks the presenter for packages and the
 * wallet balance, completePackages stores the express list and requests pay details, and
 * completePayDetail fills the header, list and footer views, then calls toPay() to set up the
 * payment bar and the first recommendation page. Payment uses type 1 (balance, optionally behind a
 * password dialog) or type 2 (handed to PayEngine). Its outcome comes back through completeToPay
 * or the PayResultMsg subscriber. Event subscribers re-run load() after after-sale, evaluation or
 * payment events.
 */
package com.pritefen.live.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AfterSaleMsg;
import com.pritefen.live.common.event.msg.EvaluateMsg;
import com.pritefen.live.common.event.msg.OrderIndexMsg;
import com.pritefen.live.common.event.msg.PayResultMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.BalancepayEngine;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LiveUtilsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.PayEngine;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.PayEntity;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderReceiptEntity;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.live.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.live.ui.order.adapter.OrderDetailsAdapter;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.recommend.RecommedContract;
import com.pritefen.live.ui.recommend.RecommedPresenter;
import com.pritefen.live.ui.recommend.adapter.RecommendAdapter;
import com.pritefen.live.ui.share.ShareActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.HeaderRecommend;
import com.pritefen.live.view.IdentityCardVerificationView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyListView;
import com.pritefen.live.view.OrderDetailView;
import com.pritefen.live.view.OrderDetailsHeaderView;
import com.pritefen.live.view.OrderSubimtWalletView;
import com.pritefen.live.view.PayPasswordDialog;
import com.pritefen.live.view.SelectRevokeOrderFragment;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity implements OrderContract.View, OrderDetailView.OrderStatusCallback, SelectRevokeOrderFragment.SelectDialogListener, PayPasswordDialog.PayPwdInputCallback, RecommedContract.View{

    private static final String TAG = OrderDetailsActivity.class.getName();
    @BindView(R.id.loading_view)
    LoadingView mLoadingView;

    @BindView(R.id.order_subimt_wallet)
    OrderSubimtWalletView mOrderSubimtWallet;
    private OrderDetailView mOrderDetailView;
    private OrderDetailsHeaderView mOrderDetailsHeaderView;
    private PayPasswordDialog mPayPasswordDialog;
    /**
     * Last chosen payment route: 1 for balance, 2 for the PayEngine route. completeToPay reads it
     * to decide between opening the success screen and launching PayEngine.
     */
    private int mPayType;
    /**
     * Used as the string "10" to tag PayEngine requests from this screen, so the PayResultMsg
     * subscriber can tell its own results from those of other screens.
     */
    private static final int PAYDETAILS = 10;
    /**
     * Cached cancel reasons; getRevokeOrderReqeust only asks the server again while this is null
     * or empty.
     */
    private List<RespRevokeOrderEntity.Entity> mListRevokeOrder;
    private IdentityCardVerificationView mIdentityCardVerificationView;
    private RespPayOrderDetailEntity mRespPayOrderDetailEntity;
    /**
     * form and buyerid come from the intent; form is cleared when the buyer is the logged-in user.
     */
    private String form, buyerid;
    /**
     * Express packages from completePackages; they are passed to the header in completePayDetail
     * and gate the header's onResume.
     */
    private List<ResePackagesEntity.Expresses> expresses;

    private OrderContract.Presenter mPresenter;
    /**
     * When set to true, a cancel that succeeds without a resultType also publishes refresh events
     * and closes this screen.
     */
    public void setCancleOrder(boolean restart) {
        isCancleOrder = restart;
    }

    private boolean isCancleOrder = false;

    @Override
    public void onDialogNegativeClick(String tag) {
        if (tag.equals("payRetain")) {
            showLoadingView();
            mPayType = 2;
            mOrderSubimtWallet.weachtPayEnabled(false);
            if(mPresenter != null && mRespPayOrderDetailEntity != null){
                DataStatisticsEngine.getInstance().clickcheckPay("" + LoginEngine.getUser().userid, "微信", mRespPayOrderDetailEntity.data.order.orderId);
                mPresenter.toPay(2, mRespPayOrderDetailEntity.data.order.orderId,"");
            }
        }
    }

    @Override
    public void onDialogPositiveClick(String tag) {
        if (tag.equals("payRetain")) {
           finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the base onCreate runs, so the bound fields are already set when
        // anything it triggers touches them.
        setContentView(R.layout.activity_order_detail_layout);

        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void initData() {
        super.initData();

        // A viewer who opens their own order is treated as having no special origin, so form is
        // blanked when key_id matches the current user id. An empty or missing key_id leaves form
        // as passed.
        form = getIntent().getStringExtra("key_from");
        buyerid = getIntent().getStringExtra("key_id");
        if (!TextUtils.isEmpty(buyerid)) {
            if (TextUtils.equals(buyerid, "" + LoginEngine.getUser().userid)) {
                form = "";
            }
        }

        // Vertical container used as the recommendation grid's header. It stacks the order list
        // and the recommendation title, so the whole page scrolls as one RecyclerView.
        mHeaderlayout = new LinearLayout(this);
        mHeaderlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mHeaderlayout.setPadding(0, 0, 0, YHDXUtils.dip2px(10f));
        mHeaderlayout.setOrientation(LinearLayout.VERTICAL);

        mHeadView.setTitle(R.string.order_details_title);
        mHeadView.setRightBtnVisibility(View.VISIBLE);

        // The title stays hidden until completeRecommeds receives at least one item.
        headerRecommend = new HeaderRecommend(this);
        headerRecommend.setVisibility(View.GONE);
        mPresenter = new OrderPresenter(this);
        mRecommedPresenter = new RecommedPresenter(this);
        mOrderId = getIntent().getStringExtra("key_order_id");
        mPagingListView = new MyListView(OrderDetailsActivity.this);
        mHeaderlayout.addView(mPagingListView);
        mHeaderlayout.addView(headerRecommend);
        mPagingListView.setDivider(null);
        mOrderDetailsHeaderView = new OrderDetailsHeaderView(OrderDetailsActivity.this);
        mOrderDetailsHeaderView.setFrom(form, buyerid);
        mOrderDetailsHeaderView.setPresenter(mPresenter);
        mIdentityCardVerificationView = mOrderDetailsHeaderView.getIdentityCardVerificationView();
        mOrderDetailView = new OrderDetailView(this);
        mOrderDetailView.setFrom(form);
        mOrderDetailView.setOrderStatusCallback(this);

        // mOrderDetailsAdapter is still null here; completePayDetail builds the real adapter and
        // attaches it once the order arrives.
        mPagingListView.setAdapter(mOrderDetailsAdapter);
        mPagingListView.setDividerHeight(YHDXUtils.dip2px(10f));
        mPagingListView.addHeaderView(mOrderDetailsHeaderView);

        mPagingListView.addFooterView(mOrderDetailView);

        // Sharing requests share data for this order; completeShareMerchandise opens the share
        // screen when it returns.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                mPresenter.shareMerchandise(mOrderId);
            }
        });
        // The full-screen loading view stays up until completePayDetail hides it or swaps it for
        // the error prompt.
        mLoadingView.prepareLoading().show();
        initRecyclerView();
        initPullToRefreshView();
        load();
    }

    /**
     * Toggles the recommendation title; completeRecommeds calls it according to whether the
     * adapter holds any items.
     */
    public void showRecommendTitle(boolean isShow){
        if(isShow){
            headerRecommend.setVisibility(View.VISIBLE);
        }else {
            headerRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the recommendation grid with three locally built items instead of server data,
     * replacing whatever the adapter held.
     */
    private void initResp(){
        ReseRecommendMerchandiseEntity entity = new ReseRecommendMerchandiseEntity();
        ReseRecommendMerchandiseEntity.RecmmerdEntity entity1 = entity.new RecmmerdEntity();
        entity1.price = "100";
        entity1.title = "测试1";
        entity1.grouponPrice = "80";
        entity1.abbreviation = "橘子";
        entity1.merchandiseid = "100";
        entity1.grouponFlag = "1";
        entity1.soldout = 0;
        entity1.squareCoverImage = "https://imgcdn.shop.example/merchandise/cover/201811/2635/9484739.png";
        ReseRecommendMerchandiseEntity.RecmmerdEntity entity2 = entity.new RecmmerdEntity();
        entity2.price = "100";
        entity2.title = "测试1";
        entity2.grouponPrice = "80";
        entity2.abbreviation = "橘子";
        entity2.merchandiseid = "100";
        entity2.grouponFlag = "1";
        entity2.soldout = 0;
        entity1.squareCoverImage = "https://imgcdn.shop.example/merchandise/cover/201811/2635/9484739.png";
        ReseRecommendMerchandiseEntity.RecmmerdEntity entity3 = entity.new RecmmerdEntity();
        entity3.price = "120";
        entity3.title = "测试1";
        entity3.grouponPrice = "80";
        entity3.abbreviation = "苹果子";
        entity3.merchandiseid = "100";
        entity3.grouponFlag = "1";
        entity3.soldout = 0;
        entity3.squareCoverImage = "https://imgcdn.shop.example/merchandise/cover/201811/2635/9484739.png";
        List<ReseRecommendMerchandiseEntity.RecmmerdEntity> resp= new ArrayList<>();
        resp.add(entity1);
        resp.add(entity2);
        resp.add(entity3);
        mRecommendAdapter.setNewData(resp);
    }

    private void initRecyclerView() {
        // Two-column grid. The order content lives in the adapter header, so recommended items
        // start below it.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        mRecommendAdapter = new RecommendAdapter(this, R.layout.item_recommend_home, null);
        mRecommendAdapter.addHeaderView(mHeaderlayout);
        recyclerView.setAdapter(mRecommendAdapter);
        // A click records the recommendation source, opens the product screen for the item's
        // merchandise id and logs the click. Null items are ignored.
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReseRecommendMerchandiseEntity.RecmmerdEntity data = (ReseRecommendMerchandiseEntity.RecmmerdEntity) adapter.getItem(position);
                if (data == null)
                    return;
                String merchandiseId = data.merchandiseid;
                LiveUtilsEngine.getInstante().setLiveAttribute("", "", "recommend", "");
                ProductDetailThirdActivity.gotoActivity(OrderDetailsActivity.this, merchandiseId, 2);
                DataStatisticsEngine.getInstance().enterCommonRecommendDetail("eOrderRecmd", merchandiseId);
            }
        });
    }

    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        pullToRefresh.setAutoLoadMore(true);
        pullToRefresh.setEnableLoadmore(true);
        // Pull-down reloads recommendations from the first page and pull-up appends a page. Both
        // are posted through a Handler instead of running inside the refresh callback.
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onPullingDown(TwinklingRefreshLayout refreshLayout, float fraction) {
                super.onPullingDown(refreshLayout, fraction);
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadRecommed(true);
                    }
                }, 0);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(TAG, "加载更多");
                        loadRecommed(false);
                    }
                }, 0);
            }
        });
    }

    /**
     * Turns off automatic and manual load-more, called once completeRecommeds reports no further
     * pages.
     */
    private void setNoMore(){
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }

    /**
     * Recommendations are keyed to the order id from the loaded details. Before details exist, the
     * spinners are closed at once so a pull never hangs.
     */
    private void loadRecommed(boolean refresh) {
        if (mRecommedPresenter != null && mRespPayOrderDetailEntity != null && mRespPayOrderDetailEntity.data != null) {
            mRecommedPresenter.loadRecommeds(refresh, 3, "", mRespPayOrderDetailEntity.data.order.orderId);
        } else {
            pullToRefresh.finishRefreshing();
            pullToRefresh.finishLoadmore();
        }
    }

    /**
     * Starts the load chain. Pay details are requested only after completePackages, so the express
     * list is in place when the header gets it. If the presenter is null, nothing happens.
     */
    protected void load() {
        if (mPresenter != null) {
            mPresenter.packages(mOrderId);
            mPresenter.balancepay();
        }
    }

    private void payDetail() {
        mPresenter.payDetail(mOrderId);
    }

    private String mOrderId;
    private OrderDetailsAdapter mOrderDetailsAdapter;
    private MyListView mPagingListView;
    private RecommedContract.Presenter mRecommedPresenter;
    HeaderRecommend headerRecommend;//推荐的标题
    private LinearLayout mHeaderlayout;
    @BindView(R.id.rlLayout)
    RelativeLayout mRlLayout;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecommendAdapter mRecommendAdapter;
    @BindView(R.id.ivShare)
    SimpleDraweeView ivShare;

    /**
     * Created once per screen by setCountDownStyle and cancelled in onDestroy or when the
     * countdown reaches 00:00.
     */
    protected CountDownTimer mOrderCountDownTimer;

    /**
     * remaintime is a count of seconds as a decimal string; a non-numeric value makes Long.valueOf
     * throw NumberFormatException. For "90" the header shows DateUtils' format of 90 and a 90000
     * ms timer starts. Each one-second tick calls back with the seconds left, e.g. 59999 ms gives
     * "59" by integer division. When the formatted time is "00:00" and a timer exists, the timer
     * is dropped, an OrderIndexMsg(0) is published and the screen closes. If no timer exists yet,
     * a "00:00" start does nothing.
     */
    public void setCountDownStyle(String remaintime) {
        String time = DateUtils.countdownTime(remaintime);

        if (TextUtils.equals("00:00", time)) {
            if (mOrderCountDownTimer != null) {
                mOrderCountDownTimer.cancel();
                mOrderCountDownTimer = null;
                (new OrderIndexMsg(0)).publish();
                finish();
            }

        } else {
            mOrderDetailsHeaderView.setTime(time);
            if (mOrderCountDownTimer == null) {
                long timeS = Long.valueOf(remaintime) * 1000;
                mOrderCountDownTimer = new CountDownTimer(timeS,
                        1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        setCountDownStyle((String.valueOf(millisUntilFinished / 1000)));
                    }

                    // Nothing runs on finish; closing happens only through the onTick path above.
                    @Override
                    public void onFinish() {

                    }
                };
                mOrderCountDownTimer.start();
            }

        }

    }

    private void toPay() {
        // The payment bar shows only for an order with orderStatus 1 and deliveryStatus 4.
        // Otherwise, or when details are missing, it is hidden, the bottom padding removed, and no
        // recommendations are requested from here.
        if (mRespPayOrderDetailEntity == null || mRespPayOrderDetailEntity.data == null || mRespPayOrderDetailEntity.data.order.orderStatus != 1 ||
                mRespPayOrderDetailEntity.data.order.deliveryStatus != 4) {
            mOrderSubimtWallet.setVisibility(View.GONE);
            mRlLayout.setPadding(0, 0, 0, 0);
            return;
        }
        // Order source 2 marks payment from this details screen. The 60 dp padding keeps the list
        // clear of the visible bar.
        mOrderSubimtWallet.setOrderFrom(2);
        setCountDownStyle(mRespPayOrderDetailEntity.data.order.remainingTime);
        mOrderSubimtWallet.setVisibility(View.VISIBLE);
        mRlLayout.setPadding(0, 0, 0, YHDXUtils.dip2px(60f));
        mOrderSubimtWallet.setData(mRespPayOrderDetailEntity.data.order.finalCost);
        mOrderSubimtWallet.setPayClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Balance payment is refused with a toast when the wallet view reports an
                // insufficient balance.
                if (!mOrderSubimtWallet.checkBalance()) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.order_check_balance));
                    mOrderSubimtWallet.balancepayFewClickTrack();
                    return;
                }
                if (mPresenter != null && mRespPayOrderDetailEntity != null) {
                    DataStatisticsEngine.getInstance().clickcheckPay("" + LoginEngine.getUser().userid, "余额", mRespPayOrderDetailEntity.data.order.orderId);
                    // When comparing finalCost with "0.0" yields 1, the user must enter a pay
                    // password. Any earlier dialog is hidden and a new one shows the amount after
                    // the wallet view's discount. A cost of zero or less pays at once as type 1
                    // with an empty password.
                    if (BigDecimalUtils.compareTo(mRespPayOrderDetailEntity.data.order.finalCost, "0.0") == 1) {
                        if (mPayPasswordDialog != null) {
                            mPayPasswordDialog.hideDialog();
                        }
                        String balanceStr = mOrderSubimtWallet.discountPrice(mRespPayOrderDetailEntity.data.order.finalCost);
                        mPayPasswordDialog = new PayPasswordDialog(OrderDetailsActivity.this, OrderDetailsActivity.this, balanceStr);
                        mPayPasswordDialog.showDialog();
                        mPayType = 1;
                    } else {
                        showLoadingView();
                        mOrderSubimtWallet.walletPayEnabled(false);
                        mPresenter.toPay(1, mRespPayOrderDetailEntity.data.order.orderId,"");
                    }
                    mOrderSubimtWallet.balancepayPayClickTrack();
                }
            }
        }, new View.OnClickListener() {
            // The second button pays by type 2. The button stays disabled until completeToPay
            // re-enables it.
            @Override
            public void onClick(View v) {
                showLoadingView();
                mPayType = 2;
                mOrderSubimtWallet.weachtPayEnabled(false);
                if(mPresenter != null && mRespPayOrderDetailEntity != null){
                    DataStatisticsEngine.getInstance().clickcheckPay("" + LoginEngine.getUser().userid, "微信", mRespPayOrderDetailEntity.data.order.orderId);
                    mPresenter.toPay(2, mRespPayOrderDetailEntity.data.order.orderId,"");
                }
            }
        });
        // Loads the first recommendation page only for orders that show the payment bar.
        loadRecommed(true);
    }


    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setPresenter(RecommedContract.Presenter presenter) {
        this.mRecommedPresenter = presenter;
    }

    /**
     * Any exception from showing the loading dialog is swallowed so callers continue.
     */
    @Override
    public void showLoadingView() {
        try {
            getLoadingDialog().show();
        }catch (Exception e){
        }
    }

    @Override
    public void hideLoadingView() {
        try {
            getLoadingDialog().hide();
        }catch (Exception e){
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void alertMessage(String title, String message, String positive, String negative) {
        super.startMessageDialog(title, message, positive, negative, "");
    }

    @Override
    public void detach() {
        if (mPresenter != null) {
            mPresenter.detach();
        }
    }

    @Override
    public void showErrorView() {
        if(mLoadingView != null){
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    @Override
    public Context contextView() {
        return null;
    }


    /**
     * Starts from an Activity, so no new-task flag is needed; only the order id is passed.
     */
    public static void gotoActivity(Activity context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("key_order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * Uses FLAG_ACTIVITY_NEW_TASK because the Context may not be an Activity.
     */
    public static void gotoActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("key_order_id", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Also passes the origin and buyer id, which initData compares with the current user to decide
     * whether to keep the origin.
     */
    public static void gotoActivity(Context context, String orderId, String from, String buyerid) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("key_order_id", orderId);
        intent.putExtra("key_from", from);
        intent.putExtra("key_id", buyerid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Detaching the presenter and cancelling the timer stop late network or tick callbacks from
     * touching views of a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        detach();
        if (mOrderCountDownTimer != null) {
            mOrderCountDownTimer.cancel();
            mOrderCountDownTimer = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mOrderDetailsHeaderView != null) {
            mOrderDetailsHeaderView.onPause();
        }

    }

    /**
     * The header's onResume only runs when the order has at least one express package; onStop
     * always pauses it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mOrderDetailsHeaderView != null) {
            if (expresses != null && expresses.size() > 0) {
                mOrderDetailsHeaderView.onResume();
            }
        }

    }

    /**
     * Handles the cancel result. A null entity shows the cancel-failure string. On
     * Constants.COMPLETE with resultType "2", the order is shown as status 6 with the server
     * message; with "3", only the message is shown. A non-empty resultType other than these leaves
     * msg empty, so no dialog appears. A missing resultType means cancelled: status 3 and the
     * success string. Any other code shows entity.msg.
     */
    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {
        String msg = "";
        if (entity == null) {
            msg = YHDXUtils.getResString(R.string.order_cancel_fail_dialog);
        } else if (entity.code == Constants.COMPLETE) {
            if(entity.data != null&&!TextUtils.isEmpty(entity.data.resultType)){
                if (TextUtils.equals("2", entity.data.resultType)) {
                    mOrderDetailView.setOrderStatus(mRespPayOrderDetailEntity.data.order);
                    // The footer is refreshed before and after the status change to 6.
                    mRespPayOrderDetailEntity.data.order.orderStatus = 6;
                    msg = entity.data.resultMsg;
                    mOrderDetailView.setOrderStatus(mRespPayOrderDetailEntity.data.order);
                } else if (TextUtils.equals("3", entity.data.resultType)) {
                    msg = entity.data.resultMsg;
                }
            }else {
                mRespPayOrderDetailEntity.data.order.orderStatus = 3;
                msg = YHDXUtils.getResString(R.string.order_cancel_succeed_dialog);
                mOrderDetailView.setOrderStatus(mRespPayOrderDetailEntity.data.order);
                // For a cancel started with setCancleOrder(true), after-sale and order-list events
                // are published and the screen closes; the success dialog is still requested just
                // before finishing.
                if(isCancleOrder){
                    (new AfterSaleMsg(true)).publish();
                    (new OrderIndexMsg(0)).publish();
                    finish();
                }
            }
        } else {
            msg = entity.msg;
        }
        if (!TextUtils.isEmpty(msg)) {
            startMessageDialog("", msg, YHDXUtils.getObjectString(R.string.common_dialog_ok), "", "RevokeorderTag");
        }
    }

    /**
     * Handles the result of toPay for both payment types.
     */
    @Override
    public void completeToPay(RespPayTradeOrderEntity respPayTradeOrderEntity) {
        // On a successful result the password dialog closes. On failure of a balance payment it is
        // cleared and the keyboard reopened for another try.
        if(mPayPasswordDialog != null && respPayTradeOrderEntity != null && respPayTradeOrderEntity.code == Constants.COMPLETE){
            mPayPasswordDialog.hideDialog();
        }else if(mPayType == 1){
            if(mPayPasswordDialog != null){
                mPayPasswordDialog.reset();
                mPayPasswordDialog.showKeyboard();
            }
        }
        // Both pay buttons are re-enabled whatever the outcome, undoing the disabling done on
        // click.
        mOrderSubimtWallet.walletPayEnabled(true);
        mOrderSubimtWallet.weachtPayEnabled(true);
        // A successful balance payment is complete at this point: events are published, the
        // success screen opens and this one closes. For type 2 the response only carries the data
        // PayEngine needs.
        if (respPayTradeOrderEntity != null && respPayTradeOrderEntity.code == Constants.COMPLETE) {
            if (mPayType == 1) {
                (new AfterSaleMsg(true)).publish();
                OrderSucceedActivity.gotoActivity(OrderDetailsActivity.this, "", respPayTradeOrderEntity.data.orderId);
                finish();
            } else {
                // The order id is stored so the PayResultMsg handler can read it when the
                // PayEngine result arrives.
                SharedPreferencesUtils.setParam(PayEngine.KEY_ORDERID,respPayTradeOrderEntity.data.orderId);
                PayEntity entity = new PayEntity(respPayTradeOrderEntity.data.appId, respPayTradeOrderEntity.data.partnerId,
                        respPayTradeOrderEntity.data.prepayId, respPayTradeOrderEntity.data.extended,
                        respPayTradeOrderEntity.data.nonceStr, respPayTradeOrderEntity.data.timeStamp,
                        respPayTradeOrderEntity.data.sign);
                // Tagged with "10" so the result is matched back to this screen.
                PayEngine.getInstante().pay(entity, String.valueOf(PAYDETAILS));
            }
        }
    }

    /**
     * A null entity shows the error prompt. Otherwise the details are kept in
     * mRespPayOrderDetailEntity, which the pay, cancel and recommendation paths read later.
     */
    @Override
    public void completePayDetail(RespPayOrderDetailEntity entity) {
        if (entity != null) {
            mLoadingView.hide();
            this.mRespPayOrderDetailEntity = entity;
            mOrderDetailsHeaderView.setAddress(entity.data.address);
            mOrderDetailsHeaderView.setOrderStatus(entity.data.order);
            mOrderDetailView.setEntity(entity.data.payHistory, entity.data.order);
            // A new adapter is built from the order's express merchandise list on each load,
            // replacing the earlier one.
            mOrderDetailsAdapter = new OrderDetailsAdapter(this, OrderDetailsAdapter.builder(entity.data.expressMerchandiseList),
                    mOrderId, entity.data.order.payOrderType, form);
            // The express link gets the order id, login token and source appended by getUrl.
            mOrderDetailsHeaderView.setExpresses(expresses, getUrl(entity.data.expressUrl));
            mPagingListView.setAdapter(mOrderDetailsAdapter);

            // The VIP flag for the footer is taken from the first list item only.
            if(mOrderDetailsAdapter != null && mOrderDetailsAdapter.getCount() > 0){
                String isVipUserMerchandise = mOrderDetailsAdapter.getItem(0).isVipUserMerchandise;
                mOrderDetailView.setIsVipUserMerchandise(isVipUserMerchandise);
            }

            // With an id card on the address, the verification view is filled and shown through a
            // 50 ms post on the list, after the new adapter is attached; without one it is hidden.
            if (!TextUtils.isEmpty(mRespPayOrderDetailEntity.data.address.idCard)) {
                mPagingListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIdentityCardVerificationView.enabled(mRespPayOrderDetailEntity.data.address.idCard,
                                mRespPayOrderDetailEntity.data.address.idName);
                        mIdentityCardVerificationView.setVisibility(View.VISIBLE);
                    }
                }, 50);
            } else {
                mIdentityCardVerificationView.setVisibility(View.GONE);
            }
            // Order type 4 switches the header into its special pay-order-type display.
            if(entity.data != null && entity.data.order != null && entity.data.order.payOrderType == 4 ){
                mOrderDetailsHeaderView.setPayOrderType();
            }
            toPay();
        } else {
            mLoadingView.hide();
            mLoadingView.prepareIOErrPrompt().show();
        }
    }

    /**
     * Cancel reasons arrive here after getRevokeOrderReqeust asked for them. They are cached and
     * the dialog opens; a null entity only hides loading.
     */
    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity entity) {
        mLoadingView.hide();
        if (entity != null) {
            mListRevokeOrder = entity.data;
            showRevokeOrderDialog();
        }
    }

    /**
     * Appends fixed query parameters: for url "u" and order "A1" the result is
     * "u?orderId=A1&token=…&utm_source=android". The url is used as given, so a url that already
     * has a query gets a second "?".
     */
    public String getUrl(String url) {
        String result = url + "?" + "orderId=" + mOrderId + "&token=" + LoginEngine.getAuth() + "&" + "utm_source=android";
        return result;
    }

    /**
     * Opens the refund dialog with the refund amount, account, status and channel from the
     * response.
     */
    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {
        if (entity != null) {
            DialogOrderRefundActivity.gotoActivity(OrderDetailsActivity.this, entity.data.refundFee, entity.data.refundRecvAccout, entity.data.refundStatus, entity.data.refundChannel);
        }
    }

    /**
     * Stores the wallet balance data in the shared BalancepayEngine instance.
     */
    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {
        BalancepayEngine.getInstante().setBalancepayEntity(entity.data);
    }

    /**
     * Logs the share click and opens the share screen with the returned merchandise data.
     */
    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity entity) {
        if(entity != null){
            InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R
                    .string.track_share_order_detail_click_name));
            ShareActivity.gotoActivity(this, entity);
        }
    }

    /**
     * Packages are optional: a null entity or data leaves expresses as it was, and pay details are
     * requested regardless.
     */
    @Override
    public void completePackages(ResePackagesEntity entity) {
        if (entity != null) {
            if (entity.data != null){
                expresses = entity.data.expresses;
            }
        }
        payDetail();
    }

    /**
     * Footer button callback. Statuses 1 and 5 start cancellation through the reason list.
     * Statuses 3 and 4 fetch refund status, and only 4 shows the loading dialog.
     */
    @Override
    public void orderStatusCallback(int orderStatus) {
        if (1 == orderStatus ||
                5 == orderStatus) {
            getRevokeOrderReqeust();
        } else if (3 == orderStatus) {
            if (mPresenter != null) {
                mPresenter.revokeOrderstatus(mOrderId);
            }
        } else if (4 == orderStatus) {
            if (mPresenter != null) {
                showLoadingView();
                mPresenter.revokeOrderstatus(mOrderId);
            }
        }
    }

    /**
     * Uses the cached reasons when present, otherwise fetches them and lets
     * completeOrderRevokeReason open the dialog.
     */
    public void getRevokeOrderReqeust() {
        if (mListRevokeOrder == null || mListRevokeOrder.size() == 0) {
            if (mPresenter != null) {
                showLoadingView();
                mPresenter.orderRevokeReason();
            }
        } else {
            showRevokeOrderDialog();
        }
    }

    /**
     * Sends the cancel with the chosen reason code; completeRevokeorder handles the reply.
     */
    public void revokeOrderReqeust(String errorStrCode) {
        if (mPresenter != null) {
            showLoadingView();
            mPresenter.revokeorder(mOrderId, errorStrCode);
        }
    }

    public void showRevokeOrderDialog() {
        startRevokeOrderDialog(mListRevokeOrder, "Revoke", this);
    }

    /**
     * The selected reason's serviceReason is sent as the cancel code; a null selection is ignored.
     */
    @Override
    public void onDialogSelectClick(CharSequence errorStr, RespRevokeOrderEntity.Entity entity) {
        if (entity == null) {
            return;
        }
        revokeOrderReqeust(entity.serviceReason);
    }

    /**
     * Only an MD5 digest of the password from BusinessUtils is sent, as a type 1 payment for the
     * loaded order.
     */
    @Override
    public void passwordCallback(String password) {
        if(mPayPasswordDialog != null){
            mPayPasswordDialog.hideKeyboard();
        }
        showLoadingView();
        mPresenter.toPay(1, mRespPayOrderDetailEntity.data.order.orderId, BusinessUtils.md5PayPassword(password));
    }

    /**
     * Subscribed when the activity object is constructed. A reload needs the presenter from
     * initData, since load() does nothing while it is null; exceptions are only logged.
     */
    private EventHub.Subscriber<AfterSaleMsg> mAfterSaleMsg = new EventHub.Subscriber<AfterSaleMsg>() {
        @Override
        public void onPublish(AfterSaleMsg msg) {
            try {
                load();
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();

    /**
     * Reloads the order only when the evaluation succeeded.
     */
    private EventHub.Subscriber<EvaluateMsg> mEvaluateMsg = new EventHub.Subscriber<EvaluateMsg>() {
        @Override
        public void onPublish(EvaluateMsg msg) {
            try {
                if (msg.evaluateSuccess) {
                    load(); //refresh
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();

    /**
     * Recommendation categories are not used on this screen.
     */
    @Override
    public void completeRecommend(ResCategoryListEntity entity, ResponseStatus responseStatus) {

    }

    /**
     * A refresh replaces the grid data and closes the refresh spinner; a page load appends and
     * closes the load-more spinner. The title follows whether any items remain. isFrist false
     * turns off further loading. A null entity only closes both spinners.
     */
    @Override
    public void completeRecommeds(boolean isRefresh, boolean isFrist, ReseRecommendMerchandiseEntity entity) {
        if (entity != null) {
            if (isRefresh) {
                //第一次加载或者刷新
                mRecommendAdapter.setNewData(entity.data.data);
                pullToRefresh.finishRefreshing();
            } else {
                mRecommendAdapter.addData(entity.data.data);
                pullToRefresh.finishLoadmore();
            }
            if (null == mRecommendAdapter.getData() || mRecommendAdapter.getData().size() == 0){
                showRecommendTitle(false);
            }else {
                showRecommendTitle(true);
            }
            if(!isFrist){
                setNoMore();
            }
        } else {
            pullToRefresh.finishRefreshing();
            pullToRefresh.finishLoadmore();
        }
    }

    /**
     * Empty: this callback and the empty ones that follow are required by the implemented view
     * contracts but have no effect here.
     */
    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {

    }


    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {

    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {
    }

    @Override
    public void completeReceipt(ReseOrderReceiptEntity entity) {

    }

    @Override
    public void completeGoldTotalAmount(boolean refresh, int amount) {

    }

    @Override
    public void completePayStatus(boolean isPaySuccess, boolean isFirst, RespPayStatusEntity resEntity) {
    }

    @Override
    public void completeNewRecommends(boolean refresh, boolean first, RespRecommendMerchandiseNewEntity resEntity) {

    }

    @Override
    public void completeValidDiscountInfo(boolean isSpend, int inputSpend, int code, RespDiscountInfoEntity.DiscountInfo info) {

    }

    @Override
    public void completeValidGiftCardInfo(boolean isNotice, int inputNotice, int code, RespGiftCardEntity.GiftCard card) {
    }

    /**
     * Receives results of PayEngine payments from any screen. The loading dialog is hidden first.
     */
    private EventHub.Subscriber<PayResultMsg> mPayResultMsg = new EventHub.Subscriber<PayResultMsg>() {
        @Override
        public void onPublish(PayResultMsg msg) {
            Logger.d(TAG, "code:" + msg.serverCode + ",msg" + msg.msg);
            if (getLoadingDialog() != null) {
                getLoadingDialog().hide();
            }

            // On success the order always reloads. Only results tagged "10" also open the success
            // screen after 200 ms with the stored order id and close this one.
            if (msg.isSucceed()) {
                if(mPayPasswordDialog != null){
                    mPayPasswordDialog.hideDialog();
                }
                load();
                if (TextUtils.equals(String.valueOf(PAYDETAILS), msg.from)) {
                    mPagingListView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String orderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");
                            DataStatisticsEngine.getInstance().clickpaySuccess("" + LoginEngine.getUser().userid, mOrderId, "y");
                            OrderSucceedActivity.gotoActivity(OrderDetailsActivity.this, orderId, orderId);
                            finish();
                        }
                    }, 200);
                }
            } else {
                // Failures from other screens are ignored, so an unrelated failure never changes
                // this screen.
                if (!TextUtils.equals(String.valueOf(PAYDETAILS), msg.from)) {
                    return;
                }
                // The failure is logged with "n", and the password dialog is cleared and reopened
                // if it exists.
                String orderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");
                DataStatisticsEngine.getInstance().clickpaySuccess("" + LoginEngine.getUser().userid, mOrderId, "n");
                if (mPayPasswordDialog != null) {
                    mPayPasswordDialog.reset();
                    mPayPasswordDialog.showKeyboard();
                }
                // Server codes 310010 and 310011 show nothing. 3001 shows the order_isnstall
                // string, 500075 an alert with confirm and cancel, and -2 the "payRetain" dialog
                // handled by onDialogPositiveClick and onDialogNegativeClick. Other codes,
                // including 310013, toast the server message.
                if (msg.serverCode != 310010 && msg.serverCode != 310011) {
                    if (msg.serverCode == 3001) {
                        ToastUtils.showToast(YHDXUtils.getResString(com.pritefen.live.R.string.order_isnstall));
                    } else if(msg.serverCode == 310013){
                        ToastUtils.showToast(msg.msg);
                    } else if(msg.serverCode == 500075){
                        alertMessage("",msg.msg, YHDXUtils.getResString(R.string.verifypay_confirm),YHDXUtils.getResString(R.string.common_cancel));
                    } else if (msg.serverCode == -2) {
                        startMessageDialog("", "您尚未完成支付,喜欢的商品可能被抢空哦", "暂不支付", "继续支付", "payRetain");
                    } else {
                        ToastUtils.showToast(msg.msg);
                    }
                }
            }
        }
    }.subsribe();
}
