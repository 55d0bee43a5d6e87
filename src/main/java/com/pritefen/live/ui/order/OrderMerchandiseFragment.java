/*
 * Drives an order confirmation screen for buying one or more specs of a product. A ListView shows
 * the shipping address header, the spec rows from OrderMerchandiseSpecificationAdapter and a price
 * summary footer whose inner view does the money math. Setup runs initData, then the presenter's
 * address callback, then loadProduct, which refetches spec data for the chosen address, merges it
 * through handelrProductItem and reruns startConfig and loadDiscount. Price recalculation travels
 * through EventHub: check and the quantity callbacks start a coupon pass, the DiscountUtilsMsg
 * subscriber feeds gotoGiftCardHandler, and the GiftCardMsg subscriber refreshes totals and clears
 * mCalculate. Paying goes from toPay to goOnPay, then through an optional password dialog, then to
 * payJob and PayEngine, whose PayResultMsg picks the next screen or error dialog.
 */
package com.pritefen.live.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AddressMsg;
import com.pritefen.live.common.event.msg.AddressSelectMsg;
import com.pritefen.live.common.event.msg.AfterSaleMsg;
import com.pritefen.live.common.event.msg.DiscountUtilsMsg;
import com.pritefen.live.common.event.msg.GiftCardMsg;
import com.pritefen.live.common.event.msg.NoWeChatPayMsg;
import com.pritefen.live.common.event.msg.OrderGoldCheckMsg;
import com.pritefen.live.common.event.msg.PayResultMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.BalancepayEngine;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.GiftDiscountGoldEngine;
import com.pritefen.live.engine.GrowIngStatisticEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.PayEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.engine.constants.ConstantsDataSource;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.DiscountSelectEntity;
import com.pritefen.live.protocol.entity.GiftSelectEntity;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.TotalEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetail;
import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderReceiptEntity;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.live.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespGoldAmountEntity;
import com.pritefen.live.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.live.ui.address.AddressManagerActivity;
import com.pritefen.live.ui.dialog.builder.DialogProductController;
import com.pritefen.live.ui.dialog.builder.OnItemClickListener;
import com.pritefen.live.ui.dialog.check.PayBackNotifyDialog;
import com.pritefen.live.ui.order.adapter.OrderMerchandiseSpecificationAdapter;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DiscountCouponUtils;
import com.pritefen.live.utils.GiftCardUtils;
import com.pritefen.live.utils.IdentityCardVerificationUtils;
import com.pritefen.live.utils.InputUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.AddressEmptyView;
import com.pritefen.live.view.AddressManagerView;
import com.pritefen.live.view.BuyConditionView;
import com.pritefen.live.view.IdentityCardVerificationView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.OrderAddress;
import com.pritefen.live.view.OrderAffrimBar;
import com.pritefen.live.view.OrderSubimtWalletView;
import com.pritefen.live.view.PayPasswordDialog;
import com.pritefen.live.view.PaySelectView;
import com.pritefen.live.view.ViewOrderAffrimBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Besides the presenter view contract, the fragment takes three callback roles: price-edit notices
 * from the summary footer, addOption and reduceOption from the spec adapter when a row count
 * changes, and passwordCallback from the payment password dialog.
 */
public class OrderMerchandiseFragment extends BaseFragment implements OrderContract.View, ViewOrderAffrimBar.OrderEditChange, OrderMerchandiseSpecificationAdapter.IntgMerchTypeEditChange, PayPasswordDialog.PayPwdInputCallback {
    @Override
    public void onClick(View view) {
        // Click handling is left to the base class; no view id is matched here.
        super.onClick(view);
        switch (view.getId()) {
        }
    }

    /**
     * Hosts the whole page: initData adds the address block as header and the summary bar as
     * footer around the spec rows.
     */
    @BindView(R.id.listviewType)
    ListView mListviewType;

    /**
     * Built in initData; the empty-address view, the address card and the identity card view are
     * all taken from this header.
     */
    OrderAddress mOrderAddress;
    AddressManagerView mDddressManager;

    /**
     * Footer bar; mOrderInfoView is its inner view, and nearly every price, freight, coupon, gift
     * card and gold value is read from or pushed into it.
     */
    OrderAffrimBar mOrderAffrimBar;
    ViewOrderAffrimBar mOrderInfoView;

    /**
     * Its visibility doubles as the "no address chosen" flag read by toPay and by the gold-check
     * subscriber.
     */
    AddressEmptyView addressEmpty;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Bottom pay bar: holds the displayed total, the balance check and the two pay-button
     * listeners set in initPay.
     */
    @BindView(R.id.orderSubimt)
    OrderSubimtWalletView mOrderSubimt;

    /**
     * Shown only when the product has a positive saleItem; it receives saleItem and the current
     * total count after every recalculation.
     */
    @BindView(R.id.buyconditionview)
    BuyConditionView mBuyConditionView;

    @BindView(R.id.selectOrderSubimt)
    PaySelectView mPaySelectView;//选择另一种支付方式的布局

    /**
     * Shown only for goods that BusinessUtils.checkOverSeasGoods accepts; toPay refuses to pay
     * while it is in edit status.
     */
    IdentityCardVerificationView mIdentityCardVerificationView;

    /**
     * Assigned directly by newInstance rather than through the arguments bundle;
     * handelrProductItem later replaces its spec list and copies freight, tag and coupon fields
     * from the refreshed product.
     */
    public Product mProduct;
    private Unbinder bind;

    /**
     * Must run before initData, since initData's startConfig call immediately asks the presenter
     * for the shipping address.
     */
    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private OrderContract.Presenter mPresenter;
    /**
     * Also passed as the "from" value to PayEngine.payOrder and compared with PayResultMsg.from,
     * so only payment results started here are handled.
     */
    public static final String TAG = OrderMerchandiseFragment.class.getName().toString();

    private OrderMerchandiseSpecificationAdapter mSpecificationAdapter;

    /**
     * 根据地址选出的商品
     */
    private Product mNewProduct;
    /**
     * Total from the latest quantity edit; mTotalEntityCheck below is the total captured by the
     * latest startConfig and is what check and the gold-uncheck path recompute from.
     */
    private TotalEntity mTotalEntity;
    private TotalEntity mTotalEntityCheck;
    /**
     * Identity record for the current recipient; for overseas goods toPay blocks payment while it
     * is null and copies its realNameId into mRealNameId.
     */
    private ReseAddressListhistoryIdCardEntity.Entity mUserIdCard;

    /**
     * 优惠券 礼品卡 入口
     */
    private static final int DISCOUNT_CARD = 1;
    /**
     * Both constants are only used as the last argument of GiftCardMsg; DISCOUNT_CARD goes out for
     * gift-card products and for non-positive amounts on all-return products.
     */
    private static final int GIFT_CARD = 2;


    /**
     * Result of the footer's discountMode; its userCouponId is copied into mUserCouponId, which
     * payJob sends with the order.
     */
    public DiscountSelectEntity mDiscountSelectEntity;
    /**
     * Set true when a coupon recalculation starts and cleared when the gift card message is
     * handled.
     */
    private boolean mDiscountHandler = false;
    /**
     * Empty until a coupon is selected; payJob sends it unchanged.
     */
    private String mUserCouponId = "";


    /**
     * Gift
     */
    private List<RespGiftCardEntity.GiftCardEntity> mGift;
    /**
     * These three flags are set true once coupon, gift card and gold data reach discountInfo,
     * giftCardInfo and gold respectively.
     */
    private boolean mDiscountCardFinsh;
    private boolean mGiftCardFinsh;
    private boolean mGoldFinsh;
    /**
     * Values sent by payJob; goOnPay overwrites mGiftCardMoney and mGold from the footer just
     * before paying, while mGiftCardIds comes from the GiftCardMsg subscriber.
     */
    private String mGiftCardIds = "";
    private String mGiftCardMoney = "0";
    private String mGold = "0";
    /**
     * Last address edited from the address manager; editAddress also copies it into
     * mSelectAddressEntity.
     */
    private RespAddressListEntity.AddressEntity mEditAddress;
    /**
     * Starts empty; while empty, selecting or editing an address requests the identity history
     * instead of matching a card locally.
     */
    private List<ReseAddressListhistoryIdCardEntity.Entity> mListhistoryIdCard = new ArrayList<>();

    /**
     * Promotion refresh timer: 3600 * 1000 ms total with a 1000 ms tick, so one run calls
     * updateView at most 3600 times over an hour.
     */
    protected CountDownTimer mPromotionCountDownTimer;
    private long mMaxCountDownTimer = 3600 * 1000;
    private long mIllisUntilFinished = 1000;
    /**
     * Set true whenever startConfig creates a promotion timer.
     */
    private boolean mCountTimer = false;
    /**
     * Defaults to true; the NoWeChatPayMsg subscriber updates it, and the success handler uses it
     * to choose between the order list and the success screen.
     */
    private boolean mIsByWeChatPay = true;
    /**
     * Set when gold is unchecked; gotoGiftCardHandler consumes it once to republish the full gift
     * card list, then clears it.
     */
    private boolean isCancelGold = false;
    /**
     * Re-entry guard for payJob: set when an order is sent, cleared by any payment result, by
     * NoWeChatPayMsg and by a failure in goOnPay.
     */
    private boolean isPay = false;

    public String getCardIds() {
        // Never returns null, so callers can append or compare without a check.
        return mGiftCardIds != null ? mGiftCardIds : "";
    }

    /**
     * 1 when the balance button was pressed, 2 for the other pay button; toPay stores it and
     * goOnPay and payJob read it.
     */
    private int mPayType;

    //选中地址
    private RespAddressListEntity.AddressEntity mSelectAddressEntity;
    /**
     * Recreated on each balance payment with a positive total; hidden on success and reset with
     * the keyboard reopened on failure.
     */
    private PayPasswordDialog mPayPasswordDialog;

    private String mRealNameId;
    /**
     * Read from SharedPreferences under PayEngine.KEY_ORDERID each time a pay result arrives, for
     * statistics and navigation.
     */
    private String mOrderId;


    /**
     * Built only for server code 200030; both of its button types just dismiss it.
     */
    DialogProductController payBackNotifyDialog;

    /**
     * Read from the arguments in onCreate.
     */
    private int mFrom;
    private int mFromDinding;

    /**
     * True while a quantity change is being priced; addOption and reduceOption ignore input until
     * it clears.
     */
    public boolean isCalculate() {
        return mCalculate;
    }

    /**
     * Set by addOption and reduceOption; cleared when the GiftCardMsg subscriber finishes, when
     * discountMsg fails, or when the total count drops to zero.
     */
    private boolean mCalculate;

    /**
     * Only from goes into the bundle; the product is attached to the instance, so onCreate can
     * read from but the product lives only on this object.
     */
    public static OrderMerchandiseFragment newInstance(int from, Product product, String code) {

        OrderMerchandiseFragment merchandiseFragment = new OrderMerchandiseFragment();
        merchandiseFragment.mProduct = product;
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        merchandiseFragment.setArguments(bundle);
        return merchandiseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initData, because initData adds header and footer to
        // mListviewType and starts the loading view.
        View view = inflater.inflate(R.layout.fragment_order_merchandise_layout, container, false);
        bind = ButterKnife.bind(this, view);
        // Timestamp string sent as the last argument of payOrder; initData sets it again right
        // after.
        randomcode = String.valueOf(System.currentTimeMillis());
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_enter));
        initData();
        return view;
    }

    /**
     * Field initializers subscribe on construction, so this and the other subscribers stay live
     * from fragment creation until onDestroyView unsubscribes them.
     */
    private EventHub.Subscriber<AddressMsg> mDddressManagerMsg = new EventHub.Subscriber<AddressMsg>() {
        @Override
        public void onPublish(AddressMsg msg) {

            // Only messages tagged as coming from the address manager are handled; action 2
            // deletes and action 3 edits, and any other action is ignored.
            if (msg.tag != AddressMsg.FROM_MANAGER) {
                return;
            }


            switch (msg.action) {

                case 2:
                    deleteAddress(msg.entity);
                    break;

                case 3:
                    mEditAddress = msg.entity;
                    editAddress(mEditAddress);
                    break;
            }
        }
    }.subsribe();

    /**
     * Runs when an address is picked in AddressManagerActivity: shows the address card, updates
     * freight, checks identity data and reloads the product for the new address.
     */
    private EventHub.Subscriber<AddressSelectMsg> mAddressMsg = new EventHub.Subscriber<AddressSelectMsg>() {
        @Override
        public void onPublish(AddressSelectMsg msg) {

            if(addressEmpty != null) {
                addressEmpty.setVisibility(View.GONE);
            }

            if(mDddressManager != null) {
                mDddressManager.setVisibility(View.VISIBLE);

                // True only for the first address ever chosen, so loadProduct(true) skips the
                // "quantity changed" toast on first pick but shows it on later changes.
                boolean startConfig = mSelectAddressEntity == null;
                mSelectAddressEntity = msg.entity;
                mDddressManager.setData(msg.entity);
                // Both freight setters receive the address's express fee, so the footer's freight
                // and address freight stay equal after a pick.
                mOrderInfoView.setFreight(mSelectAddressEntity.expressfee);
                mOrderInfoView.setAddressFreight(mSelectAddressEntity.expressfee);

                // With no cached identity history a request is sent and
                // completeAddressListHistoryIdcard runs the match later; otherwise the match runs
                // now.
                if (mListhistoryIdCard == null || mListhistoryIdCard.size() == 0) {
                    showLoadingView();
                    mPresenter.addressListHistoryIdcard(mSelectAddressEntity.addressId);
                } else {
                    checkIdentityCardVerification();
                }


                loadProduct(startConfig);
            }
        }
    }.subsribe();


    /**
     * Receives each coupon result and continues the price chain in discountMsg.
     */
    private EventHub.Subscriber<DiscountUtilsMsg> mDiscountUtilsMsg = new EventHub.Subscriber<DiscountUtilsMsg>() {
        @Override
        public void onPublish(DiscountUtilsMsg msg) {

            discountMsg(msg);
        }
    }.subsribe();

    /**
     * Last step of the price chain: stores the selected gift card money and ids, recomputes totals
     * with the current gold checkbox state, and releases mCalculate so the next quantity edit is
     * accepted.
     */
    private EventHub.Subscriber<GiftCardMsg> mGiftCardMsg = new EventHub.Subscriber<GiftCardMsg>() {
        @Override
        public void onPublish(GiftCardMsg msg) {

            try {

                mDiscountHandler = false;
                GiftSelectEntity selectEntity = mOrderInfoView.giftMode(msg);
                mGiftCardMoney = selectEntity.giftCardMoney;
                mGiftCardIds = selectEntity.giftCardIds;


                if (msg.isManually) {
                    refreshTotal(true, mOrderInfoView.isGoldChecked);
                } else {
                    refreshTotal(true, mOrderInfoView.isGoldChecked);
                }
                mCalculate = false;
            } catch (Exception e) {
                // On failure both flags are still cleared, so quantity editing is not blocked by a
                // bad message.
                Logger.exception(e);
                mDiscountHandler = false;
                mCalculate = false;
            }
        }
    }.subsribe();


    /**
     * 是否使用微信
     */
    private EventHub.Subscriber<NoWeChatPayMsg> mNoWeChatPayMsgMsg = new EventHub.Subscriber<NoWeChatPayMsg>() {
        @Override
        public void onPublish(NoWeChatPayMsg msg) {

            if (msg == null) {
                return;
            }

            // Clearing isPay here lets payJob send again after the pay method changes.
            isPay = false;
            //true为选择的微信，false为非微信
            mIsByWeChatPay = msg.isByWeChatPay();

        }
    }.subsribe();

    /**
     * Gold checked reruns startConfig with a discount check; unchecked marks isCancelGold and
     * reprices coupons on the goods plus freight minus the satisfy total.
     */
    private EventHub.Subscriber<OrderGoldCheckMsg> mOrderGoldCheckMs = new EventHub.Subscriber<OrderGoldCheckMsg>() {
        @Override
        public void onPublish(OrderGoldCheckMsg msg) {

            // True when no address is shown; it is passed on so startConfig trims the list to
            // chosen specs in that state.
            boolean startConfig = addressEmpty != null && addressEmpty.getVisibility() == View.VISIBLE;
            if (msg.isGoldCheck) {
                startConfig(false, true, startConfig);
            } else {
                isCancelGold = true;

                // Example: totalPrice 100.00, freight from calculateFregiht 10.00 and satisfy
                // total 15.00 give nowMoney1 110.00 and nowMoney 95.00 for the coupon rule.
                String nowMoney1 = BigDecimalUtils.add(mTotalEntityCheck.totalPrice, mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount, mTotalEntityCheck.totalPrice, mOrderInfoView.calculateFregihtTotal(mTotalEntityCheck)));
                String nowMoney = BigDecimalUtils.sub(nowMoney1, mOrderInfoView.getSatisFyTotal());
                DiscountCouponUtils.getEntityForGoldRule(nowMoney, mProduct.tagid, mDiscounts, false, mProduct.canUseCoupon);
            }
        }
    }.subsribe();


    /**
     * Empty until onCreateView; refreshed on every view creation.
     */
    private String randomcode = "";
    private EventHub.Subscriber<PayResultMsg> mPayResultMsg = new EventHub.Subscriber<PayResultMsg>() {
        @Override
        public void onPublish(PayResultMsg msg) {
            // isPay is cleared before the origin check, so any payment result unblocks payJob,
            // even one not tagged with TAG.
            isPay = false;
            Logger.d(TAG, "code:" + msg.serverCode + ",msg" + msg.msg);
            if (!(TextUtils.equals(TAG, msg.from))) {
                return;
            }
            getLoadingDialog().hide();

            // The submit bar is enabled again for both success and failure, so the user can retry.
            mOrderSubimt.setEnabled(true);


            if (msg.isSucceed()) {

                if (mPayPasswordDialog != null) {
                    mPayPasswordDialog.hideDialog();
                }

                // The 200 ms delay runs before the stored order id is read and the next screen
                // opens; the activity is finished in both branches.
                mOrderSubimt.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        mOrderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");

                        DataStatisticsEngine.getInstance().clickpaySuccess(LoginEngine.getUser().userid + "", mOrderId, "y");
                        new AfterSaleMsg(true).publish();

                        // Without WeChat pay the user gets a toast and goes to tab 2 of the order
                        // manager; otherwise the success screen opens for this product and order.
                        if (!mIsByWeChatPay) {
                            ToastUtils.showToast("支付成功");
                            PayEngine.paycompletesEvent(mOrderId);
                            // Only this branch checks for a detached fragment before navigating.
                            if (getActivity() == null) return;
                            OrderManagerActivity.gotoActivity(getActivity(), 2);
                            getActivity().finish();
                        } else {
                            OrderSucceedActivity.gotoActivitys(AppContext.getApp(), mProduct.merchandiseId, mOrderId);
                            getActivity().finish();
                        }
                    }
                }, 200);


            } else {


                // On failure the password dialog is cleared and the keyboard shown again, so a
                // balance payment can be retried at once.
                if (mPayPasswordDialog != null) {
                    mPayPasswordDialog.reset();
                    mPayPasswordDialog.showKeyboard();
                }


                mOrderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");


                DataStatisticsEngine.getInstance().clickpaySuccess(LoginEngine.getUser().userid + "", mOrderId, "n");


                // Server codes 310011 and 310010 open two-button dialogs with types "order_date"
                // and "order_exist"; onDialogNegativeClick and onDialogPositiveClick take no
                // action for either type.
                if (msg.serverCode == 310011) {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_count));

                    startMessageDialog(
                            "",
                            msg.msg,
                            YHDXUtils.getResString(R.string.dialog_notice_cancel),
                            YHDXUtils.getResString(R.string.order_backhome),
                            "order_date"
                    );
                } else if (msg.serverCode == 310010) {


                    startMessageDialog(
                            "",
                            msg.msg,
                            YHDXUtils.getResString(R.string.dialog_notice_cancel),
                            YHDXUtils.getResString(R.string.order_openwechat),
                            "order_exist"
                    );

                } else if (msg.serverCode == 3) {
                    // Code 3 and code -2 both send the user to tab 1 of the order manager; -2 also
                    // stores weChatPayCancel as 2.
                    ToastUtils.showToast(R.string.order_reset);
                    gotoOrderPayActivity();
                } else if (msg.serverCode == -2) {


                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));
                    ToastUtils.showToast(msg.msg);

                    SharedPreferencesUtils.setParam("weChatPayCancel", 2);
                    gotoOrderPayActivity();
                } else if (msg.serverCode == 3001) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.order_isnstall));
                } else if (msg.serverCode == 310013) {
                    ToastUtils.showToast(msg.msg);
                } else if (msg.serverCode == 200030) {

                    // Built on the activity that AppContext reports as current, so it can show
                    // even if this fragment's activity is not in front.
                    payBackNotifyDialog = new DialogProductController().construct(AppContext.getApp().getcurrentActivity(), new PayBackNotifyDialog().isFullScreen(false).cancelAble(false).setClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(String type, Object data, int pos) {
                            if (TextUtils.equals(type, "GOTO_PAY")) {
                                payBackNotifyDialog.disMissDialog();
                            }

                            if (TextUtils.equals(type, "PAY_CLOSE")) {
                                payBackNotifyDialog.disMissDialog();
                            }

                        }
                    }).setData(msg.msg));
                    payBackNotifyDialog.showDialog();

                } else if (msg.serverCode == 500075) {
                    // Code 500075 shows a plain alert through alertMessage, whose dialog type
                    // makes both buttons no-ops here.
                    alertMessage(
                            "",
                            msg.msg,
                            YHDXUtils.getResString(R.string.verifypay_confirm),
                            YHDXUtils.getResString(R.string.common_cancel)
                    );
                } else {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));
                    // Any other code shows the server message, with a fixed fallback text when the
                    // message is empty.
                    if (TextUtils.isEmpty(msg.msg)) {
                        showMsg("支付失败");
                    } else {
                        showMsg(msg.msg);
                    }
                }

            }
        }
    }.subsribe();

    /**
     * With typeDiscount 4 and gold checked, gold is unchecked first; both branches then apply the
     * coupon and pass the goods-plus-freight total to the gift card step.
     */
    private void discountMsg(DiscountUtilsMsg msg) {
        try {
            if(msg.typeDiscount == 4 && mOrderInfoView != null && mOrderInfoView.isGoldChecked) {
                mOrderInfoView.setGoldCheckedStatus(false);
                mDiscountSelectEntity = mOrderInfoView.discountMode(msg, mDiscountSelectEntity);
                mUserCouponId = mDiscountSelectEntity.userCouponId;

                gotoGiftCardHandler(mOrderInfoView.getMerchandiseFregihtTotal(), msg.isManually);
            } else {
                mDiscountSelectEntity = mOrderInfoView.discountMode(msg, mDiscountSelectEntity);
                mUserCouponId = mDiscountSelectEntity.userCouponId;

                gotoGiftCardHandler(mOrderInfoView.getMerchandiseFregihtTotal(), msg.isManually);
            }
        } catch (Exception e) {
            Logger.exception(e);
            // Only mCalculate is reset on error; the gift card step is skipped, so totals stay as
            // they were.
            mCalculate = false;
        }
    }

    public void showMsg(String msg) {
        // One-button alert: the negative text is empty and the dialog type is the class name,
        // which the dialog callbacks ignore.
        alertMessage(
                "",
                msg,
                "知道了",
                ""
        );
    }

    private void gotoOrderPayActivity() {
        // Opens tab 1 of the order manager and closes this screen; getActivity() must be non-null.
        OrderManagerActivity.gotoActivity(getActivity(), 1);
        getActivity().finish();
    }

    public boolean checkLoginWithin() {
        return mFromDinding != 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is non-null only when the fragment was created through newInstance.
        mFrom = getArguments().getInt("from");
    }

    @Override
    public void initData() {
        super.initData();
        randomcode = String.valueOf(System.currentTimeMillis());
        mOrderAddress = new OrderAddress(getActivity());
        addressEmpty = mOrderAddress.getAddressEmpty();
        mDddressManager = mOrderAddress.getAddressManager();

        mIdentityCardVerificationView = mOrderAddress.getIdentityCardVerificationView();
        mIdentityCardVerificationView.setSaveOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save does nothing until both the presenter and the address card exist.
                if (mPresenter == null || mDddressManager == null) {
                    return;
                }

                if (mIdentityCardVerificationView.isModification()) {
                    // In modification mode the id number is checked first, then the name, and each
                    // failure shows its own toast and keeps the form open.
                    if (!InputUtils.isIDCard(mIdentityCardVerificationView.getIdenitycard())) {
                        ToastUtils.showToast(R.string.withdraw_unbind_identity_hints);
                        return;
                    }
                    if (TextUtils.isEmpty(mIdentityCardVerificationView.getName())) {
                        ToastUtils.showToast(R.string.shoppingcar_names_sdtips);
                        return;
                    }
                    showLoadingView();
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_identity_save_click));

                    // Flags the next identity history callback so it does not rematch and
                    // overwrite the card just saved.
                    mSaveIdCard = true;
                    mPresenter.userVerifySaveIdInfo(mIdentityCardVerificationView.getName(), mIdentityCardVerificationView.getIdenitycard());
                } else {
                    // Outside modification mode the button only switches the view into editing.
                    mIdentityCardVerificationView.eidtMode();
                }
            }
        });
        mOrderAffrimBar = new OrderAffrimBar(getActivity());
        mOrderInfoView = mOrderAffrimBar.getVieworderaffrim();

        // Header and footer are added before setAdapter, which older ListView versions require.
        mListviewType.addHeaderView(mOrderAddress);
        mListviewType.addFooterView(mOrderAffrimBar);

        // Products with merchandiseTypeAllReturn 1 hide the whole summary footer.
        if (mProduct != null && mProduct.merchandiseTypeAllReturn == 1) {
            mOrderAffrimBar.setVisibility(View.GONE);
        }

        mListviewType.setDivider(null);
        mOrderInfoView.setOrderEditChange(this);

        // The adapter starts without data; startConfig fills it from mProduct.intgMerchTypeList.
        mSpecificationAdapter = new OrderMerchandiseSpecificationAdapter(getActivity(), null, this, mListviewType, this);
        mSpecificationAdapter.setSvipDiscount(mProduct.svipDiscount);
        // Stays visible until completeAddressShopping or refreshTotal hides it.
        loadingView.prepareLoading().show();
        mListviewType.setAdapter(mSpecificationAdapter);

        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Retries only when the action button shows the refresh label; load then
                // re-requests address, gold, coupons and gift cards.
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });

        // The empty-address view and the address card both open the address manager with the
        // current address id, or an empty id when none is selected.
        addressEmpty.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_select_address));
                if (mProduct == null) {
                    return;
                }
                String addressid = mSelectAddressEntity != null ? mSelectAddressEntity.addressId : "";
                AddressManagerActivity.gotoActivity(getActivity(), "from_order", mProduct.merchandiseId, addressid, mProduct.deliveryArea);


            }
        });


        mDddressManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_select_address));

                if (mProduct == null) {
                    return;
                }
                String addressid = mSelectAddressEntity != null ? mSelectAddressEntity.addressId : "";
                AddressManagerActivity.gotoActivity(getActivity(), "from_order", mProduct.merchandiseId, addressid, mProduct.deliveryArea);
            }
        });

        // Fills the first totals and requests the shipping address; no coupon check runs yet, that
        // follows once the address answer arrives.
        startConfig(true, false, false);
        //入口进来就请求一次
        if (UserInfoEngine.getInstante().isEmpty()) {
            // User info is requested only when the engine holds none.
            UserInfoEngine.getInstante().request();
        }
    }

    /**
     * 只保留用户已选择的规格
     */
    private void setCurrentItemList() {
        // Works on a copy, so mProduct's list is untouched; the copy-on-write list allows remove
        // inside the loop. Example: counts 2, 0, 1 leave two rows in the adapter.
        List<Product.IntgMerchTypeList> lt = new CopyOnWriteArrayList();
        lt.addAll(mProduct.intgMerchTypeList);
        for (Product.IntgMerchTypeList type : lt) {
            if (type.editCount <= 0) {
                lt.remove(type);
            }
        }
        mSpecificationAdapter.update(lt);
    }

    /**
     * Pushes mProduct and its totals into the adapter, footer and pay bar. requestAddres asks for
     * the address, otherwise handler runs check on the new totals, and setCurrentItemList trims
     * the list to chosen specs.
     */
    private void startConfig(boolean requestAddres, boolean handler, boolean setCurrentItemList) {
        // Pay listeners are reset on every startConfig call.
        initPay();
        mSpecificationAdapter.update(mProduct.intgMerchTypeList);
        TotalEntity totalEntity = mSpecificationAdapter.getTotal();
        // Kept so check and the gold-uncheck handler can reprice without asking the adapter again.
        mTotalEntityCheck = totalEntity;

        mOrderInfoView.setPrductEntity(mProduct);
        mOrderInfoView.setdiscountDetail(totalEntity.promotionNewTotal, totalEntity.promotionSVIPTotal, totalEntity.promotionTotal, totalEntity.promotionSatifyTotal);


        // Satisfy amount starts at 0.00; resetCalculate sets the real value after a quantity edit.
        mOrderInfoView.setSatifyAmount("0.00");
        mOrderInfoView.setFreeShippingAmount(mProduct.freeShippingAmount);
        mOrderInfoView.setTagId(mProduct.tagid);
        mOrderInfoView.setTotalMoney(totalEntity.totalPrice);
        mOrderInfoView.setProductPrice(totalEntity.totalPrice);
        mOrderSubimt.setData(totalEntity.totalPrice);
        mOrderInfoView.setSpecificationAdapter(mSpecificationAdapter);
        mOrderInfoView.setOrderSubimtView(mOrderSubimt);
        mOrderInfoView.setSelectSubimtView(mPaySelectView);
        mOrderInfoView.setCanUseCoupon(mProduct.canUseCoupon);
        mOrderInfoView.setPromotionTotal(totalEntity.promotionTotal);
        mOrderSubimt.setOrderFrom(1);

        // saleItem acts as a minimum total count: toPay blocks payment while the chosen count is
        // lower, and the condition view shows both numbers.
        if (mProduct.saleItem > 0) {
            mBuyConditionView.setMarginView(mOrderAffrimBar.getMarginView());
            mBuyConditionView.setHideView(mOrderSubimt.getfocusView());
            mBuyConditionView.setVisibility(View.VISIBLE);
            mOrderAffrimBar.visibleBuyConditionView();
            mBuyConditionView.setData(mProduct.saleItem, totalEntity.totalCount);
        } else {
            mBuyConditionView.setVisibility(View.GONE);
            mOrderAffrimBar.goneBuyConditionView();
        }

        if (mSpecificationAdapter.isPromotion()) {
            mCountTimer = true;
            // Any earlier timer is cancelled first, so only one promotion timer ticks at a time.
            if (mPromotionCountDownTimer != null) {
                mPromotionCountDownTimer.cancel();
                mPromotionCountDownTimer = null;
            }

            mPromotionCountDownTimer = new CountDownTimer(mMaxCountDownTimer, mIllisUntilFinished) {
                @Override
                public void onTick(long millisUntilFinished) {

                    // Each tick, once per second, redraws the adapter rows so the promotion
                    // countdowns move.
                    mSpecificationAdapter.updateView();
                }

                @Override
                public void onFinish() {

                }
            };


            mPromotionCountDownTimer.start();


            // Scrolling cancels the timer and idling calls start() again, which restarts the full
            // one-hour countdown.
            mListviewType.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case SCROLL_STATE_IDLE:
                            if (mPromotionCountDownTimer != null) {
                                Logger.d(TAG, "onScrollStopped");
                                mPromotionCountDownTimer.start();
                            }
                            break;
                        case SCROLL_STATE_TOUCH_SCROLL:
                            if (mPromotionCountDownTimer != null) {
                                mPromotionCountDownTimer.cancel();
                            }
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                }
            });
        }


        // A requested address defers pricing to the address callback; otherwise pricing runs now
        // only when handler is true.
        if (requestAddres) {

            mPresenter.getShoppingAddress(mProduct.merchandiseId);
        } else {
            if (handler) {
                check(mTotalEntityCheck);
            }
        }

        // Trimming runs last, after the full list has been used for totals.
        if (setCurrentItemList) {
            setCurrentItemList();
        }
    }


    /**
     * Loads balance, gold and gift cards, each from cache when present; it runs after every
     * shipping address answer.
     */
    private void init() {


        /**
         * 账户余额入口
         */
        loadBalance();

        /**
         * 金币
         */
        loadGold(true);


        /**
         * 礼品卡
         */
        loadGiftCard(true);
    }


    /**
     * Runs only when totalPrice is above zero: gift-card products and all-return products publish
     * a zero coupon message at once, others price coupons on goods plus freight minus the satisfy
     * total, with the gold rule when gold is checked.
     */
    private void check(TotalEntity totalEntity) {


        // compareTo returns 1 only when the first value is larger, so a total of 0.00 falls
        // through to resetData.
        if (BigDecimalUtils.compareTo(totalEntity.totalPrice, "0.0") == 1) {

            mDiscountHandler = true;

            if (mProduct != null && mProduct.isGiftCard == 1) {
                // A zero coupon message still travels through the DiscountUtilsMsg subscriber, so
                // the gift card and total steps follow.
                DiscountUtilsMsg discountUtilsMsg = new DiscountUtilsMsg("0", "0", null, false, 2, DiscountCouponUtils.typeMsg2, "0");
                discountUtilsMsg.publish();
            } else {
                if (mProduct != null && mProduct.merchandiseTypeAllReturn == 1) {
                    DiscountUtilsMsg discountUtilsMsg = new DiscountUtilsMsg("0", "0", null, false, 2, DiscountCouponUtils.typeMsg2, "0");
                    discountUtilsMsg.publish();
                } else {

                    if (mOrderInfoView != null && mOrderInfoView.isGoldChecked) {
                        // Example: totalPrice 60.00, freight 8.00 and satisfy total 5.00 give
                        // 63.00 as the amount the gold rule picks a coupon against.
                        String nowMoney1 = BigDecimalUtils.add(totalEntity.totalPrice, mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount, totalEntity.totalPrice, mOrderInfoView.calculateFregihtTotal(totalEntity)));
                        String nowMoney = BigDecimalUtils.sub(nowMoney1, mOrderInfoView.getSatisFyTotal());

                        DiscountCouponUtils.getEntityForGoldRule(nowMoney, mProduct.tagid, mDiscounts, false, mProduct.canUseCoupon);
                    } else {
                        String nowMoney1 = BigDecimalUtils.add(totalEntity.totalPrice, mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount, totalEntity.totalPrice, mOrderInfoView.calculateFregihtTotal(totalEntity)));
                        String nowMoney = BigDecimalUtils.sub(nowMoney1, mOrderInfoView.getSatisFyTotal());
                        DiscountCouponUtils.getEntity(nowMoney, mProduct.tagid, mDiscounts, false, mProduct.canUseCoupon);
                    }
                }
            }

            mOrderInfoView.setPromotionTotal(totalEntity.promotionTotal);
            if (mBuyConditionView != null) {
                mBuyConditionView.setData(mProduct.saleItem, totalEntity.totalCount);
            }
        } else {
            // With nothing to pay the footer is reset instead of repriced.
            mOrderInfoView.resetData();
        }
    }

    private void loadBalance() {
        // Skipped when no presenter is set; the result lands in completeBalancepay.
        if (mPresenter != null) {
            mPresenter.balancepay();
        }
    }


    private void initPay() {

        // The first listener pays with type 1 and the second with type 2; each logs its pay label
        // and a statistics event.
        mOrderSubimt.setPayClick(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View v) {

                                         DataStatisticsEngine.getInstance().clickcheckPay(LoginEngine.getUser().userid + "", "余额", "");
                                         toPay(1);

                                         GrowIngStatisticEngine.getInstance().clickPayAction(mProduct.merchandiseId, false);
                                     }
                                 },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DataStatisticsEngine.getInstance().clickcheckPay(LoginEngine.getUser().userid + "", "微信", "");
                        toPay(2);

                        GrowIngStatisticEngine.getInstance().clickPayAction(mProduct.merchandiseId, true);
                    }
                }
        );
    }

    /**
     * Checks run in order: address, at least one spec chosen, product present, minimum count,
     * identity card, identity edit state, then balance; each failure shows a toast and returns
     * without paying.
     */
    private void toPay(int payment) {
        mPayType = payment;
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_wechat_pay));

        // An address counts as missing only when the empty view shows and the address card is
        // hidden.
        if (addressEmpty.getVisibility() == View.VISIBLE && mDddressManager.getVisibility() == View.GONE) {
            ToastUtils.showToast(R.string.order_address_empty);
            return;
        }

        if (!mSpecificationAdapter.isSelect()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }

        if (mProduct == null) {
            return;
        }

        if (mProduct.saleItem != 0) {
            TotalEntity totalEntity = mSpecificationAdapter.getTotal();
            // Example: saleItem 3 and totalCount 1 give nmuber 2, and the toast receives 3 and 2.
            int nmuber = mProduct.saleItem - totalEntity.totalCount;
            if (nmuber > 0) {
                ToastUtils.showToast(getString(R.string.order_saleitem_tips, String.valueOf(mProduct.saleItem), String.valueOf(nmuber)));
                return;
            }
        }

        // Overseas goods need an identity record; its realNameId is what payJob sends.
        if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood)) {

            if (mUserIdCard == null) {
                if (mUserIdCard == null) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.order_idcard_empty));
                    return;
                }
            } else {
                mRealNameId = mUserIdCard.realNameId;
            }
        }


        // An identity form still being edited also blocks payment for overseas goods.
        if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood)) {
            if (mIdentityCardVerificationView.isEditStatus()) {
                ToastUtils.showToast(YHDXUtils.getResString(R.string.order_idcard_edit_empty));
                return;
            }
        }

        // Balance payment with too little balance shows a toast and logs a tracking event 800 ms
        // later; no order is sent.
        if (mPayType == 1 && !mOrderSubimt.checkBalance()) {
            ToastUtils.showToast(YHDXUtils.getResString(R.string.order_check_balance));

            mOrderSubimt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mOrderSubimt.balancepayFewClickTrack();
                }
            }, 800);

        } else {
            // For some address types a confirm dialog appears; its second button reaches
            // onDialogNegativeClick with "immediatelyConfirmOrder", which then calls goOnPay.
            if (YHDXUtils.isShowWeekendDialog(mSelectAddressEntity.type)) {
                startMessageDialog("",
                        getContext().getResources().getString(R.string.address_dialog_content),
                        "取消",
                        "继续支付",
                        "immediatelyConfirmOrder"
                );
            } else {
                goOnPay(mPayType);
            }


        }

    }

    /**
     * Reads the latest gift card and gold values from the footer, then pays: balance payment with
     * a positive total first asks for the password, every other case sends the order at once with
     * an empty password.
     */
    private void goOnPay(int payType1) {
        mGiftCardMoney = mOrderInfoView.getGiftCardValue();
        mGold = mOrderInfoView.getEditGold();

        try {

            if (payType1 == 1) {


                mOrderSubimt.balancepayPayClickTrack();
            } else {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_wechat_pay));
            }

            if (payType1 == 1) {
                if (BigDecimalUtils.compareTo(mOrderSubimt.getTotal(), "0.0") == 1) {

                    //支付密码
                    if (mPayPasswordDialog != null) {
                        mPayPasswordDialog.hideDialog();
                    }
                    // Any open dialog is hidden before a new one is made, so only one password
                    // dialog is shown.
                    mPayPasswordDialog = new PayPasswordDialog(getActivity(), this, mOrderSubimt.discountPrice());
                    mPayPasswordDialog.showDialog();
                } else {
                    showLoadingView();
                    payJob(mPayType, "");
                }
            } else {
                showLoadingView();
                payJob(mPayType, "");
            }


        } catch (Exception e) {
            // A failure while starting payment hides the loading dialog and clears isPay so the
            // user can try again.
            hideLoadingView();
            isPay = false;
        }
    }

    private void payJob(int payType1, String payPassword) {

        // Blocks a second order while one is in flight; the PayResultMsg subscriber clears the
        // flag.
        if (isPay) {
            return;
        }
        isPay = true;
        // user_type is "1" for selector or VIP users, otherwise "0".
        String user_type = BusinessUtils.isSelector() || BusinessUtils.isUsertypeVip() ? "1" : "0";

        // The host activity must be an OrderActivity, since its orderSource is read for the
        // request.
        PayEngine.getInstante().payOrder(mProduct.merchandiseId, mSelectAddressEntity.addressId,
                user_type,
                PayEngine.getInstante().builderSuborderList("", "", mSpecificationAdapter.dataSetReference),
                mUserCouponId, mGiftCardIds, mGiftCardMoney, "0", mGold, TAG,
                mRealNameId, mProduct.isForeignGood, 1, payType1, payPassword,
                ((OrderActivity) getActivity()).orderSource,
                ConstantsDataSource.getInstance().getVideoId(),
                builderSuborderListNum(mSpecificationAdapter.dataSetReference),
                mProduct.liveId,
                randomcode
        );
    }

    /**
     * Sums the positive editCount values. Example: counts 2, 0, 3 give 5; a failure inside the
     * loop is logged and 0 is returned.
     */
    public final int builderSuborderListNum(List<Product.IntgMerchTypeList> dataSetReference) {
        try {
            int count = 0;
            for (Product.IntgMerchTypeList item : dataSetReference) {
                if (item.editCount > 0) {
                    count = count + item.editCount;
                }
            }
            return count;
        } catch (Exception e) {
            Logger.exception(e);
        }
        return 0;
    }


    /**
     * Gives the first spec that checkShouQin accepts a count of 1 and stops; no other rows change.
     */
    private void initMerchTypeCount() {

        if (mProduct == null) {
            return;
        }
        //默认选中第一条
        for (Product.IntgMerchTypeList item : mProduct.intgMerchTypeList) {
            if (BusinessUtils.checkShouQin(item.soldout)) {
                item.editCount = 1;

                break;
            }
        }

    }


    /**
     * Empty coupon cache sends a request whose callback stores the list and runs check; cached
     * coupons are used at once, and restart also reruns check.
     */
    public void loadDiscount(boolean restart) {

        if (GiftDiscountGoldEngine.getInstance().isEmptyDiscount()) {
            mPresenter.discountInfo(true, 1, 1);
        } else {

            discountInfo(GiftDiscountGoldEngine.getInstance().getDiscountEntity(), false);
            if (restart) {
                check(mTotalEntityCheck);
            }
        }
    }

    public void loadGold(boolean loadCache) {
        // With no cached gold the presenter is asked and completeGoldTotalAmount caches the
        // result; cached gold goes straight to gold().
        if (GiftDiscountGoldEngine.getInstance().isEmptyGold()) {
            mPresenter.loadGoldTotalAmount(true);
        } else {
            gold(GiftDiscountGoldEngine.getInstance().getIntegerGold());

        }
    }

    public void loadGiftCard(boolean loadCache) {
        if (GiftDiscountGoldEngine.getInstance().isEmptyGift()) {
            // The gift card request waits 800 ms after the other requests;
            // completeValidGiftCardInfo caches the answer.
            mOrderSubimt.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.giftcardInfo(true, 1, 2);
                }
            }, 800);

        } else {
            giftCardInfo(GiftDiscountGoldEngine.getInstance().getGiftCardList(), false);
        }
    }


    /**
     * Refetches everything without checking caches: address, gold and coupons now, gift cards
     * after 800 ms.
     */
    public void load() {

        mPresenter.getShoppingAddress(mProduct.merchandiseId);
        mPresenter.loadGoldTotalAmount(true);
        mPresenter.discountInfo(true, 1, 1);
        mOrderSubimt.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.giftcardInfo(true, 1, 2);
            }
        }, 800);
    }

    @Override
    public void showLoadingView() {
        // This dialog is separate from loadingView, which covers the list during first load.
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {

        getLoadingDialog().hide();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void alertMessage(String title, String message, String positiveText, String negativeText) {
        // The class name is used as dialog type, so onDialogNegativeClick and
        // onDialogPositiveClick do nothing for these alerts.
        startMessageDialog(title, message, positiveText, negativeText, OrderMerchandiseFragment.class.getName());
    }

    /**
     * Null until discountInfo stores a list; DiscountCouponUtils receives it as is.
     */
    private List<RespDiscountInfoEntity.DiscountInfoEntity> mDiscounts;


    @Override
    public Context contextView() {
        return getContext();
    }

    /**
     * All event subscribers are removed here. The timer is
     * cancelled before the views are unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDddressManager != null) {
            // The address card is cancelled before the timer and subscribers are released.
            mDddressManager.cancale();
        }

        if (mPromotionCountDownTimer != null) {

            mPromotionCountDownTimer.cancel();
            mPromotionCountDownTimer = null;
        }

        mPayResultMsg.unsubscribe();
        mAddressMsg.unsubscribe();
        mDddressManagerMsg.unsubscribe();
        mDiscountUtilsMsg.unsubscribe();
        mGiftCardMsg.unsubscribe();
        mNoWeChatPayMsgMsg.unsubscribe();
        mOrderGoldCheckMs.unsubscribe();
        bind.unbind();
        detach();
    }

    @Override
    public void detach() {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {

        // Answers arriving after the fragment left its activity are dropped.
        if (!isAdded()) {
            return;
        }

        loadingView.hide();
        // No address: show the empty view, open a blank identity form for overseas goods, reprice
        // the trimmed current list and load coupons.
        if (entity == null || entity.data == null || TextUtils.isEmpty(entity.data.addressId)) {
            addressEmpty.setVisibility(View.VISIBLE);
            mDddressManager.setVisibility(View.GONE);


            if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood)) {
                mIdentityCardVerificationView.editMode(null);
                mIdentityCardVerificationView.setVisibility(View.VISIBLE);
            }

            startConfig(false, true, true);
            loadDiscount(true);
        } else {
            addressEmpty.setVisibility(View.GONE);
            mDddressManager.setVisibility(View.VISIBLE);
            // With an address: show it, set both freights, fetch identity history for overseas
            // goods, then reload the product for this address without a toast.
            mSelectAddressEntity = entity.data;

            mDddressManager.setData(entity.data);
            mOrderInfoView.setFregihtValue(mSelectAddressEntity.expressfee);

            mOrderInfoView.setAddressFreight(mSelectAddressEntity.expressfee);

            if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood)) {
                mPresenter.addressListHistoryIdcard(entity.data.addressId);
            }

            loadProduct(true);
        }
        // Balance, gold and gift cards load in both branches.
        init();

        loadingView.hide();
    }


    /**
     * 账户余额
     *
     * @param entity
     */
    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {
        // The balance data is stored in BalancepayEngine; the pay bar reads balance from there.
        BalancepayEngine.getInstante().setBalancepayEntity(entity.data);

    }

    @Override
    public void completeValidDiscountInfo(boolean success, int pageNo, int pageSize, RespDiscountInfoEntity.DiscountInfo data) {

        // With no data check still runs, using whatever coupon list is already held.
        if (data == null) {
            check(mTotalEntityCheck);
        } else {
            GiftDiscountGoldEngine.getInstance().setDiscountEntity(data.items);
            discountInfo(data.items, false);
            check(mTotalEntityCheck);
        }
    }

    @Override
    public void completeValidGiftCardInfo(boolean success, int pageNo, int pageSize, RespGiftCardEntity.GiftCard data) {
        // The list is cached first so later loadGiftCard calls skip the request.
        GiftDiscountGoldEngine.getInstance().setGiftCardList(data.items);
        giftCardInfo(data.items, false);
    }


    /**
     * This and the following empty callbacks are part of the presenter view contract and have no
     * use on this screen.
     */
    @Override
    public void completePayDetail(RespPayOrderDetailEntity entity) {

    }


    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {

    }

    @Override
    public void completeReceipt(ReseOrderReceiptEntity entity) {

    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }

    @Override
    public void completeShareMerchandise(ReseOrderMerchandiseEntity entity) {

    }

    @Override
    public void completeOrderRevokeReason(RespRevokeOrderEntity entity) {

    }

    @Override
    public void completeRevokeorder(RespOrderRevokeEntity entity) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {

    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {

    }

    @Override
    public void completePayStatus(boolean success, boolean check, RespPayStatusEntity entity) {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity entity) {

    }


    @Override
    public void completePackages(ResePackagesEntity entity) {

    }

    /**
     * 使用金币多少
     *
     * @param gold
     */

    @Override
    public void goldChange(String gold) {

    }

    /**
     * 金币
     *
     * @param gold
     */
    public void gold(int gold) {
        // Marks gold as loaded, shows the amount and recomputes totals with the current gold
        // checkbox state.
        mGoldFinsh = true;
        mOrderInfoView.setGold(gold);
        refreshTotal(true, mOrderInfoView.isGoldChecked);

    }

    /**
     * 优惠券
     *
     * @param discount
     */
    @Override
    public void discountChange(String discount) {

    }

    @Override
    public void completeGoldTotalAmount(boolean success, int totalGold) {


        // The plain total is wrapped in a response object so the engine cache holds it and later
        // loadGold calls find it.
        RespGoldAmountEntity entity = new RespGoldAmountEntity();
        RespGoldAmountEntity.GoldAmount data = new RespGoldAmountEntity.GoldAmount();
        data.totalGold = totalGold;

        entity.data = data;


        GiftDiscountGoldEngine.getInstance().setGoldAmount(entity);
        gold(totalGold);

    }

    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {

        // Saving identity data closes the loading dialog started by the save button.
        hideLoadingView();

        if (entity != null && entity.data != null) {
            // The saved card becomes the active one and fills the form, so toPay can use its
            // realNameId.
            ReseAddressListhistoryIdCardEntity.Entity entity1 = new ReseAddressListhistoryIdCardEntity.Entity();
            entity1.idCard = entity.data.idCard;
            entity1.idName = entity.data.idName;
            entity1.realNameId = entity.data.realNameId;
            mIdentityCardVerificationView.editMode(entity1);
            mUserIdCard = entity1;
        }

        // The identity history is refreshed for the shown address; mSaveIdCard makes that callback
        // skip rematching.
        if (mDddressManager.getEntity() != null) {
            mPresenter.addressListHistoryIdcard(mDddressManager.getEntity().addressId);
        }

    }

    private boolean mSaveIdCard;

    @Override
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {

        // Dropped when the fragment is no longer added.
        if (!isAdded()) {
            return;
        }
        if (entity != null && entity.data != null) {
            mListhistoryIdCard = entity.data.idcardList;
        }

        // Right after a save the match is skipped once so the saved card stays shown; otherwise
        // the card is matched to the current recipient.
        if (mSaveIdCard) {
            mSaveIdCard = false;
        } else {
            checkIdentityCardVerification();
        }

    }


    public void checkIdentityCardVerification() {
        // Overseas goods only. With history and a non-empty recipient, the card is looked up by
        // recipient and shown; with no history a blank form is shown and tracked; with history but
        // no recipient nothing changes.
        if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood)) {
            if (mListhistoryIdCard != null && mListhistoryIdCard.size() > 0) {

                if (mDddressManager.getEntity() != null && !TextUtils.isEmpty(mDddressManager.getEntity().recipient)) {
                    mUserIdCard = IdentityCardVerificationUtils.findIdCard(mListhistoryIdCard, mDddressManager.getEntity().recipient);
                    mIdentityCardVerificationView.editMode(mUserIdCard);
                    mIdentityCardVerificationView.setVisibility(View.VISIBLE);
                }

            } else {
                mIdentityCardVerificationView.editMode(null);
                mIdentityCardVerificationView.setVisibility(View.VISIBLE);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_identity_show));
            }
        }
    }


    /**
     * 优惠券的 信息
     *
     * @param discount
     */
    public void discountInfo(List<RespDiscountInfoEntity.DiscountInfoEntity> discount, boolean isDb) {
        // Marks coupons as loaded and keeps the list for the next coupon pass; nothing is repriced
        // here.
        mDiscountCardFinsh = true;
        mDiscounts = discount;
    }


    /**
     * 礼品卡的信息
     *
     * @param gift
     */
    public void giftCardInfo(List<RespGiftCardEntity.GiftCardEntity> gift, boolean isDb) {
        // Marks gift cards as loaded and keeps the list for gotoGiftCardHandler; nothing is
        // repriced here.
        mGiftCardFinsh = true;
        mGift = gift;
    }


    /**
     * 礼品卡改变
     *
     * @param gift
     */
    @Override
    public void giftCardChange(String gift) {

    }


    @Override
    public void onDialogNegativeClick(String type) {

        // Only the address confirm dialog continues, paying with the type stored by toPay; other
        // dialog types are ignored.
        if (type.equals("immediatelyConfirmOrder")) {

            goOnPay(mPayType);
        }
    }

    @Override
    public void onDialogPositiveClick(String type) {

    }


    public void refreshTotal(boolean replace, boolean checkCache) {
        // Hides the first-load view and lets the footer recompute; replace and checkCache go to
        // calculateTotal unchanged.
        loadingView.hide();

        mOrderInfoView.calculateTotal(replace, checkCache);
    }


    /**
     * Gift card step: value minus the chosen coupon gives giftMoney, which picks the gift card
     * message to publish or hands the amount to GiftCardUtils. Example: value 120.00 and coupon
     * 20.00 give giftMoney 100.00, the positive branch.
     */
    public void gotoGiftCardHandler(String value, boolean isManually) {


        String giftMoney = BigDecimalUtils.sub(
                value,
                mOrderInfoView.getDiscountMoney()
        );

        if (BigDecimalUtils.compareTo(giftMoney, "0.0") == 1) {


            // Gift-card products never use gift cards, so a message with no cards and amount 0 is
            // published.
            if (mProduct.isGiftCard == 1) {
                Logger.d(TAG, "当前商品为礼品卡，不可以 使用礼品卡作为支付手段");
                GiftCardMsg msg = new GiftCardMsg(true, null, "0", "", isManually, DISCOUNT_CARD);
                msg.publish();
            } else if (mProduct != null && mProduct.merchandiseTypeAllReturn == 1) {
                GiftCardMsg msg = new GiftCardMsg(true, null, "0", "", isManually, GIFT_CARD);
                msg.publish();
            } else {
                // With gold checked the whole cached gift card list is published as a manual
                // choice, with no gift amount applied.
                if (mOrderInfoView != null && mOrderInfoView.isGoldChecked) {
                    GiftCardMsg msg = new GiftCardMsg(true, GiftDiscountGoldEngine.getInstance().getGiftCardList(), "0", "", true, GIFT_CARD);
                    msg.publish();
                } else {
                    Logger.d(TAG, "传入减去优惠券后的金额 计算礼品卡可折扣" + giftMoney);
                    // The gift card list is filled from the engine cache when giftCardInfo has not
                    // run.
                    if (mGift == null) {
                        mGift = GiftDiscountGoldEngine.getInstance().getGiftCardList();
                    }

                    // Right after gold is unchecked the full list is republished once and the flag
                    // cleared; later passes compute a fresh selection.
                    if (isCancelGold) {
                        GiftCardMsg msg = new GiftCardMsg(true, mGift, "0", "", isManually, GIFT_CARD);
                        msg.publish();
                        isCancelGold = false;
                    } else {
                        GiftCardUtils.getEntity(giftMoney, mProduct.tagid, mGift, isManually);
                    }

                }
            }
        } else {

            // Non-positive giftMoney takes the same routes, except all-return products send
            // DISCOUNT_CARD and the cancel-gold message is always marked manual.
            if (mProduct.isGiftCard == 1) {
                Logger.d(TAG, "当前商品为礼品卡，不可以 使用礼品卡作为支付手段");
                GiftCardMsg msg = new GiftCardMsg(true, null, "0", "", isManually, DISCOUNT_CARD);
                msg.publish();
            } else if (mProduct != null && mProduct.merchandiseTypeAllReturn == 1) {
                GiftCardMsg msg = new GiftCardMsg(true, null, "0", "", isManually, DISCOUNT_CARD);
                msg.publish();
            } else {
                if (mOrderInfoView != null && mOrderInfoView.isGoldChecked) {
                    GiftCardMsg msg = new GiftCardMsg(true, GiftDiscountGoldEngine.getInstance().getGiftCardList(), "0", "", true, GIFT_CARD);
                    msg.publish();
                } else {
                    Logger.d(TAG, "传入减去优惠券后的金额 计算礼品卡可折扣 0.00");
                    if (mGift == null) {
                        mGift = GiftDiscountGoldEngine.getInstance().getGiftCardList();
                    }

                    if (isCancelGold) {
                        GiftCardMsg msg = new GiftCardMsg(true, mGift, "0", "", true, GIFT_CARD);
                        msg.publish();
                        isCancelGold = false;
                    } else {
                        GiftCardUtils.getEntity(giftMoney, mProduct.tagid, mGift, isManually);
                    }
                }
            }
        }

    }

    /**
     * Reprices after a quantity increase: a zero count resets the footer and releases mCalculate;
     * otherwise price and satisfy amount are set and a coupon pass starts like in check.
     */
    public void resetCalculate() {


        // Totals come from the adapter after the footer has applied the change.
        TotalEntity totalEntity = mSpecificationAdapter.getTotal();
        mTotalEntity = totalEntity;
        if (mTotalEntity.totalCount == 0) {
            mOrderInfoView.resetData();
            mCalculate = false;
            return;
        }

        mOrderInfoView.setProductPrice(totalEntity.totalPrice);
        mOrderInfoView.setSatifyAmount(totalEntity.promotionSatifyTotal);

        mDiscountHandler = true;

        if (mProduct != null && mProduct.isGiftCard == 1) {
            DiscountUtilsMsg discountUtilsMsg = new DiscountUtilsMsg("0", "0", null, false, 2, DiscountCouponUtils.typeMsg2, "0");
            discountUtilsMsg.publish();
        } else {
            if (mProduct != null && mProduct.merchandiseTypeAllReturn == 1) {
                DiscountUtilsMsg discountUtilsMsg = new DiscountUtilsMsg("0", "0", null, false, 2, DiscountCouponUtils.typeMsg2, "0");
                discountUtilsMsg.publish();
            } else {
                if (mOrderInfoView != null && mOrderInfoView.isGoldChecked) {
                    String nowMoney1 = BigDecimalUtils.add(totalEntity.totalPrice, mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount, totalEntity.totalPrice, mOrderInfoView.calculateFregihtTotal(totalEntity)));
                    String nowMoney = BigDecimalUtils.sub(nowMoney1, mOrderInfoView.getSatisFyTotal());
                    DiscountCouponUtils.getEntityForGoldRule(nowMoney, mProduct.tagid, mDiscounts, false, mProduct.canUseCoupon);
                } else {
                    String nowMoney1 = BigDecimalUtils.add(totalEntity.totalPrice, mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount, totalEntity.totalPrice, mOrderInfoView.calculateFregihtTotal(totalEntity)));
                    String nowMoney = BigDecimalUtils.sub(nowMoney1, mOrderInfoView.getSatisFyTotal());
                    DiscountCouponUtils.getEntity(nowMoney, mProduct.tagid, mDiscounts, false, mProduct.canUseCoupon);
                }
            }
        }

        mOrderInfoView.setPromotionTotal(totalEntity.promotionTotal);
        if (mBuyConditionView != null) {
            mBuyConditionView.setData(mProduct.saleItem, totalEntity.totalCount);
        }
    }

    @Override
    public void addOption(Product.IntgMerchTypeList item, int value) {

        // Input during a running recalculation is dropped; the flag clears when the gift card step
        // ends.
        if (mCalculate) {
            return;
        }
        mCalculate = true;


        // The footer applies the change first, so the adapter totals read next include it.
        mOrderInfoView.addOption(item, value);

        resetCalculate();
    }

    @Override
    public void reduceOption(Product.IntgMerchTypeList item, int value) {

        // Same guard as addOption: one change is priced at a time.
        if (mCalculate) {
            return;
        }
        mCalculate = true;
        mOrderInfoView.reduceOption(item, value);
        TotalEntity totalEntity = mSpecificationAdapter.getTotal();
        mTotalEntity = totalEntity;
        // Dropping to zero resets the footer, releases the flag and updates the buy condition,
        // with no coupon pass.
        if (mTotalEntity.totalCount == 0) {
            mOrderInfoView.resetData();
            mCalculate = false;
            if (mBuyConditionView != null) {
                mBuyConditionView.setData(mProduct.saleItem, totalEntity.totalCount);
            }
            return;
        }


        mDiscountHandler = true;


        // Coupon pass matches check and resetCalculate, chosen by gift-card product, all-return
        // product and gold state.
        if (mProduct.isGiftCard == 1) {
            DiscountUtilsMsg discountUtilsMsg = new DiscountUtilsMsg("0", "0", null, false, 2, DiscountCouponUtils.typeMsg2, "0");
            discountUtilsMsg.publish();
        } else {
            if (mProduct != null && mProduct.merchandiseTypeAllReturn == 1) {
                DiscountUtilsMsg discountUtilsMsg = new DiscountUtilsMsg("0", "0", null, false, 2, DiscountCouponUtils.typeMsg2, "0");
                discountUtilsMsg.publish();
            } else {
                if (mOrderInfoView != null && mOrderInfoView.isGoldChecked) {
                    String nowMoney1 = BigDecimalUtils.add(totalEntity.totalPrice, mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount, totalEntity.totalPrice, mOrderInfoView.calculateFregihtTotal(totalEntity)));
                    String nowMoney = BigDecimalUtils.sub(nowMoney1, mOrderInfoView.getSatisFyTotal());
                    DiscountCouponUtils.getEntityForGoldRule(nowMoney, mProduct.tagid, mDiscounts, false, mProduct.canUseCoupon);
                } else {
                    String nowMoney1 = BigDecimalUtils.add(totalEntity.totalPrice, mOrderInfoView.calculateFregiht(mProduct.freeShippingAmount, totalEntity.totalPrice, mOrderInfoView.calculateFregihtTotal(totalEntity)));
                    String nowMoney = BigDecimalUtils.sub(nowMoney1, mOrderInfoView.getSatisFyTotal());
                    DiscountCouponUtils.getEntity(nowMoney, mProduct.tagid, mDiscounts, false, mProduct.canUseCoupon);
                }
            }
        }

        if (mBuyConditionView != null) {
            mBuyConditionView.setData(mProduct.saleItem, totalEntity.totalCount);
        }

        // Product price shown is totalPrice plus new-user, promotion and SVIP discounts. Example:
        // 80.00 + 5.00 + 10.00 + 5.00 = 100.00.
        String value23 = BigDecimalUtils.add(totalEntity.totalPrice, totalEntity.promotionNewTotal);
        String value234 = BigDecimalUtils.add(value23, totalEntity.promotionTotal);

        String value2345 = BigDecimalUtils.add(value234, totalEntity.promotionSVIPTotal);
        mOrderInfoView.setProductPrice(value2345);
        mOrderInfoView.setPromotionTotal(totalEntity.promotionTotal);
    }

    /**
     * @param password
     */
    @Override
    public void passwordCallback(String password) {
        // The entered password is hashed by BusinessUtils.md5PayPassword before payJob sends it.
        showLoadingView();
        payJob(mPayType, BusinessUtils.md5PayPassword(password));
    }

    public void deleteAddress(RespAddressListEntity.AddressEntity entity) {
        if (entity == null) {
            return;
        }

        try {

            // Only when the address card reports the deleted entry as its own does the page fall
            // back to the empty state and hide the identity form.
            if (mDddressManager.isRefresh(entity)) {
                addressEmpty.setVisibility(View.VISIBLE);
                mDddressManager.setVisibility(View.GONE);
                mIdentityCardVerificationView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }

    }

    public void editAddress(RespAddressListEntity.AddressEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            // The edited address becomes the selected one, so payJob and loadProduct use its new
            // data.
            mSelectAddressEntity = entity;
            mDddressManager.isRefresh(entity);
            mDddressManager.setVisibility(View.VISIBLE);
            addressEmpty.setVisibility(View.GONE);


            if (BusinessUtils.checkOverSeasGoods(mProduct.isForeignGood)) {
                // For overseas goods identity data is requested when none is cached, else matched
                // now.
                if (mListhistoryIdCard == null || mListhistoryIdCard.size() == 0) {
                    showLoadingView();
                    mPresenter.addressListHistoryIdcard(mSelectAddressEntity.addressId);
                } else {
                    checkIdentityCardVerification();
                }
            }
        } catch (Exception e) {
            Logger.exception(e);
        }

    }

    private void loadProduct(final boolean restartConfig) {
        // Nothing is fetched until both a product and an address exist.
        if (mProduct == null || mSelectAddressEntity == null) {
            return;
        }

        showLoadingView();

        ReqProductDetail reqProductDetail = new ReqProductDetail(mProduct.merchandiseId);

        reqProductDetail.roomId = mProduct.liveId;
        String province = mSelectAddressEntity.province;
        // For these four province values the province id is sent as cityId; any other province
        // sends the address's city id.
        if (TextUtils.equals(province, "1") || TextUtils.equals(province, "2") || TextUtils.equals(province, "9") || TextUtils.equals(province, "22")) {
            reqProductDetail.cityId = province;
        } else {
            reqProductDetail.cityId = mSelectAddressEntity.city;
        }

        // Only specs with a positive count are requested, as a comma-separated id list.
        reqProductDetail.merchTypeIdList = getintgMerchTypeListId();
        RequestHandler.getProductDetailSpcifyType(reqProductDetail, new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
            @Override
            public void onResponse(RespProductSpecifyType result, ResponseStatus status) {

                // Every failure path closes the loading dialog and leaves the page as it was.
                if (!ResponseStatus.isSucceed(status)) {

                    hideLoadingView();
                    return;
                }

                if (result.code == Constants.COMPLETE) {

                    if (result.data == null) {
                        hideLoadingView();
                        return;
                    }

                    // Warns only when reloading after the user changed the address.
                    if (!restartConfig) {
                        ToastUtils.showToast("商品数量已变化，请重新核对");
                    }
                    if (mNewProduct == null) {
                        mNewProduct = new Product();
                    }
                    // The refreshed product is built from the response, merged into mProduct, then
                    // priced again by startConfig and loadDiscount.
                    mNewProduct = mNewProduct.buildForBuyRightNow(result);
                    handelrProductItem();
                    startConfig(false, true, false);
                    loadDiscount(true);
                    hideLoadingView();
                } else {
                    hideLoadingView();
                }
            }
        }, OrderMerchandiseFragment.this);

    }


    public String getintgMerchTypeListId() {
        // Example: ids 11, 12, 13 with counts 1, 0, 2 give "11,13"; the trailing comma is cut, and
        // no selected ids give an empty string.
        StringBuilder gidsBuilder = new StringBuilder();
        for (Product.IntgMerchTypeList item : mProduct.intgMerchTypeList) {
            if (item.editCount > 0) {
                gidsBuilder.append(String.valueOf(item.merchTypeId));
                gidsBuilder.append(",");
            }
        }
        return !TextUtils.isEmpty(gidsBuilder.toString()) ? gidsBuilder.toString().substring(0, gidsBuilder.length() - 1) : "";
    }

    /**
     * Merges the spec list from the refreshed product into the new list. A new item that matches
     * an old one by merchTypeId ends with the old editCount, capped at its new quantity, when that
     * count is positive, and is removed otherwise. New items with no old match keep the count from
     * the response.
     * CopyOnWriteArrayList lets remove() run inside the for-each, because the loop walks a
     * snapshot.
     */
    private void handelrProductItem() {
        // Copies of both lists, so removing while walking does not disturb the loops.
        List<Product.IntgMerchTypeList> marchTypelistOld = new CopyOnWriteArrayList();
        List<Product.IntgMerchTypeList> listNew = new CopyOnWriteArrayList();

        marchTypelistOld.addAll(mProduct.intgMerchTypeList);
        listNew.addAll(mNewProduct.intgMerchTypeList);

        for (Product.IntgMerchTypeList item : listNew) {
            for (Product.IntgMerchTypeList item1 : marchTypelistOld) {
                if (TextUtils.equals(item.merchTypeId, item1.merchTypeId)) {
                    int nowCount = item1.editCount;


                    // Example: old count 5 with new quantity 3 gives 3; old count 0 with a new
                    // count of 0 removes the row.
                    if (nowCount > item.quantity) {
                        item.editCount = item.quantity;
                    } else {
                        item.editCount = nowCount;
                    }
                    if (item.editCount > 0 || nowCount > 0) {
                        item.editCount = Math.min(nowCount, item.quantity);
                    } else {
                        listNew.remove(item);
                    }
                }
            }
        }
        // Only freight threshold, tag and coupon flag are copied from the refreshed product; other
        // mProduct fields keep their values.
        mProduct.freeShippingAmount = mNewProduct.freeShippingAmount;
        mProduct.tagid = mNewProduct.tagid;
        mProduct.canUseCoupon = mNewProduct.canUseCoupon;
        // The merged list replaces mProduct's list, and the adapter is updated when it exists.
        mProduct.intgMerchTypeList = listNew;
        if (mSpecificationAdapter != null) {
            mSpecificationAdapter.update(mProduct.intgMerchTypeList);
        }
    }
}
