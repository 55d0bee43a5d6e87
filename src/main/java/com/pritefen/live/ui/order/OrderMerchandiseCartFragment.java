/*
 * Drives the checkout screen for a shopping-cart order, built from the ShoppingCarSelectEntity
 * given to newInstance, whose checkOrderEntity supplies the address, shops, items and price
 * totals. initData binds the address, id-card and price views, then loads balance, coupons, gold
 * and gift cards either from the GiftDiscountGoldEngine cache or through the presenter, whose
 * complete callbacks cache the results and recompute prices. Price recalculation is a chain:
 * initShoppingCarInfo passes the cart totals to DiscountCouponUtils, the DiscountUtilsMsg
 * subscriber applies the coupon in discountMsg, gotoGiftCardHandler evaluates gift cards, and the
 * GiftCardMsg subscriber ends with refreshTotal. The pay buttons go through toPay and goOnPay to
 * payJob, which submits through PayEngine under TAG, and the PayResultMsg subscriber routes the
 * outcome. mProduct and mPresenter must both be set before the view is created, because initData
 * reads them directly.
 */
package com.pritefen.live.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.AfterSaleMsg;
import com.pritefen.live.common.event.msg.CarPushMsg;
import com.pritefen.live.common.event.msg.DiscountUtilsMsg;
import com.pritefen.live.common.event.msg.GiftCardMsg;
import com.pritefen.live.common.event.msg.NoWeChatPayMsg;
import com.pritefen.live.common.event.msg.OrderGoldCheckMsg;
import com.pritefen.live.common.event.msg.OrderReminderMsg;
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
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.engine.UserInfoEngine;
import com.pritefen.live.protocol.entity.DiscountSelectEntity;
import com.pritefen.live.protocol.entity.GiftSelectEntity;
import com.pritefen.live.protocol.entity.OrderReminderEntity;
import com.pritefen.live.protocol.entity.ShopCarEntity;
import com.pritefen.live.protocol.entity.ShopCarGroupEntity;
import com.pritefen.live.protocol.entity.ShoppingCarSelectEntity;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.resp.ReseAddressListhistoryIdCardEntity;
import com.pritefen.live.protocol.entity.resp.ReseBalancepayEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ReseOrderReceiptEntity;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingCheckSubmitEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingRemoveEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSelectEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingSetaddressEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingShowEntity;
import com.pritefen.live.protocol.entity.resp.ReseShoppingUpdateEntity;
import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;
import com.pritefen.live.protocol.entity.resp.ReseVerifySaveIdInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespCarPromoteEntity;
import com.pritefen.live.protocol.entity.resp.RespConfirmGoodsEntity;
import com.pritefen.live.protocol.entity.resp.RespDiscountInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingEntity;
import com.pritefen.live.protocol.entity.resp.RespGetAddressShoppingListEntity;
import com.pritefen.live.protocol.entity.resp.RespGiftCardEntity;
import com.pritefen.live.protocol.entity.resp.RespGoldAmountEntity;
import com.pritefen.live.protocol.entity.resp.RespOrderRevokeEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderCarEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPayStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespPayTradeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderEntity;
import com.pritefen.live.protocol.entity.resp.RespRevokeOrderStatusEntity;
import com.pritefen.live.protocol.entity.resp.RespShareorderExistsShareEntity;
import com.pritefen.live.ui.shoppingcart.adapter.GroupAdapter;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DiscountCouponUtils;
import com.pritefen.live.utils.GiftCardUtils;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.IdentityCardVerificationUtils;
import com.pritefen.live.utils.InputUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.AddressEmptyView;
import com.pritefen.live.view.AddressManagerView;
import com.pritefen.live.view.IdentityCardVerificationView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.OrderAddress;
import com.pritefen.live.view.OrderAffrimBar;
import com.pritefen.live.view.OrderSubimtWalletView;
import com.pritefen.live.view.PayPasswordDialog;
import com.pritefen.live.view.ShoppingCarInventoryView;
import com.pritefen.live.view.ViewOrderAffrimBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the OrderContract view, the affirm bar's edit listener, the shopping-car engine
 * listener and the pay-password callback; the shopping-car callbacks implemented below have empty
 * bodies, so engine results do not change this screen.
 */
public class OrderMerchandiseCartFragment extends BaseFragment implements ViewOrderAffrimBar.OrderEditChange, ShoppingCarEngine.ShoppingCarListener, PayPasswordDialog.PayPwdInputCallback, OrderContract.View {


    /**
     * Created by ButterKnife in onCreateView and released in onDestroyView.
     */
    private Unbinder bind;

    /**
     * Taken from mOrderAddress in initData; toPay treats this view visible together with
     * mAddressManager gone as "no address chosen".
     */
    AddressEmptyView addressEmpty;

    /**
     * Shows the selected address; its entity's recipient is the name used to match a saved id
     * card.
     */
    AddressManagerView mAddressManager;

    /**
     * Id-card form for cross-border goods; toPay refuses to pay while it is still in edit state.
     */
    IdentityCardVerificationView mIdentityCardVerificationView;

    /**
     * Price panel inside mOrderAffrimBar; it holds the gold checkbox state, coupon money,
     * gift-card value and totals that every recalculation step reads and writes.
     */
    ViewOrderAffrimBar mOrderInfoView;

    /**
     * Also passed to PayEngine as the caller tag; the PayResultMsg subscriber ignores any result
     * whose from differs, so only payments started here are routed.
     */
    public static final String TAG = "OrderMerchandiseCartFragment";

    /**
     * Last coupon selection returned by discountMode; it is handed back into discountMode on the
     * next discount message.
     */
    public DiscountSelectEntity mDiscountSelectEntity;

    /**
     * Empty until a discount message is handled; sent as the coupon id in payOrderCar.
     */
    private String mUserCouponId = "";

    /**
     * Set by the GiftCardMsg subscriber and sent unchanged in payOrderCar.
     */
    private String mGiftCardIds = "";

    /**
     * Set by gift-card messages, then overwritten in goOnPay with the panel's gift-card value
     * right before payment.
     */
    private String mGiftCardMoney = "0";

    /**
     * Filled only in goOnPay from the panel's edited gold amount.
     */
    private String mGold = "0";

    /**
     * Read from SharedPreferences under PayEngine.KEY_ORDERID after a pay result, for statistics
     * and navigation.
     */
    private String mOrderId;

    /**
     * True from a save tap until the next id-card history response, which then clears it and skips
     * checkIdentityCardVerification once.
     */
    private boolean mSaveIdCard;

    /**
     * Only ever reset to false, after a gift-card pass or when either the discount or gift handler
     * throws.
     */
    private boolean mCalculate;

    /**
     * Set true at the end of initShoppingCarInfo and cleared when a gift-card message is handled
     * or fails.
     */
    private boolean mDiscountHandler = false;

    /**
     * Picks the success route: true opens OrderSucceedActivity, false toasts and opens the order
     * manager; updated by NoWeChatPayMsg.
     */
    private boolean mIsByWeChatPay = true;

    /**
     * Seeded from the cart's cart_address in initData; null makes initAddress show the
     * empty-address view.
     */
    private RespAddressListEntity.AddressEntity mSelectAddressEntity;

    /**
     * Id card used for cross-border orders; toPay stops while it is null and otherwise copies its
     * realNameId.
     */
    private ReseAddressListhistoryIdCardEntity.Entity mUserIdCard;

    private String mRealNameId;

    /**
     * Set only by newInstance; initData, the price pass and payJob dereference it and its
     * checkOrderEntity.
     */
    private ShoppingCarSelectEntity mProduct;

    /**
     * Host of mOrderInfoView, obtained through getVieworderaffrim.
     */
    @BindView(R.id.order_affirm_bar)
    OrderAffrimBar mOrderAffrimBar;

    /**
     * Pay buttons, balance check and the payable total used by goOnPay.
     */
    @BindView(R.id.orderSubimt)
    OrderSubimtWalletView mOrderSubmit;

    @BindView(R.id.order_address_top)
    OrderAddress mOrderAddress;

    /**
     * Shown in initData and hidden after the first price pass or any refreshTotal.
     */
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Set through setPresenter; must exist before onCreateView, since the loads in initData call
     * it on every cache miss.
     */
    private OrderContract.Presenter mPresenter;

    /**
     * At most one dialog is kept: goOnPay hides the previous one before creating another.
     */
    private PayPasswordDialog mPayPasswordDialog;
    /**
     * Used by payFailProcess to turn failed items into reminder entries.
     */
    @BindView(R.id.shoppingCarInventoryView)
    ShoppingCarInventoryView shoppingCarInventoryView;

    private static final int DISCOUNT_CARD = 1; // 优惠卡

    private static final int GIFT_CARD = 2; //礼品卡

    /**
     * Null until the engine cache or completeValidDiscountInfo fills it; passed to
     * DiscountCouponUtils on every discount pass.
     */
    private List<RespDiscountInfoEntity.DiscountInfoEntity> mDiscounts;

    /**
     * Gift cards passed to GiftCardUtils or inside published GiftCardMsg; unset until the cache or
     * completeValidGiftCardInfo fills it.
     */
    private List<RespGiftCardEntity.GiftCardEntity> mGift;

    /**
     * Millisecond timestamp as a string, renewed each time the view is created; sent as the last
     * payOrderCar argument, so repeated pay attempts from one view share it.
     */
    private String randomcode = "";
    /**
     * Lists one row per shop, built by initGroup.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context contextView() {
        return null;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    /**
     * Uses the fragment's loading dialog, not the in-layout loadingView.
     */
    @Override
    public void showLoadingView() {
        getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Forwards to the base dialog with an empty tag, so button clicks reach onDialogPositiveClick
     * or onDialogNegativeClick with "".
     */
    @Override
    public void alertMessage(String title, String message, String confirmText, String cancelText) {
        super.startMessageDialog(title, message, confirmText, cancelText, "");
    }

    /**
     * Payload item that Gson serialises in builderMerchTypes, e.g. {"merchTypeId":"a1","num":2}
     * for two units of one item type.
     */
    class MerchType {
        public String merchTypeId;
        public int num;

        public MerchType(String merchTypeId, int num) {
            this.merchTypeId = merchTypeId;
            this.num = num;
        }
    }

    /**
     * Stores the product straight into mProduct; nothing is written into the fragment arguments,
     * so the field is the only place later steps read it from.
     */
    public static OrderMerchandiseCartFragment newInstance(ShoppingCarSelectEntity product) {
        OrderMerchandiseCartFragment fragment = new OrderMerchandiseCartFragment();
        fragment.mProduct = product;
        Bundle bundle = new Bundle();
        return fragment;
    }

    /**
     * Guards payJob against a second submit; set when a request starts and cleared by any
     * PayResultMsg, a NoWeChatPayMsg or an exception in goOnPay.
     */
    private boolean isPay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        randomcode = String.valueOf(System.currentTimeMillis());
        View view = inflater.inflate(R.layout.fragment_order_cart_layout, container, false);
        // Binding must come before initData, which reads the ButterKnife fields.
        bind = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        randomcode = String.valueOf(System.currentTimeMillis());
        addressEmpty = mOrderAddress.getAddressEmpty();
        mAddressManager = mOrderAddress.getAddressManager();
        addressEmpty.setClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mProduct == null) return;
                String addressId = "";
                if (mSelectAddressEntity != null) {
                    addressId = mSelectAddressEntity.addressId;
                }
            }
        });

        // The address stays fixed to the cart's address here: the arrow is hidden and the row's
        // click listener has an empty body.
        mAddressManager.getRightArrow().setVisibility(View.GONE);
        mAddressManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        mIdentityCardVerificationView = mOrderAddress.getIdentityCardVerificationView();
        // A tap outside modification mode only switches the form to edit mode; in modification
        // mode the id number is checked with InputUtils.isIDCard, then the name, and only both
        // passing submits to the presenter.
        mIdentityCardVerificationView.setSaveOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs both a presenter and a chosen address entity; otherwise the tap is
                // ignored.
                if (mPresenter == null || mAddressManager == null) {
                    return;
                }
                if (mAddressManager.getEntity() == null) {
                    return;
                }
                if (mIdentityCardVerificationView.isModification()) {
                    if (!InputUtils.isIDCard(mIdentityCardVerificationView.getIdenitycard())) {
                        ToastUtils.showToast(R.string.withdraw_unbind_identity_hints);
                    } else if (TextUtils.isEmpty(mIdentityCardVerificationView.getName())) {
                        ToastUtils.showToast(R.string.shoppingcar_names_sdtips);
                    } else {
                        showLoadingView();
                        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_identity_save_click));
                        mSaveIdCard = true;
                        //保存的时候不在查询地址的身份证List
                        mPresenter.userVerifySaveIdInfo(mIdentityCardVerificationView.getName(), mIdentityCardVerificationView.getIdenitycard());
                    }
                } else {
                    mIdentityCardVerificationView.eidtMode();
                }
            }
        });
        // Registers this fragment as the panel's edit listener and gives it the cart order entity
        // before any totals are pushed in.
        mOrderInfoView = mOrderAffrimBar.getVieworderaffrim();
        mOrderInfoView.setOrderEditChange(OrderMerchandiseCartFragment.this);
        mOrderInfoView.setShopType(true);
        mOrderInfoView.setShoppingCartOrderEntity(mProduct.checkOrderEntity);
        loadingView.prepareLoading().show();
        loadingView.setActionOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The action button only reloads when its label is the refresh text; other labels
                // do nothing.
                if (TextUtils.equals(loadingView.getActionText(), getString(R.string.common_refresh_btn_text))) {
                    load();
                }
            }
        });
        // initAddress reads this field, so it has to be assigned first.
        mSelectAddressEntity = mProduct.checkOrderEntity.cart_address;
        initAddress();
        // Each of these loads either reads the GiftDiscountGoldEngine cache immediately or sends a
        // presenter request whose complete callback applies the result later.
        loadBalance();
        loadDiscount(true);
        loadGold(true);
        loadGiftCard(true);
        initPay();
        // Runs with whatever mDiscounts holds at this moment. If the discounts are still being
        // fetched, completeValidDiscountInfo runs it again with them.
        initShoppingCarInfo(true);
        initGroup();
        // Requests user info only when the engine has none cached.
        if (UserInfoEngine.getInstante().isEmpty()) {
            UserInfoEngine.getInstante().request();
        }

    }

    /**
     * Shows a vertical list of shop groups, each with its items, passing mProduct to the adapter.
     */
    private void initGroup() {
        GroupAdapter adapter = new GroupAdapter(R.layout.item_car_group_layout, getShopCarGroupEntity(), mProduct);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    /**
     * Groups items by shop: each group from shopList collects the MerchtypeEntity items whose
     * shop_id equals its shopId, and groups with no items are dropped. With shops A and B and
     * items only under A, the result holds A alone.
     */
    private List<ShopCarGroupEntity> getShopCarGroupEntity() {
        List<ShopCarEntity> shopList = mProduct.checkOrderEntity.shopList;
        List<ShopCarGroupEntity> list = builderShopCarGroupEntity(new ArrayList<>(), shopList);
        List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> merchEntity = mProduct.checkOrderEntity.merchEntity;
        List<ShoppingCartOrderEntity.MerchtypeEntity> list1 = new ArrayList<>();
        // An empty shop list returns at once, before merchEntity is walked.
        if (list != null && list.isEmpty()) return list;
        for (ShopCarGroupEntity entity : list) {
            List<ShoppingCartOrderEntity.MerchtypeEntity> list2 = new ArrayList<>();
            for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity1 : merchEntity) {
                if (entity1 instanceof ShoppingCartOrderEntity.MerchtypeEntity) {
                    ShoppingCartOrderEntity.MerchtypeEntity merchType = (ShoppingCartOrderEntity.MerchtypeEntity) entity1;
                    if (TextUtils.equals(entity.shopId, merchType.shop_id)) {
                        list2.add(merchType);
                    }
                }
            }
            entity.list = list2;
        }


        List<ShopCarGroupEntity> resultList = new ArrayList<>();
        for (ShopCarGroupEntity entity : list) {
            if (entity.list == null || entity.list.isEmpty()) continue;
            resultList.add(entity);
        }
        return resultList;
    }

    /**
     * Appends one group per shop; sum_price is divided by 100 to two decimals, so "12345" becomes
     * 123.45.
     */
    private List<ShopCarGroupEntity> builderShopCarGroupEntity(List<ShopCarGroupEntity> list, List<ShopCarEntity> shopList) {
        for (ShopCarEntity shopCarEntity : shopList) {
            ShopCarGroupEntity entity = new ShopCarGroupEntity();
            entity.shopId = shopCarEntity.shop_id;
            entity.totalPrice = BigDecimalUtils.divs(shopCarEntity.sum_price, "100", 2);
            entity.shopName = shopCarEntity.shop_name;
            entity.num = shopCarEntity.merch_num;
            list.add(entity);
        }
        return list;
    }

    /**
     * The answer arrives in completeBalancepay, which stores it in BalancepayEngine.
     */
    private void loadBalance() {
        if (mPresenter != null) {
            mPresenter.balancepay();
        }
    }

    /**
     * A cache hit copies the engine's coupons into mDiscounts at once; a miss requests them, and
     * completeValidDiscountInfo fills mDiscounts and reruns the discount pass.
     */
    public void loadDiscount(boolean isTotal) {
        if (GiftDiscountGoldEngine.getInstance().isEmptyDiscount()) {
            mPresenter.discountInfo(true, 1, 1);
        } else {
            mDiscounts = GiftDiscountGoldEngine.getInstance().getDiscountEntity();
        }
    }

    /**
     * A cache hit sets the gold amount on the panel without recalculation; a miss requests it, and
     * completeGoldTotalAmount caches and applies it.
     */
    public void loadGold(boolean isTotal) {
        if (GiftDiscountGoldEngine.getInstance().isEmptyGold()) {
            mPresenter.loadGoldTotalAmount(true);
        } else {
            mOrderInfoView.setGold(GiftDiscountGoldEngine.getInstance().getIntegerGold());
        }
    }

    /**
     * On a cache miss, the request is posted 800 ms later on the order view. mGift stays unset
     * until completeValidGiftCardInfo runs, which then applies the cards to the bar.
     */
    public void loadGiftCard(boolean ignoreCache) {
        if (GiftDiscountGoldEngine.getInstance().isEmptyGift()) {
            mOrderInfoView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.giftcardInfo(true, 1, 2);
                }
            }, 800);
        } else {
            mGift = GiftDiscountGoldEngine.getInstance().getGiftCardList();
        }
    }

    public void load() {

    }

    /**
     * With an address, shows it, pushes its expressfee into the panel and, for cross-border goods,
     * requests the id cards saved for it, answered in completeAddressListHistoryIdcard. Without
     * one, only the empty view shows, which toPay later rejects.
     */
    public void initAddress() {
        if (mSelectAddressEntity != null) {
            addressEmpty.setVisibility(View.GONE);
            mAddressManager.setVisibility(View.VISIBLE);
            mAddressManager.setData(mSelectAddressEntity);
            mOrderInfoView.setFregihtValue(mSelectAddressEntity.expressfee);
            mOrderInfoView.setAddressFreight(mSelectAddressEntity.expressfee);
            if (BusinessUtils.checkOverSeasGoods(mProduct.checkOrderEntity.crossborder)) {
                mPresenter.addressListHistoryIdcard(mSelectAddressEntity.addressId);
            }
        } else {
            addressEmpty.setVisibility(View.VISIBLE);
            mAddressManager.setVisibility(View.GONE);
        }

    }

    @Override
    public void discountChange(String tag) {

    }

    /**
     * Id cards saved for the selected address; checkIdentityCardVerification treats a null or
     * empty list alike.
     */
    private List<ReseAddressListhistoryIdCardEntity.Entity> mListhistoryIdCard = new ArrayList<>();

    @Override
    public void giftCardChange(String giftCard) {

    }

    @Override
    public void goldChange(String gold) {

    }

    @Override
    public void onDialogPositiveClick(String tag) {

    }

    @Override
    public void onDialogNegativeClick(String tag) {

    }

    @Override
    public void shoppingCarPushFinsh() {

    }

    @Override
    public void shoppingCarSKUSelectFinsh(ReseShoppingSelectEntity.Entity entity, String uuid, String merchandiseId) {

    }

    @Override
    public void shoppingCarCheckFinsh(ReseShoppingCheckEntity entity, int source) {

    }

    @Override
    public void shoppingCarRemoveFinsh(ReseShoppingRemoveEntity.Entity entity) {

    }

    @Override
    public void shoppingCarUpdateFinsh(ReseShoppingUpdateEntity.Entity entity, String uuid, String merchandiseId) {

    }

    @Override
    public void shoppingCarSetAddressFinsh(ReseShoppingSetaddressEntity.Entity entity) {

    }

    @Override
    public void shoppingCarShowFinsh(ReseShoppingShowEntity.Entity entity, int tab) {

    }

    @Override
    public void shoppingCarCheckSubmitFinsh(ReseShoppingCheckSubmitEntity entity) {

    }

    @Override
    public void shoppingCarPromoteFinsh(RespCarPromoteEntity entity) {

    }

    @Override
    public void shoppingCarCountFinsh(int num) {

    }

    /**
     * The total is cached in the engine first, so later loadGold calls read it without a request;
     * the bar is then recomputed with it.
     */
    @Override
    public void completeGoldTotalAmount(boolean isRefresh, int totalAmount) {
        RespGoldAmountEntity entity = new RespGoldAmountEntity();
        RespGoldAmountEntity.GoldAmount amount = new RespGoldAmountEntity.GoldAmount();
        amount.totalGold = totalAmount;
        entity.data = amount;
        GiftDiscountGoldEngine.getInstance().setGoldAmount(entity);
        // With isRefresh only the displayed gold changes; otherwise totals are also recomputed
        // with the current checkbox state.
        if (isRefresh) {
            mOrderInfoView.setGold(totalAmount);
            return;
        }
        mOrderInfoView.setGold(totalAmount);
        refreshTotal(true, mOrderInfoView.isGoldChecked);

    }

    @Override
    public void completeValidDiscountInfo(boolean isRefresh, int page, int total, RespDiscountInfoEntity.DiscountInfo data) {
        // Only non-empty results are cached and applied. An empty page leaves the earlier cache and
        // mDiscounts untouched.
        if (data != null && data.items != null && data.items.size() > 0)
            GiftDiscountGoldEngine.getInstance().setDiscountEntity(data.items);
        if (data != null && data.items != null && data.items.size() > 0) {
            mDiscounts = data.items;
            initShoppingCarInfo(true);
        }
    }

    @Override
    public void completeValidGiftCardInfo(boolean isRefresh, int page, int total, RespGiftCardEntity.GiftCard data) {
        // Same rule as for coupons: only a non-empty list replaces the cache and mGift, and gift
        // cards are then recomputed against the panel's merchandise-plus-freight total.
        if (data != null && data.items != null && data.items.size() > 0)
            GiftDiscountGoldEngine.getInstance().setGiftCardList(data.items);
        if (data != null && data.items != null && data.items.size() > 0) {
            mGift = data.items;
            gotoGiftCardHandler(mOrderInfoView.getMerchandiseFregihtTotal(), false);
        }
    }

    @Override
    public void completeConfirmgoods(RespConfirmGoodsEntity entity) {

    }

    /**
     * Builds a history entry from the saved card, shows it in the form and makes it the card toPay
     * uses; with no data only the loading dialog is hidden.
     */
    @Override
    public void completeUserVerifySaveIdInfo(ReseVerifySaveIdInfoEntity entity) {
        hideLoadingView();
        if (entity != null && entity.data != null) {
            ReseAddressListhistoryIdCardEntity.Entity idCardEntity = new ReseAddressListhistoryIdCardEntity.Entity();
            idCardEntity.idCard = entity.data.idCard;
            idCardEntity.idName = entity.data.idName;
            idCardEntity.realNameId = entity.data.realNameId;
            mIdentityCardVerificationView.editMode(idCardEntity);
            mUserIdCard = idCardEntity;
        }
    }

    @Override
    public void completeShareorderExistsShare(RespShareorderExistsShareEntity entity) {

    }

    @Override
    public void completeEvokeOrderstatus(RespRevokeOrderStatusEntity entity) {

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
    public void completeAddressListHistoryIdcard(ReseAddressListhistoryIdCardEntity entity) {
        // Ignored once the fragment is detached, since the views may be gone.
        if (!this.isAdded()) return;
        // A response without data keeps the earlier list.
        if (entity != null && entity.data != null) {
            mListhistoryIdCard = entity.data.idcardList;
        }
        if (mSaveIdCard) {
            mSaveIdCard = false;
        } else {
            checkIdentityCardVerification();
        }

    }

    /**
     * Runs only for cross-border goods. With saved cards, the card matching the address recipient
     * is shown; with none, an empty form is shown and a tracking event is sent. A list with no
     * recipient returns without changing the form.
     */
    public void checkIdentityCardVerification() {
        if (BusinessUtils.checkOverSeasGoods(mProduct.checkOrderEntity.crossborder)) {
            if (mListhistoryIdCard != null && mListhistoryIdCard.size() > 0) {
                if (mAddressManager.getEntity() == null || TextUtils.isEmpty(mAddressManager.getEntity().recipient))
                    return;
                mUserIdCard = IdentityCardVerificationUtils.findIdCard(mListhistoryIdCard, mAddressManager.getEntity().recipient);
                mIdentityCardVerificationView.editMode(mUserIdCard);
                mIdentityCardVerificationView.setVisibility(View.VISIBLE);
            } else {
                mIdentityCardVerificationView.editMode(null);
                mIdentityCardVerificationView.setVisibility(View.VISIBLE);
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_identity_show));
            }
        }
    }

    @Override
    public void completePackages(ResePackagesEntity entity) {

    }

    @Override
    public void completeReceipt(ReseOrderReceiptEntity entity) {

    }

    /**
     * Stores the balance data in BalancepayEngine for later use.
     */
    @Override
    public void completeBalancepay(ReseBalancepayEntity entity) {
        BalancepayEngine.getInstante().setBalancepayEntity(entity.data);
    }

    @Override
    public void completePayDetail(RespPayOrderDetailEntity entity) {

    }

    @Override
    public void completePayTradeOrder(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void completePayStatus(boolean isRefresh, boolean isUpdate, RespPayStatusEntity entity) {

    }

    @Override
    public void completeToPay(RespPayTradeOrderEntity entity) {

    }

    @Override
    public void computeVIPMerchadnise(ReseVIPMerchadniseEntity entity) {

    }

    @Override
    public void completeAddressShopping(RespGetAddressShoppingEntity entity) {

    }

    @Override
    public void completeAddressListShopping(RespGetAddressShoppingListEntity entity) {

    }

    /**
     * When typeDiscount is 4 and gold is checked, gold is unchecked before the coupon is applied.
     * discountMode returns the new selection, whose userCouponId is kept for payment, then gift
     * cards are recomputed; an exception is logged and clears mCalculate.
     */
    private void discountMsg(DiscountUtilsMsg msg) {
        try {
            if (msg.typeDiscount == 4) {
                if (mOrderInfoView != null && (mOrderInfoView.isGoldChecked == true)) {
                    mOrderInfoView.setGoldCheckedStatus(false);
                }
            }
            mDiscountSelectEntity = mOrderInfoView.discountMode(msg, mDiscountSelectEntity);
            mUserCouponId = mDiscountSelectEntity.userCouponId;
            gotoGiftCardHandler(mOrderInfoView.getMerchandiseFregihtTotal(), msg.isManually);
        } catch (Exception e) {
            Logger.exception(e);
            mCalculate = false;
        }
    }

    /**
     * Subscribed in the field initialiser, so it is live from construction of the fragment, before
     * any view exists.
     */
    private EventHub.Subscriber<DiscountUtilsMsg> mDiscountUtilsMsg = new EventHub.Subscriber<DiscountUtilsMsg>() {
        @Override
        public void onPublish(DiscountUtilsMsg msg) {
            discountMsg(msg);


        }
    }.subsribe();

    private boolean isCancelGold = false;

    /**
     * Checking gold reruns the discount pass with isGoldCheck true; unchecking first sets
     * isCancelGold, so the next gotoGiftCardHandler publishes a zero gift-card message once, then
     * reruns the pass with false.
     */
    private EventHub.Subscriber<OrderGoldCheckMsg> mOrderGoldCheckMs = new EventHub.Subscriber<OrderGoldCheckMsg>() {
        @Override
        public void onPublish(OrderGoldCheckMsg msg) {
            if (msg.isGoldCheck) {
                initShoppingCarInfo(true);
            } else {
                isCancelGold = true;
                initShoppingCarInfo(false);
            }
        }
    }.subsribe();

    /**
     * 礼品卡处理，以及监听
     */

    private EventHub.Subscriber<GiftCardMsg> mGiftCardMsg = new EventHub.Subscriber<GiftCardMsg>() {
        // Applies the gift selection to the panel, keeps its ids and money for payment and
        // recomputes totals with the current gold state; a failure is logged and clears both
        // flags.
        @Override
        public void onPublish(GiftCardMsg msg) {
            try {
                mDiscountHandler = false;
                GiftSelectEntity giftSelectEntity = mOrderInfoView.giftMode(msg);
                mGiftCardMoney = giftSelectEntity.giftCardMoney;
                mGiftCardIds = giftSelectEntity.giftCardIds;
                if (mOrderInfoView != null) {
                    mOrderInfoView.setGiftCardIds(mGiftCardIds);
                }
                if (msg.isManually) {
                    refreshTotal(true, mOrderInfoView.isGoldChecked);
                } else {
                    refreshTotal(true, mOrderInfoView.isGoldChecked);
                }
                mCalculate = false;
            } catch (Exception e) {
                Logger.exception(e);
                mDiscountHandler = false;
                mCalculate = false;
            }
        }
    }.subsribe();

    /**
     * Gift cards are evaluated against the price left after the coupon, e.g. 100.00 - 20.00 =
     * 80.00. When gold is checked, or gold has just been unchecked, a GiftCardMsg
     * with "0" is published directly, so gift cards contribute nothing. If the remainder is not
     * above zero, cards are evaluated against "0.00".
     */
    public void gotoGiftCardHandler(String pirce, boolean isManulaly) {
        // The subtraction is done on decimal strings by BigDecimalUtils, e.g. "100.00" minus
        // "20.00" gives "80.00".
        String payPrice = BigDecimalUtils.sub(pirce, mOrderInfoView.getDiscountMoney());
        // compareTo must return 1, so a remainder of exactly zero takes the else branch as well as
        // a negative one.
        if (BigDecimalUtils.compareTo(payPrice, "0.0") == 1) {
            Logger.d(TAG, "传入减去优惠券后的金额 计算礼品卡可折扣" + payPrice);
            // Only this class assigns isCancelGold. It is set when gold is unchecked and cleared
            // here once that recalculation has been handled.
            if (isCancelGold) {
                new GiftCardMsg(true, mGift, "0", "", isManulaly, 2).publish();
                isCancelGold = false;
            } else {
                if (mOrderInfoView != null && mOrderInfoView.isGoldChecked == true) {
                    new GiftCardMsg(true, mGift, "0", "", isManulaly, 2).publish();
                } else {
                    GiftCardUtils.getEntity(payPrice, "", mGift, isManulaly);
                }
            }

        } else {
            if (mOrderInfoView != null && mOrderInfoView.isGoldChecked == true) {
                new GiftCardMsg(true, mGift, "0", "", isManulaly, 2).publish();
            } else {
                Logger.d(TAG, "传入减去优惠券后的金额 计算礼品卡可折扣 0.00");
                GiftCardUtils.getEntity("0.00", "", mGift, isManulaly);
            }
        }
    }

    /**
     * Copies the cart totals into the panel and submit view, then asks DiscountCouponUtils for a
     * coupon on a base that depends on free shipping. A negative threshold adds freight; zero
     * leaves it out; a positive one leaves it out when merchandise reaches it, e.g. threshold 99
     * and total 120 gives 120, but total 80 with fee 10 gives 90.
     */
    public void initShoppingCarInfo(boolean isGoldCheck) {

        String canUseAmount = mProduct.checkOrderEntity.free_shipping_amount;
        String expressfee = mProduct.checkOrderEntity.total_expressfee;
        String promotionPrices = mProduct.checkOrderEntity.total_amount;
        String vipPriceTotal = mProduct.checkOrderEntity.total_svip_amount;
        String totalDiscount = mProduct.checkOrderEntity.total_discount;
        mOrderInfoView.setFreeShippingAmount(canUseAmount);
        String merchandiseTotal = mProduct.checkOrderEntity.total_price;
        String maxDiscountPrice = mProduct.checkOrderEntity.total_new_amount;
        // The shown total is the price before discounts, e.g. 90.00 plus 10.00 discount shows
        // 100.00.
        mOrderInfoView.setTotalMoney(BigDecimalUtils.add(merchandiseTotal, totalDiscount));
        mOrderInfoView.setFreight(expressfee);
        mOrderInfoView.setFregihtValue(expressfee);
        mOrderInfoView.setAddressFreight(expressfee);
        mOrderInfoView.setdiscountDetail(maxDiscountPrice, vipPriceTotal, promotionPrices, totalDiscount);
        mOrderInfoView.setSatifyAmount(totalDiscount);
        mOrderSubmit.setData(merchandiseTotal);
        mOrderInfoView.setOrderSubimtView(mOrderSubmit);
        mOrderInfoView.setCanUseCoupon("1");
        mOrderInfoView.setPromotionTotal(promotionPrices);
        mOrderSubmit.setOrderFrom(1);
        mOrderInfoView.setProductPrice(merchandiseTotal);
        mOrderInfoView.setPromotionTotal(promotionPrices);
        mDiscountHandler = true;
        boolean isGold = false;
        if (mOrderInfoView != null && mOrderInfoView.isGoldChecked == true) {
            isGold = true;
        }
        // With isGoldCheck true the real checkbox state is passed on; with false the last argument
        // is always true, on the same base rules.
        if (isGoldCheck) {
            if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == -1) {
                DiscountCouponUtils.GetShopCartDiscountEntity(BigDecimalUtils.add(merchandiseTotal, expressfee), mProduct.checkOrderEntity, mDiscounts, false, isGold);

            } else if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == 0) {
                DiscountCouponUtils.GetShopCartDiscountEntity(merchandiseTotal, mProduct.checkOrderEntity, mDiscounts, false, isGold);

            } else if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == 1) {
                if (BigDecimalUtils.compareTo(merchandiseTotal, canUseAmount) == 1 || BigDecimalUtils.compareTo(merchandiseTotal, canUseAmount) == 0) {
                    DiscountCouponUtils.GetShopCartDiscountEntity(merchandiseTotal, mProduct.checkOrderEntity, mDiscounts, false, isGold);
                } else {
                    DiscountCouponUtils.GetShopCartDiscountEntity(BigDecimalUtils.add(merchandiseTotal, expressfee), mProduct.checkOrderEntity, mDiscounts, false, isGold);
                }
            } else {
                DiscountCouponUtils.GetShopCartDiscountEntity(merchandiseTotal, mProduct.checkOrderEntity, mDiscounts, false, isGold);

            }
        } else {
            if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == -1) {
                DiscountCouponUtils.GetShopCartDiscountEntity(BigDecimalUtils.add(merchandiseTotal, expressfee), mProduct.checkOrderEntity, mDiscounts, false, true);

            } else if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == 0) {
                DiscountCouponUtils.GetShopCartDiscountEntity(merchandiseTotal, mProduct.checkOrderEntity, mDiscounts, false, true);

            } else if (BigDecimalUtils.compareTo(mProduct.checkOrderEntity.free_shipping_amount, "0") == 1) {
                if (BigDecimalUtils.compareTo(merchandiseTotal, canUseAmount) == 1 || BigDecimalUtils.compareTo(merchandiseTotal, canUseAmount) == 0) {
                    DiscountCouponUtils.GetShopCartDiscountEntity(merchandiseTotal, mProduct.checkOrderEntity, mDiscounts, false, true);
                } else {
                    DiscountCouponUtils.GetShopCartDiscountEntity(BigDecimalUtils.add(merchandiseTotal, expressfee), mProduct.checkOrderEntity, mDiscounts, false, true);
                }
            } else {
                DiscountCouponUtils.GetShopCartDiscountEntity(merchandiseTotal, mProduct.checkOrderEntity, mDiscounts, false, true);

            }
        }
        // Hides the in-layout loader once the first values are on screen.
        loadingView.hide();
    }

    /**
     * Last step of the recalculation chain; the panel computes the payable total from its own
     * state.
     */
    public void refreshTotal(boolean result, boolean goldChecked) {
        loadingView.hide();
        mOrderInfoView.calculateTotal(result, goldChecked);
    }

    /**
     * The first listener is balance pay (type 1), the second the other channel (type 2); each
     * records statistics around toPay.
     */
    private void initPay() {
        mOrderSubmit.setPayClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataStatisticsEngine.getInstance().clickcheckPay(LoginEngine.getUser().userid + "", "余额", "");
                toPay(1);
                GrowIngStatisticEngine.getInstance().clickPayAction("", false);

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataStatisticsEngine.getInstance().clickcheckPay(LoginEngine.getUser().userid + "", "微信", "");
                toPay(2);
                GrowIngStatisticEngine.getInstance().clickPayAction("", true);

            }
        });

    }

    /**
     * Kept so passwordCallback continues with the type chosen in toPay.
     */
    private int mPayType;

    /**
     * Checks run in order and the first failure toasts and stops: no address shown, a cross-border
     * order without an id card, an id-card form still in edit state, and for balance pay a failed
     * checkBalance, which also sends a tracking call 800 ms later.
     */
    private void toPay(int payType) {
        mPayType = payType;
        InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_wechat_pay));
        if (addressEmpty.getVisibility() == View.VISIBLE && mAddressManager.getVisibility() == View.GONE) {
            ToastUtils.showToast(R.string.order_address_empty);
            return;
        }
        if (BusinessUtils.checkOverSeasGoods(mProduct.checkOrderEntity.crossborder)) {
            if (mUserIdCard == null) {
                ToastUtils.showToast(YHDXUtils.getResString(R.string.order_idcard_empty));
                return;
            } else {
                mRealNameId = mUserIdCard.realNameId;
            }
        }

        if (BusinessUtils.checkOverSeasGoods(mProduct.checkOrderEntity.crossborder)) {
            if (mIdentityCardVerificationView.isEditStatus()) {
                ToastUtils.showToast(YHDXUtils.getResString(R.string.order_idcard_edit_empty));
                return;
            }
        }
        if (mPayType == 1) {
            if (!mOrderSubmit.checkBalance()) {
                ToastUtils.showToast(YHDXUtils.getResString(R.string.order_check_balance));
                mOrderSubmit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mOrderSubmit.balancepayFewClickTrack();
                    }
                }, 800);
                return;
            }
        }
        goOnPay(mPayType);
    }

    private void goOnPay(int payType) {
        // Reads gift and gold amounts from the panel just before paying, replacing values stored
        // by earlier messages.
        mGiftCardMoney = mOrderInfoView.getGiftCardValue();
        mGold = mOrderInfoView.getEditGold();
        try {
            if (payType == 1) {
                mOrderSubmit.balancepayPayClickTrack();
            } else {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_wechat_pay));
            }
            if (payType == 1) {
                // Balance pay with a total above zero needs the password dialog, replacing any
                // open one; a zero total, or type 2, goes straight to payJob with an empty
                // password.
                if (BigDecimalUtils.compareTo(mOrderSubmit.getTotal(), "0.0") == 1) {
                    if (mPayPasswordDialog != null) {
                        mPayPasswordDialog.hideDialog();
                    }
                    mPayPasswordDialog = new PayPasswordDialog(getActivity(), this, mOrderSubmit.discountPrice());
                    mPayPasswordDialog.showDialog();
                } else {
                    showLoadView();
                    payJob(payType, "");
                }
            } else {
                showLoadView();
                payJob(payType, "");
            }
        } catch (Exception e) {
            hideLoadView();
            isPay = false;
        }
    }

    /**
     * The entered password is passed through BusinessUtils.md5PayPassword before it is sent.
     */
    @Override
    public void passwordCallback(String passwordInput) {
        showLoadView();
        payJob(mPayType, BusinessUtils.md5PayPassword(passwordInput));
    }


    /**
     * isPay blocks repeats until a result or NoWeChatPayMsg clears it; CarPushMsg is published
     * before the request, which carries gift ids, money, gold, TAG, type, password, coupon, item
     * JSON, total quantity and randomcode.
     */
    private void payJob(int payType, String password) {
        if (isPay) return;
        isPay = true;
        new CarPushMsg().publish();
        PayEngine.getInstante().payOrderCar(mGiftCardIds, mGiftCardMoney, mGold, TAG, payType, password, mUserCouponId, builderMerchTypes(mProduct.merchtypeids), getBuyNum(mProduct.merchtypeids), randomcode);

    }

    /**
     * Keeps only Merchtype entries and serialises them as MerchType JSON; any exception during the
     * walk, such as a null list, yields "".
     */
    public String builderMerchTypes(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list) {
        List<MerchType> list1 = new ArrayList<>();
        try {
            for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : list) {
                if (entity instanceof ShoppingCartOrderEntity.Merchtype) {
                    ShoppingCartOrderEntity.Merchtype merchType = (ShoppingCartOrderEntity.Merchtype) entity;
                    list1.add(new MerchType(merchType.merchtypeid, merchType.num));
                }
            }
        } catch (Exception e) {
            return "";
        }
        return GsonUtils.toJson(list1);
    }

    /**
     * Sums num over Merchtype entries, e.g. 2 + 3 = 5; an exception during the walk yields 0.
     */
    public int getBuyNum(List<ShoppingCartOrderEntity.ShoppingCarMerchEntity> list) {
        List<MerchType> list1 = new ArrayList<>();
        int num = 0;
        try {
            for (ShoppingCartOrderEntity.ShoppingCarMerchEntity entity : list) {
                if (entity instanceof ShoppingCartOrderEntity.Merchtype) {
                    ShoppingCartOrderEntity.Merchtype merchType = (ShoppingCartOrderEntity.Merchtype) entity;
                    num += merchType.num;
                }
            }
        } catch (Exception e) {
            return 0;
        }
        return num;
    }

    /**
     * Default value for the order-id lookup after a successful payment.
     */
    public String builderIds() {
        return "";
    }

    private EventHub.Subscriber<PayResultMsg> mPayResultMsg = new EventHub.Subscriber<PayResultMsg>() {
        @Override
        public void onPublish(PayResultMsg msg) {
            // isPay is cleared for every result, including results from other screens, before the
            // TAG filter runs.
            isPay = false;
            Logger.d(TAG, "code:" + msg.serverCode + ",msg" + msg.msg);
            if (!TextUtils.equals(TAG, msg.from)) return;
            getLoadingDialog().hide();
            mOrderSubmit.setEnabled(true);
            // On success the cart is pushed again and the dialog closed; after 200 ms the order id
            // is read and the route is chosen by mIsByWeChatPay.
            if (msg.isSucceed()) {
                new CarPushMsg().publish();
                if (mPayPasswordDialog != null) mPayPasswordDialog.hideDialog();
                mOrderSubmit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new AfterSaleMsg(true).publish();
                        mOrderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, builderIds());
                        DataStatisticsEngine.getInstance().clickpaySuccess(LoginEngine.getUser().userid + "", mOrderId, "y");
                        // When the activity is gone, only gotoNewTaskActivity can navigate,
                        // because gotoMyOrderNoSend returns at once without an activity.
                        if (OrderMerchandiseCartFragment.this.getActivity() != null) {
                            if (mIsByWeChatPay) {
                                OrderSucceedActivity.gotoActivity(OrderMerchandiseCartFragment.this.getActivity(), "", mOrderId);
                                OrderMerchandiseCartFragment.this.getActivity().finish();
                            } else {
                                ToastUtils.showToast("支付成功");
                                PayEngine.paycompletesEvent(mOrderId);
                                gotoMyOrderNoSend();

                            }
                        } else {
                            if (mIsByWeChatPay) {
                                OrderSucceedActivity.gotoNewTaskActivity(OrderMerchandiseCartFragment.this.getActivity(), mOrderId);
                            } else {
                                PayEngine.paycompletesEvent(mOrderId);
                                gotoMyOrderNoSend();

                            }

                        }
                    }
                }, 200);
            } else {
                // On failure the password dialog is cleared and reopened for another attempt
                // before the server code is handled.
                if (mPayPasswordDialog != null) {
                    mPayPasswordDialog.reset();
                    mPayPasswordDialog.showKeyboard();
                }
                mOrderId = SharedPreferencesUtils.getParam(PayEngine.KEY_ORDERID, "");
                DataStatisticsEngine.getInstance().clickpaySuccess(LoginEngine.getUser().userid + "", mOrderId, "n");

                // Each listed code gets its own dialog, toast or navigation; any other code goes
                // to payFailProcess and a dialog with the server text, or a default text when it
                // is empty.
                if (msg.serverCode == 310010) {
                    startMessageDialog("", msg.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_openwechat), "order_exist");
                } else if (msg.serverCode == 310011) {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_vip_count));
                    startMessageDialog("", msg.msg, YHDXUtils.getResString(R.string.dialog_notice_cancel), YHDXUtils.getResString(R.string.order_backhome), "order_date");
                } else if (msg.serverCode == 3) {
                    ToastUtils.showToast(R.string.order_reset);
                    gotoOrderPayActivity();
                } else if (msg.serverCode == -2) {
                    // 用户主动取消
                    ToastUtils.showToast(msg.msg);
                    // Records the cancel as 1 under "weChatPayCancel" before leaving for the order
                    // manager.
                    SharedPreferencesUtils.setParam("weChatPayCancel", 1);
                    gotoOrderPayActivity();
                } else if (msg.serverCode == 3001) {
                    ToastUtils.showToast(YHDXUtils.getResString(R.string.order_isnstall));
                } else if (msg.serverCode == 310013) {
                    //库存不足
                    if (mPayPasswordDialog != null) mPayPasswordDialog.hideDialog();
                    payFailProcess(msg.merchs);
                } else if (msg.serverCode == 500075) {
                    alertMessage("", msg.msg, YHDXUtils.getResString(R.string.verifypay_confirm), YHDXUtils.getResString(R.string.common_cancel));
                } else {
                    InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_vip_paysucceed_back));
                    payFailProcess(msg.merchs);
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
     * Opens the order manager on index 2 and closes this screen; does nothing when detached.
     */
    private void gotoMyOrderNoSend() {
        if (this.getActivity() == null) return;
        OrderManagerActivity.gotoActivity(getActivity(), 2);
        this.getActivity().finish();
    }

    /**
     * Opens the order manager on index 1 and closes this screen.
     */
    private void gotoOrderPayActivity() {
        OrderManagerActivity.gotoActivity(getActivity(), 1);
        this.getActivity().finish();
    }

    /**
     * One-button dialog with a fixed confirm label and no cancel text.
     */
    public void showMsg(String msg) {
        alertMessage("", msg, "知道了", "");
    }

    private EventHub.Subscriber<NoWeChatPayMsg> mNoWeChatPayMsgMsg = new EventHub.Subscriber<NoWeChatPayMsg>() {
        @Override
        public void onPublish(NoWeChatPayMsg msg) {
            // Clears isPay so the user can pay again, and sets the success route for the next
            // result.
            if (msg == null) return;
            isPay = false;
            mIsByWeChatPay = msg.isByWeChatPay();
        }
    }.subsribe();

    private EventHub.Subscriber<OrderReminderMsg> mOrderReminderMsg = new EventHub.Subscriber<OrderReminderMsg>() {
        @Override
        public void onPublish(OrderReminderMsg msg) {
            // Closes the host activity only while attached.
            if (OrderMerchandiseCartFragment.this.isAdded()) {
                OrderMerchandiseCartFragment.this.getActivity().finish();
            }
        }
    }.subsribe();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind.unbind();
    }

    /**
     * Same loading dialog as showLoadingView.
     */
    @Override
    public void showLoadView() {
        this.getLoadingDialog().show();
    }

    @Override
    public void hideLoadView() {
        this.getLoadingDialog().hide();
    }

    /**
     * Converts the failed items into reminders through the inventory view and opens the reminder
     * screen only when some remain; empty input or output does nothing and errors are logged.
     */
    public void payFailProcess(List<RespPayOrderCarEntity.Merchs> merchsList) {
        try {
            if (merchsList == null || merchsList.size() == 0) return;
            List<OrderReminderEntity> list = shoppingCarInventoryView.reminders(merchsList);
            if (list == null || list.size() == 0) return;
            ShopOrderReminderDialogActivity.gotoActivity(getActivity(), (ArrayList) list);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

}
