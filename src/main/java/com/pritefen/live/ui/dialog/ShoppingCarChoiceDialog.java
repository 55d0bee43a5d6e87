/*
 * Bottom dialog where the user picks product specification options, sets a quantity, and either
 * adds the result to the shopping cart or goes straight to the order screen. Each dialogShow
 * overload stores the product data, shows and sizes the window, then wires the views through
 * initListeners and showUI. The first overload also restores a previous selection carried in a
 * PushSelectMsg. MenuLinkageHandlerAdapter reports option choices back through update, which finds
 * or creates a PressEntity, matches it to a merchandise-type bean, and refreshes price, stock and
 * buttons in showCommodityUI. Chosen combinations are kept in selectItems and, keyed by their
 * matched bean, in mIntgMerchTypeList, from which getPush builds the cart request; for sale-item
 * products several combinations are collected and shown as tags. A dismiss that follows no push or
 * purchase publishes the current selection as a PushSelectMsg, the type the first overload
 * accepts.
 */
package com.pritefen.live.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.ProductSubscribeMsg;
import com.pritefen.live.common.event.msg.PushSelectMsg;
import com.pritefen.live.common.imageloader.ImageLoaderConfig;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.ShoppingCarEngine;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.entity.PressEntity;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.reqeust.ReqShoppingCartPushEntity;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.dialog.adapter.MenuLinkageHandlerAdapter;
import com.pritefen.live.ui.dialog.pressinfo.FiltrationListInfo;
import com.pritefen.live.ui.dialog.pressinfo.PressInfo;
import com.pritefen.live.ui.home.HomePriceUtils;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.ui.order.OrderActivity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.MyListView;
import com.pritefen.live.view.flowlayout.FlowLayout;
import com.pritefen.live.view.flowlayout.TagAdapter;
import com.pritefen.live.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements UpdateSelect; showUI passes this dialog into the adapter's constructor, so option
 * changes arrive in update.
 */
public class ShoppingCarChoiceDialog extends Dialog implements UpdateSelect {
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.rlClear)
    RelativeLayout rlClear;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.listview)
    MyListView mMyListView;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    @BindView(R.id.rlsubtraction)
    RelativeLayout rlsubtraction;
    @BindView(R.id.ivsubtraction)
    ImageView ivsubtraction;
    @BindView(R.id.ivadd)
    ImageView ivadd;
    @BindView(R.id.rladd)
    RelativeLayout rladd;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvCondition)
    TextView tvCondition;
    @BindView(R.id.tvPush)
    TextView tvPush;
    @BindView(R.id.tvBuyss)
    TextView tvBuy;
    @BindView(R.id.tvRemind)
    TextView tvRemind;
    @BindView(R.id.tvsellout)
    TextView tvsellout;
    @BindView(R.id.llEdit)
    LinearLayout llEdit;
    @BindView(R.id.tvSubscription)
    TextView tvSubscription;
    @BindView(R.id.llBtn)
    LinearLayout llBtn;
    @BindView(R.id.sc)
    ScrollView sc;
    @BindView(R.id.tvSaleTips)
    TextView tvSaleTips;
    @BindView(R.id.ivClose)
    RelativeLayout ivClose;

    /**
     * The context is cast to Activity when subscribing to stock reminders and when opening
     * OrderActivity, so those paths need an Activity here.
     */
    private Context context;
    /**
     * Created in showUI from mProductSpecifyType. It owns the option rows, decides whether every
     * option class has a choice (isPressComplete), and matches selections to merchandise-type
     * beans.
     */
    private MenuLinkageHandlerAdapter mShoppingCarChoiceAdapter;

    /**
     * Set by initCommodityShow to the first bean flagged isDefault. The clear button uses it to
     * restore the option filter and the displayed price.
     */
    private RespProductSpecifyType.IntgMerchTypeListBean mdefaultsIntgMerchTypeListBean;

    private RespProductSpecifyType mRespProductSpecifyType;
    /**
     * The data part of mRespProductSpecifyType. Almost every method reads it, and several
     * dereference it without a null check, so it must be set through dialogShow before the dialog
     * is used.
     */
    private RespProductSpecifyType.ProductSpecifyType mProductSpecifyType;

    /**
     * The bean whose price and stock are on screen. The add limits, the remind button, decrement
     * removal and the subscription subscriber all read it.
     */
    private RespProductSpecifyType.IntgMerchTypeListBean mIntgMerchTypeListBean;

    // 去结算或推送人/用intgMerchTypeId做充
    private HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> mIntgMerchTypeList = new HashMap<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity>();

    /**
     * Last bean matched in update. It is published on every dismiss path, even when the rest of
     * the selection is published as null.
     */
    private RespProductSpecifyType.IntgMerchTypeListBean mLastIntgMerchTypeListBean;

    // 当前选中的数据
    private PressEntity mCurrentPressEntity;

    // 临时变量,用于存储份数选择
    public HashMap<String, PressInfo> pressMap = new LinkedHashMap<String, PressInfo>();

    // 临时变量,用于存储份数选择
    public HashSet<FiltrationListInfo> pressInfo = new HashSet<FiltrationListInfo>();

    /**
     * Every combination the user has collected, in the order added; tag positions in initTagLayout
     * index straight into this list.
     */
    private List<PressEntity> selectItems = new ArrayList<PressEntity>();


    @BindView(R.id.homeLabelView)
    HomeLabelView homeLabelView;
    @BindView(R.id.tvPrice)
    HomePriceView tvPrice;
    @BindView(R.id.tv_product_supre_icon)
    ImageView tv_product_supre_icon;
    @BindView(R.id.tvOriginalprice)
    HomePriceView tvOriginalprice;
    @BindView(R.id.tv_product_origin_icon)
    ImageView tv_product_origin_icon;
    @BindView(R.id.ivMerchandise)
    SimpleDraweeView ivMerchandise;
    @BindView(R.id.selectFlowLayout)
    TagFlowLayout mSelectFlowLayout;
    /**
     * Rebuilt on every initTagLayout call; the clear handler also empties it.
     */
    private TagAdapter mTagAdapter;
    /**
     * Assigned in onCreate, so tag views can be inflated only after the dialog has been shown
     * once.
     */
    protected LayoutInflater inflater;

    /**
     * Set while the clear handler runs, so a second click arriving during that work is ignored.
     */
    private boolean isClear;
    /**
     * Set by the push and buy paths just before dismiss, so dismiss skips the extra publish in
     * isRefresh; dismiss resets it afterwards.
     */
    private boolean isPush;
    //判断是否是VIP商品
    private boolean isVipProduct;

    private boolean isVIPGift = false;

    /**
     * 是否选中商品
     */
    private boolean isSelect;

    /**
     * 来源
     */
    private int orderSource;

    /**
     * Uses the caller's theme; the one-argument constructor supplies R.style.CustomDialogStyle.
     */
    public ShoppingCarChoiceDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public ShoppingCarChoiceDialog(Context context) {
        this(context, R.style.CustomDialogStyle);
    }

    /**
     * Controls whether the buy button may appear; only the three-argument dialogShow changes it.
     */
    private boolean showPurchase = true;

    /**
     * Runs on the first show(), which is why every dialogShow overload calls show() before
     * initListeners: the ButterKnife-bound views are null until this point.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choice_layout);
        ButterKnife.bind(this);
        inflater = LayoutInflater.from(context);
        // Reads showPurchase as it stands at first creation; later dialogShow calls re-apply it
        // themselves.
        tvBuy.setVisibility(showPurchase ? View.VISIBLE : View.GONE);
    }

    /**
     * Entry point for wiring after show(). The list divider is removed, the close area dismisses
     * (which may publish the selection), and all remaining setup is delegated to showUI.
     */
    private void initListeners() {
        mMyListView.setDivider(null);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showUI();
    }

    /**
     * Builds the adapter, then sets up the clear, remind, quantity, push and buy controls. After
     * that it sets the starting count and button visibility, and finally shows the default
     * merchandise type.
     */
    private void showUI() {
        mShoppingCarChoiceAdapter = new MenuLinkageHandlerAdapter(context, null, mMyListView, this, mProductSpecifyType);
        mMyListView.setAdapter(mShoppingCarChoiceAdapter);

        // Without product data, the adapter stays empty and the clear and condition setup is
        // skipped.
        if (mProductSpecifyType != null) {
            List<RespProductSpecifyType.SizeMapInfoBean> sizeMapInfo = mProductSpecifyType.sizeMapInfo;
            mShoppingCarChoiceAdapter.initData(sizeMapInfo);
            mShoppingCarChoiceAdapter.postChange();
            String msg = "";
            // Sale-item products get the minimum-count hint, the clear button and the tag area of
            // collected combinations; other products have all three hidden.
            if (isSaleItem()) {
                msg = YHDXUtils.getFormatResString(R.string.order_saleitem_start, "" + mProductSpecifyType.saleItem);
                rlClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The guard blocks a second clear from running while one is in progress.
                        if (isClear) return;
                        isClear = true;
                        // Resets adapter state, the count, the collected list, the tags and the
                        // cart map, in that order, before redrawing. Nothing from an earlier
                        // selection survives.
                        mShoppingCarChoiceAdapter.resetStatus();
                        mShoppingCarChoiceAdapter.resetPress();
                        tvCount.setText("0");
                        selectItems.clear();
                        mTagAdapter.clear();
                        mIntgMerchTypeList.clear();
                        mSelectFlowLayout.setAdapter(mTagAdapter);
                        mShoppingCarChoiceAdapter.notifyDataSetChanged();
                        // After clearing, the option filter and price go back to the default type,
                        // if initCommodityShow found one.
                        if (mdefaultsIntgMerchTypeListBean != null) {
                            mShoppingCarChoiceAdapter.screenMode(mdefaultsIntgMerchTypeListBean.merchTypeCondition);
                            showCommodityUI(mdefaultsIntgMerchTypeListBean);
                        }
                        isClear = false;
                    }
                });
                tvSelect.setVisibility(View.VISIBLE);
                mSelectFlowLayout.setVisibility(View.VISIBLE);
            } else {
                tvSelect.setVisibility(View.GONE);
                ivClear.setVisibility(View.GONE);
                mSelectFlowLayout.setVisibility(View.GONE);
            }
            // For non-sale-item products msg stays empty, which blanks the condition text.
            tvCondition.setText(msg);
        }
        tvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when no type is chosen or that type is already subscribed
                // (subscribe == 1). Otherwise a subscription request is sent for its merchTypeId.
                if (mIntgMerchTypeListBean == null) return;
                if (mIntgMerchTypeListBean.subscribe == 1) return;
                ShoppingCarEngine.getInstante().productSubscribe((Activity) context, "", mIntgMerchTypeListBean.merchTypeId, 1);
            }
        });
        editNumProcess();
        tvPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushShoppingCarProcess();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                gotoBuyProcess();
            }
        });
        // Sale-item products start at 0 pieces and show the tag list. Others start at 1, matching
        // the starting num that update and updatePressEntity give a new PressEntity.
        // initTagLayout(true) creates mTagAdapter, which the clear handler above uses.
        if (isSaleItem()) {
            initTagLayout(true);
            tvCount.setText("0");
            tvSaleTips.setVisibility(View.VISIBLE);
        } else {
            tvSaleTips.setVisibility(View.GONE);
            tvCount.setText("1");
        }
        // Gift cards and VIP products cannot be added to the cart, so the push button is hidden
        // for them.
        if (mProductSpecifyType != null && mProductSpecifyType.isGiftCard == 1) {
            tvPush.setVisibility(View.GONE);
        }

        if (isVipProduct) {
            tvPush.setVisibility(View.GONE);
        }
        // Runs last because it needs the adapter built and filled above.
        initCommodityShow();
    }

    /**
     * A positive saleItem is the minimum total piece count over all collected combinations (see
     * isSale). It also switches the dialog to multi-combination mode.
     */
    public boolean isSaleItem() {
        return mProductSpecifyType != null && mProductSpecifyType.saleItem > 0;
    }

    /**
     * Wires the minus and plus buttons. Each one first resolves the current combination through
     * updateEditProcess, which may create it, and then changes that entity's num.
     */
    private void editNumProcess() {
        rlsubtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VIP products ignore quantity changes.
                if (isVipProduct) {
                    return;
                }
                PressEntity pressEntity = updateEditProcess();
                if (pressEntity == null) return;
                // Ordinary products never go below 1. Sale-item products may reach 0, which
                // removes the combination.
                if (!isSaleItem() && pressEntity.num == 1) {
                    ToastUtils.showToast(R.string.shoppingcar_buy_min);
                    return;
                }
                if (pressEntity.num == 0) return;
                pressEntity.num--;
                // At 0 the combination leaves the collected list and the cart map, and nothing
                // stays current. Example: a sale-item entry at 1, after one minus, disappears from
                // the tags.
                if (pressEntity.num == 0) {
                    selectItems.remove(pressEntity);
                    mCurrentPressEntity = null;
                    mIntgMerchTypeList.remove(mIntgMerchTypeListBean);
                }
                // Redraws the tags so the "x" counts match, then scrolls down to show them.
                if (isSaleItem()) {
                    initTagLayout(false);
                    scrViewBottom();
                }
                tvCount.setText(String.valueOf(pressEntity.num));
            }
        });
        rladd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVipProduct) {
                    return;
                }
                PressEntity pressEntity = updateEditProcess();
                if (pressEntity == null) return;
                // Two caps apply. The count may not exceed stock (quantity 5 blocks the sixth
                // piece), and when promotion.num is non-zero it may not exceed that either
                // (promotion.num 2 blocks the third).
                if (mIntgMerchTypeListBean == null) return;
                if (pressEntity.num >= mIntgMerchTypeListBean.quantity) {
                    ToastUtils.showToast(YHDXUtils.getFormatResString(R.string.shoppingcar_buy_quantity, "" + mIntgMerchTypeListBean.quantity));
                    return;
                }

                if (mIntgMerchTypeListBean.promotion != null && mIntgMerchTypeListBean.promotion.num != 0 && pressEntity.num >= mIntgMerchTypeListBean.promotion.num) {
                    ToastUtils.showToast(YHDXUtils.getFormatResString(R.string.shoppingcar_buy_sale, "" + mIntgMerchTypeListBean.promotion.num));
                    return;
                }
                pressEntity.num++;
                tvCount.setText(String.valueOf(pressEntity.num));
                if (isSaleItem()) {
                    initTagLayout(false);
                    scrViewBottom();
                }
            }
        });
    }

    /**
     * Publishes the current selection when the dialog closes without a push or purchase.
     */
    private void isRefresh() {

        if (selectItems != null && !selectItems.isEmpty()) {

            // If nothing has been collected or the cart map has no entries, only the last matched
            // bean is sent and every other field is null. Otherwise all selection state and the
            // adapter's press maps are sent.
            List<ReqShoppingCartPushEntity.ShoppingCarPush> pushes = getPush().pushes;
            if (pushes == null || pushes.isEmpty()) {

                PushSelectMsg pushSelectMsgs = new PushSelectMsg(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null, mLastIntgMerchTypeListBean);
                pushSelectMsgs.publish();
                return;
            }

            PushSelectMsg pushSelectMsgs = new PushSelectMsg(
                    mIntgMerchTypeList,
                    mIntgMerchTypeListBean,
                    mCurrentPressEntity,
                    selectItems,
                    mShoppingCarChoiceAdapter.getPressMap(),
                    mShoppingCarChoiceAdapter.getHashPressKeyInfo(),
                    mLastIntgMerchTypeListBean);
            pushSelectMsgs.publish();
        } else {
            PushSelectMsg pushSelectMsgs = new PushSelectMsg(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null, mLastIntgMerchTypeListBean);
            pushSelectMsgs.publish();
        }
    }

    /**
     * Checks run in order: VIP product, empty selection, zero count, incomplete options, sale-item
     * minimum, empty cart map. Only when all of them pass is the cart request sent, the click
     * logged, and the full selection published.
     */
    private void pushShoppingCarProcess() {
        PushSelectMsg pushSelectMsgs;
        if (isVipProduct) {
            ToastUtils.showToast(R.string.toast_vip_no_avaliable);
            return;
        }
        if (selectItems.isEmpty()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }
        if (TextUtils.equals(tvCount.getText().toString(), "0") && selectItems.isEmpty()) {
            ToastUtils.showToast(R.string.order_counts);
            return;
        }
        if (!mShoppingCarChoiceAdapter.isPressComplete()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }
        if (!isSale()) {
            // For sale-item products the message shows the required minimum count, from saleItem.
            ToastUtils.showToast(YHDXUtils.getFormatResString(R.string.shoppingcar_buy_salessd, "" + mProductSpecifyType.saleItem));
            return;
        }
        List<ReqShoppingCartPushEntity.ShoppingCarPush> pushes = getPush().pushes;
        if (pushes.isEmpty()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }
        // The request carries one entry per bean in mIntgMerchTypeList, each with its chosen num.
        ShoppingCarEngine.getInstante().shoppingCarPush(pushes);
        ToastUtils.showToast(R.string.shoppingcar_push);
        //点击加入购物车（统计）
        DataStatisticsEngine.getInstance().clickPushCar("" + LoginEngine.getUser().userid, "" + mProductSpecifyType.intgMerchTypeList.get(0).merchandiseId);
        pushSelectMsgs = new PushSelectMsg(
                mIntgMerchTypeList,
                mIntgMerchTypeListBean,
                mCurrentPressEntity,
                selectItems,
                mShoppingCarChoiceAdapter.getPressMap(),
                mShoppingCarChoiceAdapter.getHashPressKeyInfo(), mLastIntgMerchTypeListBean);
        pushSelectMsgs.publish();
        // Set before dismiss so the dismiss override does not publish a second, possibly empty,
        // selection through isRefresh.
        isPush = true;
        dismiss();
    }

    /**
     * Same checks as pushShoppingCarProcess. Instead of the cart request, it builds a buy-now
     * Product, copies the chosen counts into it, opens OrderActivity with orderSource, logs the
     * click and publishes the selection.
     */
    private void gotoBuyProcess() {
        PushSelectMsg pushSelectMsgs;
        if (isVipProduct) {
            ToastUtils.showToast(R.string.toast_vip_no_avaliable);
            return;
        }
        if (selectItems.isEmpty()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }
        if (TextUtils.equals(tvCount.getText().toString(), "0") && selectItems.isEmpty()) {
            ToastUtils.showToast(R.string.order_counts);
            return;
        }

        if (!mShoppingCarChoiceAdapter.isPressComplete()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }
        if (!isSale()) {
            ToastUtils.showToast(YHDXUtils.getFormatResString(R.string.shoppingcar_buy_salessd, "" + mProductSpecifyType.saleItem));
            return;
        }
        List<ReqShoppingCartPushEntity.ShoppingCarPush> pushes = getPush().pushes;
        if (pushes.isEmpty()) {
            ToastUtils.showToast(R.string.order_VIP_empty);
            return;
        }
        Product product = new Product();
        product.buildForBuyRightNow(mRespProductSpecifyType);
        // Without this step the Product would not carry the counts the user chose.
        relevanceEditStatus(product, pushes);

        OrderActivity.gotoActivity((Activity) context, 2, product, "", orderSource);

        //点击立即购买（统计）
        DataStatisticsEngine.getInstance().clickBuyAtOnce("" + LoginEngine.getUser().userid, "" + mProductSpecifyType.intgMerchTypeList.get(0).merchandiseId);
        pushSelectMsgs = new PushSelectMsg(
                mIntgMerchTypeList,
                mIntgMerchTypeListBean,
                mCurrentPressEntity,
                selectItems,
                mShoppingCarChoiceAdapter.getPressMap(),
                mShoppingCarChoiceAdapter.getHashPressKeyInfo(), mLastIntgMerchTypeListBean);
        pushSelectMsgs.publish();
        isPush = true;
        dismiss();
    }

    /**
     * For each product type, takes the num of the push entry with the same merchTypeId. Example:
     * pushes (A,2),(B,1) set editCount 2 on type A and 1 on type B; types with no match keep their
     * editCount. A later duplicate id overwrites an earlier one.
     */
    private void relevanceEditStatus(Product product, List<ReqShoppingCartPushEntity.ShoppingCarPush> shareporduct) {
        for (Product.IntgMerchTypeList entity : product.intgMerchTypeList) {
            for (ReqShoppingCartPushEntity.ShoppingCarPush info : shareporduct) {
                if (TextUtils.equals(entity.merchTypeId, info.merchtypeid)) {
                    entity.editCount = info.num;
                }
            }
        }
    }

    /**
     * Turns the cart map into request entries and sums their counts. Example: entries with num 2
     * and 3 give two pushes and total 5; an empty map gives an empty list and total 0. Entry order
     * follows HashMap iteration.
     */
    private PushInfo getPush() {
        PushInfo pushInfo = new PushInfo();
        List<ReqShoppingCartPushEntity.ShoppingCarPush> pushes = new ArrayList<ReqShoppingCartPushEntity.ShoppingCarPush>();
        int total = 0;
        for (Map.Entry<RespProductSpecifyType.IntgMerchTypeListBean, PressEntity> entry : mIntgMerchTypeList.entrySet()) {
            total = total + entry.getValue().num;
            pushes.add(new ReqShoppingCartPushEntity.ShoppingCarPush(entry.getKey().merchTypeId, entry.getValue().num));
        }
        pushInfo.pushes = pushes;
        pushInfo.total = total;
        return pushInfo;
    }

    /**
     * Sums num over every collected combination and compares the sum with saleItem. Example:
     * saleItem 3 with counts 1 and 1 gives 2, so false. With saleItem 0 the check always passes.
     */
    private boolean isSale() {
        int saleNum = 0;
        for (PressEntity entity : selectItems) {
            saleNum += entity.num;
        }
        if (saleNum < mProductSpecifyType.saleItem)
            return false;
        else
            return true;
    }

    /**
     * Picks the first type flagged isDefault, marks selectedNum 1, pre-selects its options in the
     * adapter and shows its price and stock. If no type is flagged, nothing is pre-selected.
     */
    private void initCommodityShow() {
        RespProductSpecifyType.IntgMerchTypeListBean defaultBean = null;
        for (RespProductSpecifyType.IntgMerchTypeListBean intgMerchTypeList : mProductSpecifyType.intgMerchTypeList) {
            if (intgMerchTypeList.isDefault == 1) {
                intgMerchTypeList.selectedNum = 1;
                defaultBean = intgMerchTypeList;
                mdefaultsIntgMerchTypeListBean = defaultBean;
                break;
            }
        }
        if (defaultBean != null) {
            mShoppingCarChoiceAdapter.screenDefault(defaultBean, null, null);
            showCommodityUI(defaultBean);
        }
    }

    /**
     * Shows the price with the money symbol and an identity badge: the plain VIP badge for VIP or
     * selector users who are not super VIP, the super VIP badge for super VIPs, and no badge for
     * everyone else.
     */
    public void setPrice(String vpPrice, TextView tv, ImageView iv_type) {
        tv.setText(YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(vpPrice)));
        iv_type.setVisibility(View.VISIBLE);
        if ((BusinessUtils.isUsertypeVip() || BusinessUtils.isSelector()) && !BusinessUtils.isSuperVip()) {
            iv_type.setImageResource(R.drawable.vip_home);
        } else if (BusinessUtils.isSuperVip()) {
            iv_type.setImageResource(R.drawable.super_vip);
        } else {
            iv_type.setVisibility(View.GONE);
        }
    }

    /**
     * Super VIPs without a VIP identity see the line price struck through and no badge. Other
     * super VIPs see the VIP badge without strike-through. Everyone else sees the super VIP badge
     * without strike-through.
     */
    public void setLinePrice(String cpPrice, TextView tv, ImageView iv_type) {
        tv.setText(YHDXUtils.getFormatResString(R.string.money_symbol, StringUtils.getString(cpPrice)));
        iv_type.setVisibility(View.VISIBLE);
        if (BusinessUtils.isSuperVip()){
            if (BusinessUtils.isNoVipIdentity()){
                iv_type.setVisibility(View.GONE);
                tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }else {
                tv.setPaintFlags(tv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                iv_type.setImageResource(R.drawable.vip_home);
            }
        }else {
            tv.setPaintFlags(tv.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            iv_type.setImageResource(R.drawable.super_vip);
        }
    }

    /**
     * Refreshes price, labels, image, condition text, stock text and button visibility for one
     * merchandise type. It reads entity.promotion without a null check, so each type shown needs a
     * promotion object.
     */
    private void showCommodityUI(final RespProductSpecifyType.IntgMerchTypeListBean entity) {
        HomePriceUtils.getInstance().setPriceByIdentity(tvPrice, entity.price, entity.vipPrice);
        HomePriceUtils.getInstance().setLinePriceByIdentity(tvOriginalprice, entity.price, entity.vipPrice);
        homeLabelView.setData(entity.promotion.amount, mProductSpecifyType.svipDiscount, mProductSpecifyType.tagTitle, true);

        loadSquareImage(entity.merchTypePic, ivMerchandise);

        // compareTo returning 1 means promotion.num is greater than 0. New-user promotions clear
        // the condition text; other promotions append the purchase limit to the sale-item minimum
        // text.
        if (BigDecimalUtils.compareTo(String.valueOf(entity.promotion.num), "0") == 1) {
            if (entity.promotion.isNew == 1) {
                tvCondition.setText("");
            } else {
                String condition_start = YHDXUtils.getFormatResString(R.string.order_saleitem_start, "" + mProductSpecifyType.saleItem);
                tvCondition.setText(condition_start);
                String condition_quit = YHDXUtils.getFormatResString(R.string.order_saleitem_tipss, "" + entity.promotion.num);
                tvCondition.setText(tvCondition.getText().toString() + condition_quit);
            }
        } else {
            if (isSaleItem()) {
                String condition_start = YHDXUtils.getFormatResString(R.string.order_saleitem_start, "" + mProductSpecifyType.saleItem);
                tvCondition.setText(condition_start);
            } else {
                tvCondition.setText("");
            }
        }
        // A sold-out type hides the buy and quantity controls and shows the remind button. The
        // button is grey if the user is already subscribed and blue if not.
        if (TextUtils.equals(String.valueOf(entity.soldout), "1")) {
            llBtn.setVisibility(View.GONE);
            tvRemind.setVisibility(View.VISIBLE);
            tvsellout.setVisibility(View.VISIBLE);
            tvsellout.setText(YHDXUtils.getResString(R.string.shoppingcar_sellout));
            tvBuy.setVisibility(View.GONE);
            llEdit.setVisibility(View.GONE);
            if (entity.subscribe == 1) {
                tvRemind.setText(R.string.shoppingcar_address_subscription);
                tvRemind.setBackgroundResource(R.color.ffc5c5c5);
            } else {
                tvRemind.setBackgroundResource(R.color.ff3189c6);
                tvRemind.setText(R.string.shoppingcar_remind);
            }
        } else {
            llBtn.setVisibility(View.VISIBLE);
            tvRemind.setVisibility(View.GONE);

            // In stock, the label shows either the new-user limit or the stock count. A quantity
            // of 0 or less shows the sold-out text while the buttons stay visible.
            if (entity.quantity > 0) {
                tvsellout.setVisibility(View.VISIBLE);
                if (entity.promotion.isNew == 1) {
                    String condition_start = YHDXUtils.getFormatResString(R.string.order_saleitem_start_new, entity.promotion.num);
                    tvsellout.setText(condition_start);
                } else {
                    tvsellout.setText(context.getString(R.string.shoppingcar_sku, String.valueOf(entity.quantity)));
                }
            } else {
                tvsellout.setVisibility(View.VISIBLE);
                tvsellout.setText(YHDXUtils.getResString(R.string.shoppingcar_sellout));
            }

            // Keeps the buy button hidden when the caller asked for it to be hidden.
            if (showPurchase) {
                tvBuy.setVisibility(View.VISIBLE);
            }

            llEdit.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Restores a previous selection. The message's collections are assigned by reference, so
     * changes made in the dialog act on those same objects.
     */
    public void dialogShow(RespProductSpecifyType mRespProductSpecifyType, PushSelectMsg pushSelectMsg, int orderSource) {
        this.mRespProductSpecifyType = mRespProductSpecifyType;
        this.mProductSpecifyType = mRespProductSpecifyType.data;
        this.mIntgMerchTypeListBean = pushSelectMsg.mIntgMerchTypeListBean;
        this.mIntgMerchTypeList = pushSelectMsg.mIntgMerchTypeList;
        this.selectItems = pushSelectMsg.selectItems;
        this.mCurrentPressEntity = pushSelectMsg.mCurrentPressEntity;
        this.pressMap = pushSelectMsg.pressMap;
        this.pressInfo = pushSelectMsg.pressInfo;
        this.isSelect = true;
        this.orderSource = orderSource;
        isVipProduct = isVipProduct(this.mRespProductSpecifyType);
        // show() comes before initListeners so onCreate has bound the views. setDialogWindowAttr
        // comes after show() so the window attributes apply to the created window.
        show();
        setDialogWindowAttr();
        initListeners();
    }

    /**
     * Opens with a fresh selection, keeping whatever collections the instance already holds.
     */
    public void dialogShow(RespProductSpecifyType mRespProductSpecifyType, int orderSource) {
        this.mRespProductSpecifyType = mRespProductSpecifyType;
        this.mProductSpecifyType = mRespProductSpecifyType.data;
        this.orderSource = orderSource;
        isVipProduct = isVipProduct(this.mRespProductSpecifyType);
        show();
        setDialogWindowAttr();
        initListeners();
    }

    public void dialogShow(RespProductSpecifyType mRespProductSpecifyType, int orderSource, boolean isVisibily) {
        this.mRespProductSpecifyType = mRespProductSpecifyType;
        this.mProductSpecifyType = mRespProductSpecifyType.data;
        this.orderSource = orderSource;
        this.showPurchase = isVisibily;
        isVipProduct = isVipProduct(this.mRespProductSpecifyType);
        show();
        setDialogWindowAttr();
        initListeners();
        // Set again after setup because onCreate runs only on the first show, so a reused dialog
        // would otherwise keep an older visibility.
        if (tvBuy != null) {
            tvBuy.setVisibility(isVisibily ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * Anchors the window to the bottom at full width and a fixed 550dp height, with the dialogAnim
     * enter and exit animation.
     */
    private void setDialogWindowAttr() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = YHDXUtils.dip2px(550);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogAnim);
        window.setAttributes(layoutParams);
    }

    /**
     * Refuses to act until every option class has a choice. It then passes a copy of the adapter's
     * press map, so the stored PressEntity is not tied to the adapter's live map.
     */
    private PressEntity updateEditProcess() {
        PressEntity pressEntity;
        if (!mShoppingCarChoiceAdapter.isPressComplete()) {
            ToastUtils.showToast(R.string.shoppingcar_lack);
            return null;
        }

        HashMap<String, PressInfo> clone = new HashMap<>(mShoppingCarChoiceAdapter.getPressMap());
        pressEntity = updatePressEntity(clone);
        return pressEntity;
    }

    /**
     * Clears the highlight flag on every collected combination so that exactly one can be marked
     * afterwards.
     */
    private void restSelectImtesStatus() {
        for (PressEntity entity : selectItems) {
            entity.press = false;
        }
    }

    /**
     * Returns the collected combination matching the options, creating it if needed. A new one is
     * appended, highlighted, given the starting count, and entered in the cart map under its
     * matched bean. Ordinary products keep only that one map entry.
     */
    private PressEntity updatePressEntity(HashMap<String, PressInfo> pressInfo) {
        if (pressInfo == null || pressInfo.size() == 0) return null;
        //判断重复
        PressEntity exist = isExist(pressInfo);
        if (exist == null) {
            restSelectImtesStatus();
            PressEntity mPressEntity = new PressEntity();
            mPressEntity.pressInfo = new HashMap<>(pressInfo);
            mPressEntity.press = true;
            selectItems.add(mPressEntity);
            // Sale-item entries start at 0, so the plus press that created them can raise them to
            // 1.
            if (isSaleItem()) {
                mPressEntity.num = 0;
            } else {
                mPressEntity.num = 1;
            }
            RespProductSpecifyType.IntgMerchTypeListBean listBean = matchingIntgMerchTypeList(mPressEntity);
            if (listBean != null) {
                if (!isSaleItem()) {
                    mIntgMerchTypeList.clear();
                }
                mIntgMerchTypeList.put(listBean, mPressEntity);
            }
        } else {
            restSelectImtesStatus();
            exist.press = true;
        }
        // The current entity is either the one just appended (the last in the list) or the
        // existing match.
        mCurrentPressEntity = exist == null ? selectItems.get(selectItems.size() - 1) : exist;
        return mCurrentPressEntity;
    }

    /**
     * Called by the adapter on each option change. For ordinary products a new combination
     * replaces the single collected entry and map entry. For sale-item products a new combination
     * is only tracked as current until plus adds it.
     */
    @Override
    public void update(HashMap<String, PressInfo> pressInfo) {
        PressEntity pressEntity;
        //判断重复
        PressEntity exist = isExist(pressInfo);
        if (exist == null) {
            pressEntity = new PressEntity();
            pressEntity.pressInfo = pressInfo;
            if (isSaleItem()) {
                pressEntity.num = 0;
            } else {
                pressEntity.num = 1;
            }
            tvCount.setText(String.valueOf(pressEntity.num));
            if (!isSaleItem()) {
                selectItems.clear();
                selectItems.add(pressEntity);
                RespProductSpecifyType.IntgMerchTypeListBean listBean = matchingIntgMerchTypeList(pressEntity);
                if (listBean != null) {
                    // If the matched bean already had an entry, that entry's count is displayed
                    // before the map is reset to the new entity.
                    PressEntity tpressEntity = mIntgMerchTypeList.get(listBean);
                    if (tpressEntity != null) {
                        tvCount.setText(String.valueOf(tpressEntity.num));
                    }
                    mIntgMerchTypeList.clear();
                    mIntgMerchTypeList.put(listBean, pressEntity);
                }
            }
            mLastIntgMerchTypeListBean = matchingIntgMerchTypeList(pressEntity);
            mCurrentPressEntity = pressEntity;
        } else {
            // An already-collected combination keeps its count; the count shown is the one stored
            // under its bean.
            RespProductSpecifyType.IntgMerchTypeListBean listBean = matchingIntgMerchTypeList(exist);
            if (listBean != null) {
                PressEntity tpressEntity = mIntgMerchTypeList.get(listBean);
                if (tpressEntity != null) {
                    tvCount.setText(String.valueOf(tpressEntity.num));
                }
            }
            mLastIntgMerchTypeListBean = matchingIntgMerchTypeList(exist);
        }

        // Only an existing combination reaches showCommodityUI here. For a new one, exist is null
        // and screenIntgMerchTypeList returns at its first check.
        screenIntgMerchTypeList(exist, true, false);
    }

    /**
     * The adapter compares the options against the entries in selectItems and returns the matching
     * entry, or null if there is none.
     */
    private PressEntity isExist(HashMap<String, PressInfo> pressInfo) {
        return sortSelect(pressInfo);
    }

    private PressEntity sortSelect(HashMap<String, PressInfo> pressInfo) {
        return mShoppingCarChoiceAdapter.sortSelect(pressInfo, selectItems);
    }

    private String sortPress(HashMap<String, PressInfo> pressInfo) {
        return mShoppingCarChoiceAdapter.sortPress(pressInfo);
    }

    /**
     * Makes the bean matching the entity current. When done is true it also stores the entity in
     * the cart map, and when refreshUI is true it redraws price and stock.
     */
    private void screenIntgMerchTypeList(PressEntity entity, boolean refreshUI, boolean done) {
        if (entity == null) return;
        if (mProductSpecifyType == null) return;
        HashMap<String, String> merchCondition = new HashMap<>();
        for (Map.Entry<String, PressInfo> entry : entity.pressInfo.entrySet()) {
            PressInfo pressInfo = entry.getValue();
            merchCondition.put(pressInfo.classId, pressInfo.itemId);
            int rowNum = entity.num;
        }
        RespProductSpecifyType.IntgMerchTypeListBean listBean = matchingIntgMerchTypeList(entity);
        if (listBean != null) {
            mIntgMerchTypeListBean = listBean;
            if (done) {
                mIntgMerchTypeList.put(listBean, entity);
            }
            if (refreshUI) {
                showCommodityUI(mIntgMerchTypeListBean);
            }
        }
    }

    /**
     * The adapter searches this product's type list for the bean whose options match the entity. A
     * null result means no type fits, and callers skip their updates.
     */
    public RespProductSpecifyType.IntgMerchTypeListBean matchingIntgMerchTypeList(PressEntity entity) {
        return mShoppingCarChoiceAdapter.matchingIntgMerchTypeList(mProductSpecifyType.intgMerchTypeList, entity);
    }

    /**
     * Sorts the list in place by numeric value, so ["10","2"] becomes ["2","10"]. Integer.valueOf
     * throws NumberFormatException for a non-numeric entry.
     */
    private String sortIntgMerchTypeList(List<String> conditions) {
        Collections.sort(conditions, new Comparator<String>() {
            @Override
            public int compare(String lhs, String rhs) {
                Integer lhsId = Integer.valueOf(lhs);
                Integer rhsId = Integer.valueOf(rhs);
                return lhsId.compareTo(rhsId);
            }
        });
        return "";
    }

    /**
     * Builds one tag per collected combination, in list order. Each label is its option titles
     * each followed by a comma, for example "Red,L,". The tag click listener is attached only when
     * isInit is true, so redraws do not add it again.
     */
    private void initTagLayout(final boolean isInit) {
        final List<String> mVals = new ArrayList<>();
        for (PressEntity entity : selectItems) {
            StringBuilder lables = new StringBuilder();
            for (Map.Entry<String, PressInfo> entry : entity.pressInfo.entrySet()) {
                lables.append(entry.getValue().itemTitle);
                lables.append(",");
            }
            mVals.add(lables.toString());
        }
        mTagAdapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = inflater.inflate(R.layout.item_linkage_layout,
                        mSelectFlowLayout, false);
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                TextView tvNum = (TextView) view.findViewById(R.id.tvNum);
                // The position indexes both mVals and selectItems, which line up because mVals was
                // built from selectItems in the same order.
                PressEntity entity = selectItems.get(position);
                tvTitle.setText(mVals.get(position));
                tvNum.setText("x" + entity.num);
                if (entity.press) {
                    tvTitle.setBackgroundResource(R.drawable.shoppingcar_choice_press_bg);
                } else {
                    tvTitle.setBackgroundResource(R.drawable.shoppingcar_choice_normal_bg);
                }
                return view;
            }

        };
        mSelectFlowLayout.setAdapter(mTagAdapter);
        if (isInit) {
            mSelectFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, View v, int position, FlowLayout parent) {
                    // Tapping a tag makes that combination current and highlighted, shows its
                    // count and type, redraws the tags, and sets the option rows to its choices.
                    PressEntity entity = selectItems.get(position);
                    restSelectImtesStatus();
                    entity.press = true;
                    mCurrentPressEntity = entity;
                    tvCount.setText(String.valueOf(entity.num));
                    RespProductSpecifyType.IntgMerchTypeListBean listBean = matchingIntgMerchTypeList(entity);
                    if (listBean != null) {
                        mIntgMerchTypeListBean = listBean;
                    }
                    initTagLayout(false);
                    setGroup(entity);
                    return true;
                }
            });
        }
    }

    /**
     * Turns the combination into a classId-to-itemId map, which the adapter uses to mark those
     * options as selected.
     */
    private void setGroup(PressEntity entity) {
        HashMap<String, String> selectedItem = new HashMap<>();
        for (Map.Entry<String, PressInfo> entry : entity.pressInfo.entrySet()) {
            selectedItem.put(entry.getValue().classId, entry.getValue().itemId);
        }
        mShoppingCarChoiceAdapter.screenMode(selectedItem);
    }

    /**
     * Waits 20 ms so the ScrollView scrolls to the bottom after the redrawn tags have been laid
     * out.
     */
    private void scrViewBottom() {
        rlHeader.postDelayed(new Runnable() {
            @Override
            public void run() {
                sc.fullScroll(View.FOCUS_DOWN);
            }
        }, 20);
    }

    /**
     * Cancels requests tagged with this dialog. It publishes the selection unless a push or
     * purchase already did, then resets isPush so the next showing starts unpushed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        RequestHandler.cancalTag(this);
        if (!isPush) {
            isRefresh();
        }
        isPush = false;
    }

    /**
     * An empty URL leaves the view's current image unchanged. Otherwise the URL is styled by
     * ImageLoaderConfig.productStyle and loaded with the default product drawable as placeholder
     * and failure image, both center-cropped. The listener only logs.
     */
    public void loadSquareImage(String url, SimpleDraweeView mImageview) {
        if (TextUtils.isEmpty(url)) return;
        BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    ImageInfo imageInfo,
                    Animatable anim) {
                // Fresco can deliver a null ImageInfo; in that case nothing is logged.
                if (imageInfo == null) {
                    return;
                }
                QualityInfo qualityInfo = imageInfo.getQualityInfo();
                Logger.d("fresco", String.format("Final image received! " +
                        "Size %d x %d" +
                        "Quality level %d, good enough: %s, full quality: %s",
                        imageInfo.getWidth(),
                        imageInfo.getHeight(),
                        qualityInfo.getQuality(),
                        qualityInfo.isOfGoodEnoughQuality(),
                        qualityInfo.isOfFullQuality()));

            }

            @Override
            public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
                Logger.d("fresco", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                Logger.d("fresco", throwable.getMessage() + "Error loading %s" + id);
            }
        };
        Uri uri = Uri.parse(ImageLoaderConfig.productStyle(url));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(uri).build();
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(AppContext.getApp().getResources())
                .setPlaceholderImage(R.drawable.img_product_default2)
                .setFailureImage(R.drawable.img_product_default2)
                .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        mImageview.setHierarchy(hierarchy);
        mImageview.setController(controller);

    }


    /**
     * 判断是否vip商品
     *
     * @param mProductSpecifyType
     * @return isVipProduct;
     */
    private boolean isVipProduct(RespProductSpecifyType mProductSpecifyType) {
        boolean isVipProduct = false;
        // True only when the product data exists and merchandiseTypeVip is exactly 1; a null
        // response or null data gives false.
        if (mProductSpecifyType != null && mProductSpecifyType.data != null && mProductSpecifyType.data.merchandiseTypeVip == 1) {
            isVipProduct = true;
        }
        return isVipProduct;

    }

    /**
     * Cart request entries (merchTypeId and count) together with the summed count, as produced by
     * getPush.
     */
    public static class PushInfo {
        int total;
        List<ReqShoppingCartPushEntity.ShoppingCarPush> pushes;
    }

    /**
     * Registered with EventHub when each dialog instance is constructed. When a product
     * subscription is published, it marks the current type as subscribed and turns the remind
     * button grey with the subscribed text.
     */
    private EventHub.Subscriber<ProductSubscribeMsg> mProductSubscribeMsg = new EventHub.Subscriber<ProductSubscribeMsg>() {
        @Override
        public void onPublish(ProductSubscribeMsg pushSelectMsg) {
            // Exceptions are logged rather than thrown, so a failure here does not reach the
            // publisher.
            try {
                if (mIntgMerchTypeListBean == null) return;
                mIntgMerchTypeListBean.subscribe = 1;
                if (mIntgMerchTypeListBean.subscribe == 1) {
                    tvRemind.setText(R.string.shoppingcar_address_subscription);
                    tvRemind.setBackgroundResource(R.color.ffc5c5c5);
                } else {
                    tvRemind.setBackgroundResource(R.color.ff3189c6);
                    tvRemind.setText(R.string.shoppingcar_remind);
                }
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
    }.subsribe();
}
