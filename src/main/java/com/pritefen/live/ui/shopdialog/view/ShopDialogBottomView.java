/*
 * Drives the bottom action bar of a purchase dialog, which has a paired add-to-cart and buy-now
 * bar, a single add-to-cart or buy-now button, and a stock label. A caller picks the layout by
 * passing a ShopDialogType ordinal to initMultStatus or refreshDialogButton. The UpdateShopItem
 * callbacks then feed in the current item, the item list and the chosen attributes. Each callback
 * checks whether the selection is complete and moves the state between its NORMAL and NO variant,
 * which sets alpha and visibility, while the label tracks the current item's stock. Clicks go
 * through onClick, which blocks with a toast until the selection is complete and otherwise
 * forwards to OnAddCartOrBuyRightNowClickListener.
 */
package com.pritefen.live.ui.shopdialog.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.SelectedMerchTypeMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.js.EnumDigest;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType.IntgMerchTypeListBean;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType.ProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType.SizeMapInfoBean;
import com.pritefen.live.ui.shopdialog.ShopFilterUtils;
import com.pritefen.live.ui.shopdialog.bean.PressCurrentEntity;
import com.pritefen.live.ui.shopdialog.callback.UpdateShopItem;

import java.util.List;

/**
 * 底层button的显示和状态联动
 */
public class ShopDialogBottomView extends RelativeLayout implements UpdateShopItem, View.OnClickListener {

    /**
     * The bound view fields stay package-visible because ShopDialogBottomView_ViewBinding assigns
     * and clears them directly from the same package.
     */
    @BindView(R.id.tv_go_to_cart)
    TextView tvGoToCart;
    @BindView(R.id.tv_buy_right_now)
    TextView tvBuyRightNow;
    @BindView(R.id.llBar)
    LinearLayout llBar;
    @BindView(R.id.tv_single_add_cart)
    TextView tvSingleAddCart;
    @BindView(R.id.tv_single_buy_right_now)
    TextView tvSingleBuyRightNow;
    @BindView(R.id.rl_single)
    RelativeLayout rlSingle;

    /**
     * Current bar state, null until initMultStatus runs; setMultChangeStatus switches on it
     * without a null check, so initMultStatus or refreshDialogButton must run first.
     */
    ShopDialogType shopDialogType;
    @BindView(R.id.tv_single_no_inventory)
    TextView tvSingleNoInventory;
    private Context mContext;

    /**
     * While this is null, onClick returns at once, so no button does anything, not even show a
     * toast.
     */
    public OnAddCartOrBuyRightNowClickListener onAddCartOrBuyRightNowClickListener;
    /**
     * True for a multi-spec item; it selects the multi-spec rules in the update callbacks, the
     * click gate and the partial-recovery branches of initMultStatus.
     */
    private boolean isMultStatus;
    private RespProductSpecifyType.ProductSpecifyType mSpecify;
    private boolean isSelectedStatus;//所有属性是否选中了 true 是选中了,需allSpecifyList.size()== pressList.size() 这么多个属性才算成功
    /**
     * Last list passed to updateIntgList; the state methods treat null as nothing to recompute.
     */
    public List<IntgMerchTypeListBean> mIntgList;
    private int typeNow;//当前的type状态
    /**
     * Item whose selectedNum and stock fields drive the NO-state brightening and the stock label;
     * set by setDefaultItem or updateItem.
     */
    public IntgMerchTypeListBean currentMerch;//当前的商品


    public void setMultStatus(boolean multStatus) {
        isMultStatus = multStatus;
    }

    public void setSpecify(ProductSpecifyType specify) {
        mSpecify = specify;
    }


    public void setDefaultItem(IntgMerchTypeListBean defaultItem) {
        this.currentMerch = defaultItem;
    }


    /**
     * The constructors chain to the three-argument one, so initView runs exactly once whichever
     * constructor is used.
     */
    public ShopDialogBottomView(Context context) {
        this(context, null);
    }

    public ShopDialogBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopDialogBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout to this view, so the returned view is this
        // view itself.
        View contentView = inflater.inflate(R.layout.shop_dialog_bottom_view, this);
        // Binding must come before initListener, which sets click listeners on the bound fields
        // and would hit nulls otherwise.
        ButterKnife.bind(this, contentView);
        initListener();
    }

    private void initListener() {
        tvGoToCart.setOnClickListener(this);
        tvBuyRightNow.setOnClickListener(this);
        tvSingleBuyRightNow.setOnClickListener(this);
        tvSingleAddCart.setOnClickListener(this);
        tvSingleNoInventory.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener there is nothing to forward to, so the VIP and spec toasts are skipped
        // as well.
        if (onAddCartOrBuyRightNowClickListener == null) {
            return;
        }
        // The VIP check runs first, so a VIP product shows its own toast even when no spec is
        // chosen.
        if (ShopFilterUtils.isVipProduct(mSpecify)) {
            ToastUtils.showToast("您已享受过精选商品，看看别的吧");
            return;
        }
        // Dimmed buttons stay clickable, so this is the real gate: a multi-spec item is blocked
        // until updateSelectedItem has seen every attribute class chosen, while a single-spec item
        // always passes here.
        if (isMultStatus && !isSelectedStatus) {
            ToastUtils.showToast("请选择商品规格");
        } else {
            switch (v.getId()) {
                case R.id.tv_go_to_cart://加入购物车
                    onAddCartOrBuyRightNowClickListener.onAddCartClickListener(v);
                    break;
                case R.id.tv_buy_right_now://立即购买
                    onAddCartOrBuyRightNowClickListener.onBuyRightNowClickListener(v);
                    break;
                case R.id.tv_single_add_cart://加入购物车
                    onAddCartOrBuyRightNowClickListener.onAddCartClickListener(v);
                    break;
                case R.id.tv_single_buy_right_now://立即购买
                    onAddCartOrBuyRightNowClickListener.onBuyRightNowClickListener(v);
                    break;
                // Tapping the sold-out label passes the gates but forwards nothing.
                case R.id.tv_single_no_inventory://已抢光
                    break;
                default:
                    if (ShopFilterUtils.isVipProduct(mSpecify)) {
                        ToastUtils.showToast("您已享受过精选商品，看看别的吧");
                    } else {
                        ToastUtils.showToast("请选择商品规格");
                    }
                    break;
            }
        }
    }


    /**
     * Applies one bar state through visibility, alpha and clickability; type is an enum ordinal,
     * for example 4 gives SINGLE_CAR_NO. The NO states only dim to 0.5 alpha and keep buttons
     * clickable, and the update methods call back here to move between NORMAL and NO.
     */
    public void initMultStatus(int type, boolean isSelectedOrUnSelected) {
        // The int is decoded through DIGEST, whose keys are the constants' ordinals.
        shopDialogType = ShopDialogType.DIGEST.from(type);
        typeNow = type;
        switch (shopDialogType) {

            case BOTH_CAR_RIGHTNOW_NORMAL://科双立即购买---状态正常
                llBar.setVisibility(VISIBLE);
                llBar.setAlpha(1.0f);
                tvGoToCart.setAlpha(1.0f);
                tvBuyRightNow.setAlpha(1.0f);
                tvSingleAddCart.setVisibility(GONE);
                tvSingleBuyRightNow.setVisibility(GONE);
                tvSingleNoInventory.setVisibility(GONE);
                tvBuyRightNow.setClickable(true);
                tvGoToCart.setClickable(true);
                break;
            case BOTH_CAR_RIGHTNOW_NO://科双立即购买---状态不正常
                llBar.setVisibility(VISIBLE);
                llBar.setAlpha(0.5f);
                tvGoToCart.setAlpha(0.5f);
                tvBuyRightNow.setAlpha(0.5f);
                tvSingleAddCart.setVisibility(GONE);
                tvSingleBuyRightNow.setVisibility(GONE);
                tvSingleNoInventory.setVisibility(GONE);
                tvBuyRightNow.setClickable(true);
                tvGoToCart.setClickable(true);
                // Partial recovery: for a multi-spec item whose selectedNum is above 0 with all
                // attributes chosen, the bar and cart button return to full alpha while buy-now
                // stays at 0.5, and the break skips the single-spec check below.
                if ((isMultStatus && (currentMerch != null && currentMerch.selectedNum > 0) && isSelectedStatus)) {
                    llBar.setVisibility(VISIBLE);
                    llBar.setAlpha(1.0f);
                    tvGoToCart.setAlpha(1.0f);
                    tvBuyRightNow.setAlpha(0.5f);
                    tvSingleAddCart.setVisibility(GONE);
                    tvSingleBuyRightNow.setVisibility(GONE);
                    tvSingleNoInventory.setVisibility(GONE);
                    break;
                }
                // Same partial recovery for a single-spec item, judged by
                // ShopFilterUtils.isSelectedItem on the list; a null list keeps everything dimmed.
                if (!isMultStatus && mIntgList != null && ShopFilterUtils.isSelectedItem(mIntgList)) {
                    llBar.setVisibility(VISIBLE);
                    llBar.setAlpha(1.0f);
                    tvGoToCart.setAlpha(1.0f);
                    tvBuyRightNow.setAlpha(0.5f);
                    tvSingleAddCart.setVisibility(GONE);
                    tvSingleBuyRightNow.setVisibility(GONE);
                    tvSingleNoInventory.setVisibility(GONE);
                    break;
                }
                break;
            case SINGLE_CAR_NORMAL://加入购物车---状态正常
                tvSingleAddCart.setVisibility(VISIBLE);
                tvSingleAddCart.setAlpha(1f);
                tvSingleAddCart.setClickable(true);
                llBar.setVisibility(GONE);
                tvSingleBuyRightNow.setVisibility(GONE);
                tvSingleNoInventory.setVisibility(GONE);
                break;
            case SINGLE_RIGHTNOW_NORMAL://立即购买---状态正常
                tvSingleBuyRightNow.setVisibility(VISIBLE);
                tvSingleBuyRightNow.setAlpha(1f);
                tvSingleBuyRightNow.setClickable(true);
                llBar.setVisibility(GONE);
                tvSingleAddCart.setVisibility(GONE);
                tvSingleNoInventory.setVisibility(GONE);
                break;
            case SINGLE_CAR_NO://加入购物车---状态不正常
                tvSingleAddCart.setVisibility(VISIBLE);
                tvSingleAddCart.setAlpha(0.5f);
                tvSingleAddCart.setClickable(true);
                llBar.setVisibility(GONE);
                tvSingleBuyRightNow.setVisibility(GONE);
                tvSingleNoInventory.setVisibility(GONE);
                // Only an item with selectedNum above 0 can lift the cart button to full alpha,
                // and a multi-spec item also needs every attribute chosen; for example selectedNum
                // 2 with isSelectedStatus false stays at 0.5.
                if (currentMerch != null && currentMerch.selectedNum > 0) {
                    if ((isMultStatus && !isSelectedStatus)) {
                        tvSingleAddCart.setAlpha(0.5f);
                    } else {
                        tvSingleAddCart.setAlpha(1.0f);
                    }
                }
                break;
            case SINGLE_RIGHTNOW_NO://立即购买---状态不正常
                llBar.setVisibility(GONE);
                tvSingleBuyRightNow.setVisibility(VISIBLE);
                tvSingleBuyRightNow.setAlpha(0.5f);
                tvSingleBuyRightNow.setClickable(true);
                llBar.setVisibility(GONE);
                tvSingleAddCart.setVisibility(GONE);
                tvSingleNoInventory.setVisibility(GONE);
                break;
            // No view is changed, so whatever the previous state showed remains.
            case INVENTORY_NO_AVALIABLE://暂无库存
                break;
            // Only the label is shown; the bar and the single buttons keep their previous
            // visibility.
            case ALREADY_SOLD_OUT://已抢光
                tvSingleNoInventory.setVisibility(VISIBLE);
                tvSingleNoInventory.setText("已抢光");
                break;
            default:
                break;
        }
    }

    /**
     * In multi-spec mode only the stock label is refreshed here; button alpha waits for the next
     * updateIntgList or updateSelectedItem.
     */
    @Override
    public void updateItem(IntgMerchTypeListBean item) {
        this.currentMerch = item;
        if (isMultStatus) {
            setMultChangeItemStatus(currentMerch, mSpecify);
        }
    }

    @Override
    public void updateIntgList(List<IntgMerchTypeListBean> list) {
        this.mIntgList = list;
        if (isMultStatus) {
            setMultChangeStatus(mIntgList);
            // Published after the button state is recomputed, carrying the item held at that
            // moment together with the new list.
            new SelectedMerchTypeMsg(currentMerch, list).publish();
        } else {
            setSingleChangeStatus(mIntgList);
        }

    }


    @Override
    public void updateSelectedItem(List<PressCurrentEntity> pressList, List<SizeMapInfoBean> allSpecifyList) {
        // Completeness is judged by count only: with attribute classes color and size, one pressed
        // entry gives false and two give true; either list being null also gives false.
        if (pressList != null && allSpecifyList != null) {
            if (pressList.size() == allSpecifyList.size()) {
                isSelectedStatus = true;
            } else {
                isSelectedStatus = false;
            }
        } else {
            isSelectedStatus = false;
        }

        // A single-spec item only records the flag here; its buttons are recomputed in
        // updateIntgList.
        if (isMultStatus) {
            setMultChangeStatus(mIntgList);
        }
    }

    /**
     * 变化多规格商品的item的样式和商品的状态
     */
    public void setMultChangeItemStatus(IntgMerchTypeListBean selectedMerch, ProductSpecifyType specify) {
        // A null item leaves the label as it was.
        if (selectedMerch == null) {
            return;
        }

        // soldout is compared as text with "1", and this no-stock case wins over a promote_info
        // status of 6, which shows the sold-out text; any other item hides the label.
        if (TextUtils.equals(String.valueOf(selectedMerch.soldout), "1")) {
            tvSingleNoInventory.setVisibility(VISIBLE);
            tvSingleNoInventory.setText("暂无库存");
        } else if (selectedMerch.promote_info != null && selectedMerch.promote_info.status == 6) {
            tvSingleNoInventory.setVisibility(View.VISIBLE);
            tvSingleNoInventory.setText("已抢光");
        } else {
            tvSingleNoInventory.setVisibility(GONE);
        }
    }

    /**
     * 变化单规格商品的item的样式和商品的状态
     */
    private void setSingleChangeStatus(List<IntgMerchTypeListBean> list) {
        // Without a list there is nothing to judge, so the state is left untouched.
        if (list == null) {
            return;
        }
        if (shopDialogType != null) {
            // Ready means the product passes isSingleSatisfy and then the list has a selected
            // item. Failing either moves a NORMAL state to its NO pair, for example
            // SINGLE_RIGHTNOW_NORMAL to SINGLE_RIGHTNOW_NO, and passing moves NO back to NORMAL;
            // ALREADY_SOLD_OUT maps to itself, and INVENTORY_NO_AVALIABLE is left alone.
            boolean isSale = ShopFilterUtils.isSingleSatisfy(mSpecify);
            boolean isSelected = isSale && ShopFilterUtils.isSelectedItem(list);
            if (!isSale || !isSelected) {
                switch (shopDialogType) {
                    case BOTH_CAR_RIGHTNOW_NORMAL:
                        initMultStatus(ShopDialogType.BOTH_CAR_RIGHTNOW_NO.ordinal(), false);
                        break;
                    case SINGLE_CAR_NORMAL:
                        initMultStatus(ShopDialogType.SINGLE_CAR_NO.ordinal(), false);
                        break;
                    case SINGLE_RIGHTNOW_NORMAL:
                        initMultStatus(ShopDialogType.SINGLE_RIGHTNOW_NO.ordinal(), false);
                        break;
                    case ALREADY_SOLD_OUT:
                        initMultStatus(ShopDialogType.ALREADY_SOLD_OUT.ordinal(), false);
                        break;
                    default:
                        break;
                }
            } else {
                switch (shopDialogType) {
                    case BOTH_CAR_RIGHTNOW_NO:
                        initMultStatus(ShopDialogType.BOTH_CAR_RIGHTNOW_NORMAL.ordinal(), false);
                        break;
                    case SINGLE_CAR_NO:
                        initMultStatus(ShopDialogType.SINGLE_CAR_NORMAL.ordinal(), false);
                        break;
                    case SINGLE_RIGHTNOW_NO:
                        initMultStatus(ShopDialogType.SINGLE_RIGHTNOW_NORMAL.ordinal(), false);
                        break;
                    case ALREADY_SOLD_OUT:
                        initMultStatus(ShopDialogType.ALREADY_SOLD_OUT.ordinal(), false);
                        break;
                    default:
                        break;
                }
            }
            // The calls above have already reassigned shopDialogType, so this applies the
            // resulting state once more; in the default cases it applies the unchanged state.
            initMultStatus(shopDialogType.ordinal(), false);
        }
    }

    /**
     * 变化多规格商品的Dialog的按钮的状态
     */
    private void setMultChangeStatus(List<IntgMerchTypeListBean> list) {
        // shopDialogType must already be set, since a switch on a null enum throws
        // NullPointerException.
        if (list == null) {
            return;
        }
        boolean isSelected = ShopFilterUtils.isSelectedItem(list);
        boolean isSelectedMerch = currentMerch != null && currentMerch.selectedNum > 0;
        boolean isSelectedSpecift = this.isSelectedStatus;
        // All three must hold to reach a NORMAL state: the list has a selected item, the current
        // item has selectedNum above 0, and updateSelectedItem found every attribute chosen. For
        // example, an item with selectedNum 0 keeps BOTH_CAR_RIGHTNOW_NO.
        if (!isSelected || !isSelectedMerch || !isSelectedSpecift) {
            switch (shopDialogType) {
                case BOTH_CAR_RIGHTNOW_NORMAL:
                    initMultStatus(ShopDialogType.BOTH_CAR_RIGHTNOW_NO.ordinal(), false);
                    break;
                case SINGLE_CAR_NORMAL:
                    initMultStatus(ShopDialogType.SINGLE_CAR_NO.ordinal(), false);
                    break;
                case SINGLE_RIGHTNOW_NORMAL:
                    initMultStatus(ShopDialogType.SINGLE_RIGHTNOW_NO.ordinal(), false);
                    break;
                case ALREADY_SOLD_OUT:
                    initMultStatus(ShopDialogType.ALREADY_SOLD_OUT.ordinal(), false);
                    break;
                default:
                    break;
            }
        } else {
            switch (shopDialogType) {
                case BOTH_CAR_RIGHTNOW_NO:
                    initMultStatus(ShopDialogType.BOTH_CAR_RIGHTNOW_NORMAL.ordinal(), false);
                    break;
                case SINGLE_CAR_NO:
                    initMultStatus(ShopDialogType.SINGLE_CAR_NORMAL.ordinal(), false);
                    break;
                case SINGLE_RIGHTNOW_NO:
                    initMultStatus(ShopDialogType.SINGLE_RIGHTNOW_NORMAL.ordinal(), false);
                    break;
                case ALREADY_SOLD_OUT:
                    initMultStatus(ShopDialogType.ALREADY_SOLD_OUT.ordinal(), false);
                    break;
                default:
                    break;
            }
        }
        // The stock label is refreshed last, after the button state, for the same current item.
        setMultChangeItemStatus(currentMerch, mSpecify);
    }

    /**
     * Sets the given state first so that shopDialogType is known, then lets the selection rules
     * downgrade or restore it.
     */
    public void refreshDialogButton(int type) {
        initMultStatus(type, false);
        if (isMultStatus) {
            setMultChangeStatus(mIntgList);
            // Runs even though setMultChangeStatus ends with the same call, because that method
            // returns early when mIntgList is null and the label must still reflect the current
            // item.
            setMultChangeItemStatus(currentMerch, mSpecify);
        } else {
            setSingleChangeStatus(mIntgList);
        }
    }


    public void setOnAddCartOrBuyRightNowClickListener(OnAddCartOrBuyRightNowClickListener listener) {
        onAddCartOrBuyRightNowClickListener = listener;
    }

    /**
     * Constant order matters: callers pass ordinals as the int type, so inserting or reordering
     * constants changes what every passed value means.
     */
    public enum ShopDialogType {
        BOTH_CAR_RIGHTNOW_NORMAL, BOTH_CAR_RIGHTNOW_NO, SINGLE_CAR_NORMAL,
        SINGLE_RIGHTNOW_NORMAL,SINGLE_CAR_NO,SINGLE_RIGHTNOW_NO, INVENTORY_NO_AVALIABLE,ALREADY_SOLD_OUT;
        /**
         * Maps an int to its constant, keyed by the ordinal that getKey returns.
         */
        public static EnumDigest<ShopDialogType, Integer> DIGEST = new EnumDigest<ShopDialogType, Integer>(values(), null) {
            @Override
            protected Integer getKey(ShopDialogType e) {
                return e.ordinal();
            }
        };
    }

    /**
     * Receives the clicked view once onClick's listener, VIP and spec checks have passed; the
     * single and paired buttons share these two methods.
     */
    public interface OnAddCartOrBuyRightNowClickListener {
        void onAddCartClickListener(View v);

        void onBuyRightNowClickListener(View v);
    }
}
