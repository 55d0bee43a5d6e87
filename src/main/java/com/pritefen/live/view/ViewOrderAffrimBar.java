/*
 * Draws the order-confirmation price panel and works out what the buyer pays. Every amount is a
 * decimal string, and each calculation reads the shared money fields that callers fill through the
 * setters, getPrice, addOption and reduceOption. calculateTotal(boolean, boolean) works in stages:
 * it resets any unselected gift card or gold, computes freight, then takes off the coupon, then
 * the gift card, then gold, and hands the result to refreshShow. refreshShow writes the labels,
 * pushes the total into the wallet view, stores the result and redraws the promotion rows. Coupon
 * and gift-card choices arrive through discountMode and giftMode, and toggles of the gold checkbox
 * are republished as OrderGoldCheckMsg events.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.DiscountUtilsMsg;
import com.pritefen.live.common.event.msg.GiftCardMsg;
import com.pritefen.live.common.event.msg.OrderGoldCheckMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.GiftDiscountGoldEngine;
import com.pritefen.live.engine.InformationStatisticsEngine;
import com.pritefen.live.protocol.entity.DiscountSelectEntity;
import com.pritefen.live.protocol.entity.GiftSelectEntity;
import com.pritefen.live.protocol.entity.OrderPriceEntity;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ShoppingCartOrderEntity;
import com.pritefen.live.protocol.entity.TotalEntity;
import com.pritefen.live.ui.discount.DiscountManagerActivity;
import com.pritefen.live.ui.giftcard.GiftCardManagerActivity;
import com.pritefen.live.ui.order.DialogOrderGoldRuleActivity;
import com.pritefen.live.ui.order.OrderMerchandiseFragment;
import com.pritefen.live.ui.order.adapter.OrderMerchandiseSpecificationAdapter;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.DiscountCouponUtils;
import com.pritefen.live.utils.GoldUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 确认订单数据
 */

public class ViewOrderAffrimBar extends LinearLayout implements ViewOrderGoldBar.onGoldStatusChanged{


    /**
     * Mirrors the gold checkbox through onGoldStatusChanged. It decides whether calculateGold
     * deducts coins, whether getEditGold reports a value, and which coupon-screen path a tap
     * takes.
     */
    public boolean isGoldChecked = false;
    private boolean isFromCart;
    /**
     * Holds the direction of the last gold-stepper tap (true for add, false for subtract). Each
     * click listener sets it just before calling calculateGoldResidueJob.
     */
    private boolean mOperator;
    // 金币
    public String mTotalGold = "0";
    /**
     * Coins that can be spent in whole hundreds, set by setGold. It is 0 when fewer than 100 coins
     * are owned, and getGoldMoney then returns "0".
     */
    private int mGold = 0;

    /**
     * Gold stepper: the minus and plus buttons around the edGold field. calculateGoldResidueJob
     * moves the field by 100 coins per tap.
     */
    @BindView(R.id.ivSubtraction)
    ImageView ivSubtraction;
    @BindView(R.id.edGold)
    EditText edGold;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.rlSubtraction)
    RelativeLayout rlSubtraction;
    @BindView(R.id.rlAdd)
    RelativeLayout rlAdd;


    // 优惠卷
    @BindView(R.id.lineTop)
    View lineTop;
    /**
     * Coupon row views. discountMode sets their text, colours and visibility for each coupon
     * state.
     */
    @BindView(R.id.ivDiscount)
    ImageView ivDiscount;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvDiscountCount)
    TextView tvDiscountCount; // 优惠卷数量
    @BindView(R.id.tvDiscountValue)
    TextView tvDiscountValue; // 优惠卷选择金额
    @BindView(R.id.ivDiscountArrow)
    ImageView ivDiscountArrow;
    @BindView(R.id.rlDiscount)
    RelativeLayout rlDiscount;

    @BindView(R.id.line2)
    View line2;

    // 礼品卡
    @BindView(R.id.ivGiftCard)
    ImageView ivGiftCard;
    @BindView(R.id.tvGiftCard)
    TextView tvGiftCard;
    @BindView(R.id.tvGiftCardCount)
    TextView tvGiftCardCount;
    @BindView(R.id.tvgiftCardValue)
    TextView tvgiftCardValue;
    @BindView(R.id.ivgifcCardArrow)
    ImageView ivgifcCardArrow;
    @BindView(R.id.rlGiftCard)
    RelativeLayout rlGiftCard;


    @BindView(R.id.line3)
    View line3;

    // 金币
    @BindView(R.id.ivGold)
    ImageView ivGold;
    @BindView(R.id.tvGold)
    TextView tvGold;
    @BindView(R.id.tvGoldTips)
    TextView tvGoldTips;
    @BindView(R.id.tvGoldValue)
    TextView tvGoldValue;
    @BindView(R.id.llGoldCount)
    LinearLayout llGoldCount;

    /**
     * Breakdown rows for ordinary promotion, goods price, freight, new-user and SVIP discounts.
     * promotionDetail and calculateFregiht fill them in.
     */
    @BindView(R.id.rlPromotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.tvPromotion)
    TextView tvPromotion;
    @BindView(R.id.tvPromotionValue)
    TextView tvPromotionValue;

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPriceValue)
    TextView tvPriceValue;
    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tvFregihtValue)
    TextView tvFregihtValue;
    @BindView(R.id.tvFregihtTips)
    TextView tvFregihtTips;
    @BindView(R.id.tvFregihtType)
    TextView tvFregihtType;

    @BindView(R.id.rl_new_view)
    RelativeLayout rlNewView;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvNewValue)
    TextView tvNewValue;

    @BindView(R.id.rl_super_view)
    RelativeLayout rlSuperView;
    @BindView(R.id.tvSupreVip)
    TextView tvSupreVip;
    @BindView(R.id.tvSupreVipValue)
    TextView tvSupreVipValue;

    /**
     * Full-reduction row. setTvrlSatifyPromotionBelow shows it only while mSatisFyTotal is above
     * zero.
     */
    @BindView(R.id.rlSatifyPromotion)
    RelativeLayout rlSatifyPromotion;
    @BindView(R.id.tvrlSatifyPromotion)
    TextView tvrlSatifyPromotion;
    @BindView(R.id.tvrlSatifyPromotionValue)
    TextView tvrlSatifyPromotionValue;


    /**
     * Summary rows for gift card, coupon, gold, tax and savings, listed below the price breakdown.
     * The set...BelowInfo helpers drive them.
     */
    @BindView(R.id.tv_giftcard)
    TextView tvGiftcard;
    @BindView(R.id.tv_giftcard_value)
    TextView tvGiftcardBelowValue;
    @BindView(R.id.rl_giftcard_view)
    RelativeLayout rlGiftcardView;

    @BindView(R.id.tv_discount)
    TextView tvDiscountBelow;
    @BindView(R.id.tv_discount_value)
    TextView tvDiscountValueBelow;
    @BindView(R.id.rl_discount_view)
    RelativeLayout rlDiscountView;

    @BindView(R.id.tv_gold)
    TextView tvGoldBelow;
    @BindView(R.id.tv_gold_value)
    TextView tvGoldValueBelow;
    @BindView(R.id.rl_gold_view)
    RelativeLayout rlGoldView;

    @BindView(R.id.tv_tax)
    TextView tvTax;
    @BindView(R.id.tv_tax_value)
    TextView tvTaxValue;
    @BindView(R.id.rl_tax_view)
    RelativeLayout rlTaxView;



    @BindView(R.id.rl_freight_view)
    RelativeLayout rlFreightView;

    @BindView(R.id.rl_save_money_view)
    RelativeLayout rlSaveMoneyView;
    @BindView(R.id.tv_save_money)
    TextView tvSaveMoney;
    @BindView(R.id.tv_save_money_value)
    TextView tvSaveMoneyValue;


    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvTotalUnit)
    TextView tvTotalUnit;
    @BindView(R.id.tvTotalValue)
    TextView tvTotalValue;
    @BindView(R.id.rl_price_view)
    RelativeLayout rlPriceView;

    /**
     * Child gold bar. It reports checkbox changes back through onGoldStatusChanged and also
     * receives the coupon and gift-card amounts from the below-info helpers.
     */
    @BindView(R.id.view_order_gold_bar)
    ViewOrderGoldBar viewOrderGoldBar;
    @BindView(R.id.iv_discount_icon)
    ImageView ivDiscountIcon;

    @BindView(R.id.ll_discount_view)
    LinearLayout llDiscountView;


    /**
     * Money value of the gold deduction last shown, in currency units. setGoldReduceMoney updates
     * it, and setSaveMoneyTotalBelow adds it into the savings total.
     */
    private String mCurrentGoldMoney = "0.00";
    /**
     * The payable total last written to tvTotalValue. refreshShow and the stepper set it, and it
     * is passed to setSaveMoneyTotalBelow on every redraw.
     */
    private String checkoutValue = "0.00";
    // 商品总金额
    private String mPriceValue = "0.00";
    // 总金额
    private String mTotalMoney = "0.00";

    /**
     * The result stored by the last refreshShow. It is null until the first refresh and again
     * after resetData, and setSaveMoneyTotalBelow uses it to decide whether coupon savings count.
     */
    private OrderPriceEntity mOrderPriceEntity;
    /**
     * Set by discountMode. The cart branch of the coupon tap reads currentDiscountEntity from it
     * directly, so discountMode must have run before that tap.
     */
    private DiscountSelectEntity selectedDiscountEntity;

    private PaySelectView mPaySelectView;
    // 金额显示
    private OrderSubimtWalletView mOrderSubimtView;
    // 优惠卷
    private String mDiscountMoney = "0.00";
    // 已选中的优惠卷,平台优惠卷
    private String mDiscountAmount = "0.00";
    //礼品卡
    private String mGiftCardMoney = "0.00";
    // 使用的金币
    private String mUseGold = "0";
    // 运费
    private String mFregiht = "0.00";
    /**
     * Freight from setAddressFreight. calculateFregiht charges this amount whenever the order does
     * not qualify for free shipping.
     */
    private String mAddressFregiht = "0.00";
    // 促销金额
    private String mPromotionTotal = "0.0";
    // 满减
    private String mSatisFyTotal = "0.00";
    // 新人优惠活动
    private String mNewUserTotal = "0.0";
    // svip
    private String mSvipDiscount = "0.0";

    /**
     * Used for the free-shipping check in getMerchandiseFregihtTotal and handed to the cart coupon
     * screen.
     */
    private ShoppingCartOrderEntity mShoppingCartOrderEntity;
    /**
     * Free-shipping threshold that calculateTotal() passes to calculateFregiht. The values "-1"
     * and "-0.01" mean there is no threshold, and zero means shipping is always free.
     */
    private String mFreeShippingAmount;
    /**
     * mTagId and mCanUseCoupon go to the coupon screen on the buy-now path. mGiftCardIds goes to
     * the gift card screen when no adapter is set.
     */
    private String mTagId = "";
    private String mTagIds = "";
    private String mCanUseCoupon = "";
    private String mGiftCardIds;
    private boolean isSelectVIP = false;
    private Context mContext;
    private OrderEditChange mOrderEditChange;
    /**
     * When this is set, goods totals come from the adapter's TotalEntity instead of mTotalMoney.
     * addOption and reduceOption also call it without a null check.
     */
    private OrderMerchandiseSpecificationAdapter mSpecificationAdapter;
    private Product mProduct;



    /**
     * Every constructor stores the context before initData, because initData reads mContext to get
     * the inflater.
     */
    public ViewOrderAffrimBar(Context context) {
        super(context);
        mContext = context;
        initData();
    }

    public ViewOrderAffrimBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initData();
    }

    public ViewOrderAffrimBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initData();
    }

    /**
     * Cart data used for the free-shipping check and by the cart coupon screen.
     */
    public void setShoppingCartOrderEntity(ShoppingCartOrderEntity mShoppingCartOrderEntity) {
        this.mShoppingCartOrderEntity = mShoppingCartOrderEntity;
    }

    public OrderPriceEntity getOrderPriceEntity() {
        return mOrderPriceEntity;
    }

    /**
     * The goods total that every calculation builds on. addOption and reduceOption also adjust it,
     * one item at a time.
     */
    public void setTotalMoney(String mTotalMoney) {
        this.mTotalMoney = mTotalMoney;
    }

    public String getTotalMoney() {
        return mTotalMoney;
    }

    public void setGiftCardIds(String cardIds) {
        this.mGiftCardIds = cardIds;
    }

    /**
     * With an adapter, first copies the adapter's four discount totals into the fields, then
     * recomputes freight against the product's threshold (mProduct must be set). In both cases it
     * returns mTotalMoney plus freight; for example 50.00 and 8.00 give 58.00. Without an adapter,
     * a cart that DiscountCouponUtils treats as free-ship returns mTotalMoney alone.
     */
    public String getMerchandiseFregihtTotal() {
        //各种优惠的金额
        if (mSpecificationAdapter != null) {
            TotalEntity entity = mSpecificationAdapter.getTotal();
            mNewUserTotal = entity.promotionNewTotal;
            mSvipDiscount = entity.promotionSVIPTotal;
            mPromotionTotal = entity.promotionTotal;
            mSatisFyTotal = entity.promotionSatifyTotal;
            //计算运费
            calculateFregiht(mProduct.freeShippingAmount, entity.totalPrice, calculateFregihtTotal(entity));
            return BigDecimalUtils.add(mTotalMoney, mFregiht);
        } else {
            if (DiscountCouponUtils.isFreeShip(mShoppingCartOrderEntity)) {
                return mTotalMoney;
            }
            return BigDecimalUtils.add(mTotalMoney, mFregiht);
        }

    }

    public void setShopType(boolean isFromCart) {
        this.isFromCart = isFromCart;
    }

    public void setTagIds(String mTagIds) {
        this.mTagIds = mTagIds;
    }

    public void setSelectVIP(boolean selectVIP) {
        isSelectVIP = selectVIP;
    }

    public void setTagId(String mTagId) {
        this.mTagId = mTagId;
    }

    /**
     * Replaces all four discount totals at once. They feed calculateTotal(), promotionDetail and
     * the savings summary.
     */
    public void setdiscountDetail(String new_total, String super_total, String promo_total, String promo_satify_total) {
        //提供给外界设置优惠的金额
        mNewUserTotal = new_total;
        mSvipDiscount = super_total;
        mPromotionTotal = promo_total;
        mSatisFyTotal = promo_satify_total;
    }
    /**
     * Replaces only the full-reduction amount. calculateTotal() and calculateFregiht subtract it,
     * and the coupon screen receives the total minus it.
     */
    public void setSatifyAmount(String promo_satify_total) {
        mSatisFyTotal = promo_satify_total;
    }

    public String getSatisFyTotal() {
        return mSatisFyTotal;
    }

    /**
     * Must be set before a gift-card tap when an adapter is present, and before
     * getMerchandiseFregihtTotal, because both read fields from it without a null check.
     */
    public void setPrductEntity(Product product) {
        mProduct = product;
    }

    /**
     * Required before calculateGoldResidueJob, refreshShow, initGoldStatus or resetData, since
     * each of them calls this view without a null check.
     */
    public void setOrderSubimtView(OrderSubimtWalletView view) {
        mOrderSubimtView = view;
    }

    public void setSelectSubimtView(PaySelectView paySelectView) {
        mPaySelectView = paySelectView;
    }

    /**
     * 设置计算运费的标准
     */
    public void setFreeShippingAmount(String freeShippingAmount) {
        // This threshold is only read by calculateTotal(), which passes it to calculateFregiht.
        this.mFreeShippingAmount = freeShippingAmount;
    }

    public void setSpecificationAdapter(OrderMerchandiseSpecificationAdapter mSpecificationAdapter) {
        this.mSpecificationAdapter = mSpecificationAdapter;
    }

    /**
     * 要兑换的金币
     */
    public String getGoldMoney() {
        //计算使用多少金币
        if (mGold <= 0) {
            // No coins can be spent below 100, so the result is "0". Otherwise mGold goes through
            // BigDecimalUtils.toGold.
            return "0";
        }
        return BigDecimalUtils.toGold(String.valueOf(mGold));
    }

    /**
     * 选中金币时返回当前使用的金币数
     */
    public String getEditGold() {
        // Reports the gold bar's current coin value only while the checkbox is ticked, otherwise
        // "0".
        if (isGoldChecked) {
            return viewOrderGoldBar.getmGoldNow();
        } else {
            return "0";
        }

    }

    /**
     * Coupon ids passed to the buy-now coupon screen.
     */
    public void setCanUseCoupon(String couponIds) {
        mCanUseCoupon = couponIds;
    }

    /**
     * Coupon money that calculateTotal() subtracts. discountMode normally sets it, and it is also
     * taken away from the amount offered on the gift card screen.
     */
    public void setDiscountMoney(String mDiscountMoney) {
        this.mDiscountMoney = mDiscountMoney;
    }

    public String getDiscountMoney() {
        return mDiscountMoney;
    }


    /**
     * Gift card balance that calculateGift subtracts, capped at the remaining total.
     */
    public void setGiftCardMoney(String money) {
        mGiftCardMoney = money;
    }

    public void setUseGold(String mUseGold) {
        this.mUseGold = mUseGold;
    }


    public void setOrderEditChange(OrderEditChange orderEditChange) {
        this.mOrderEditChange = orderEditChange;
    }


    private void initData() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.view_order_affirm_bar, this));
        // The minus and plus buttons both go through calculateGoldResidueJob; only the direction
        // flag differs.
        rlSubtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  减少金币
                mOperator = false;
                calculateGoldResidueJob(mOperator);
            }
        });


        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //增加加金币
                mOperator = true;
                calculateGoldResidueJob(mOperator);
            }
        });
        //礼品卡
        rlGiftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //礼品卡
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_select_giftcard));
                if (mSpecificationAdapter != null) {
                    // Amount offered on the gift card screen: adapter goods total plus freight
                    // minus coupon money. For example 100.00 + 8.00 - 10.00 = 98.00.
                    String total = BigDecimalUtils.sub(BigDecimalUtils.add(mSpecificationAdapter.getTotal().totalPrice, mFregiht), mDiscountMoney);
                    // For a gift-card product, publishes a GiftCardMsg instead of opening the gift
                    // card screen.
                    if (mProduct.isGiftCard == 1) {
                        GiftCardMsg msg = new GiftCardMsg(true, null, "0", "", false, 1);
                        msg.publish();
                    } else {
                        GiftCardManagerActivity.gotoActivity((Activity) mContext, true, total, mSpecificationAdapter.getGiftCardIds());

                    }
                } else {
                    // Without an adapter, the same sum is built from mTotalMoney.
                    String total = BigDecimalUtils.sub(BigDecimalUtils.add(mTotalMoney, mFregiht), mDiscountMoney);
                    GiftCardManagerActivity.gotoActivity((Activity) mContext, true, total, mGiftCardIds);

                }

            }
        });
        //优惠券
        rlDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InformationStatisticsEngine.getInstante().clickTrack(YHDXUtils.getResString(R.string.track_click_order_confirmed_select_discount));
                String total;
                // Coupon base is goods plus freight. Every coupon screen receives it minus the
                // full-reduction amount, for example 120.00 - 20.00 = 100.00.
                if (mSpecificationAdapter != null) {
                    total = BigDecimalUtils.add(mSpecificationAdapter.getTotal().totalPrice, mFregiht);
                } else {
                    total = BigDecimalUtils.add(mTotalMoney, mFregiht);
                }

                // The cart path always opens the screen and passes the selected coupon and the
                // gold state.
                if (isFromCart) {
                    DiscountManagerActivity.gotoActivityFromCart((Activity) mContext, true, true, BigDecimalUtils.sub(total, mSatisFyTotal), mShoppingCartOrderEntity, selectedDiscountEntity.currentDiscountEntity, isGoldChecked);
                } else {
                    // Gift-card products and products flagged merchandiseTypeAllReturn may not use
                    // coupons. The tap shows a toast and publishes a DiscountUtilsMsg instead of
                    // opening the screen.
                    if (null != mProduct && mProduct.isGiftCard == 1) {
                        ToastUtils.showToast("当前商品为礼品卡，不可使用优惠券");
                        DiscountUtilsMsg msg = new DiscountUtilsMsg("0", "0", null, false, 2, DiscountCouponUtils.typeMsg2, "0");
                        msg.publish();
                    } else if (null != mProduct && mProduct.merchandiseTypeAllReturn == 1) {
                        ToastUtils.showToast("当前商品为全额返，不可使用优惠券");
                        DiscountUtilsMsg msg = new DiscountUtilsMsg("0", "0", null, false, 2, DiscountCouponUtils.typeMsg2, "0");
                        msg.publish();
                    } else {
                        // While gold is ticked, the screen opens only if a coupon is already
                        // selected; otherwise the tap does nothing. Without gold, it opens with
                        // the current coupon or with null.
                        if (isGoldChecked) {
                            if (selectedDiscountEntity != null && selectedDiscountEntity.currentDiscountEntity != null) {
                                DiscountManagerActivity.gotoActivityFromRightNow((Activity) mContext, true, BigDecimalUtils.sub(total, mSatisFyTotal), mTagId, mCanUseCoupon, selectedDiscountEntity.currentDiscountEntity);
                            }
                        } else {
                            if (selectedDiscountEntity != null && selectedDiscountEntity.currentDiscountEntity != null) {
                                DiscountManagerActivity.gotoActivityFromRightNow((Activity) mContext, true, BigDecimalUtils.sub(total, mSatisFyTotal), mTagId, mCanUseCoupon, selectedDiscountEntity.currentDiscountEntity);
                            } else {
                                DiscountManagerActivity.gotoActivityFromRightNow((Activity) mContext, true, BigDecimalUtils.sub(total, mSatisFyTotal), mTagId, mCanUseCoupon, null);
                            }
                        }
                    }
                }
            }
        });

        // Tapping either the icon or the title of the gold bar opens the gold rule dialog.
        viewOrderGoldBar.getImageView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoGoldRule();
            }
        });
        viewOrderGoldBar.getTitle().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoGoldRule();
            }
        });
        // Greys the gold field while it reads exactly "0" and uses the dark text colour for any
        // other value.
        edGold.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.equals("0", s.toString())) {
                    edGold.setTextColor(getResources().getColor(R.color.common_text_gray));
                } else {
                    edGold.setTextColor(getResources().getColor(R.color.color_333333));
                }
            }
        });

        // Registers this view so that checkbox toggles in the gold bar reach onGoldStatusChanged.
        viewOrderGoldBar.setOnGoldStatusChanged(this);
        // When the checkbox is not clickable and the engine reports more than zero gold, a toast
        // explains that gold cannot be combined with a coupon or gift card. Otherwise the tap does
        // nothing.
        viewOrderGoldBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果选择了礼品卡或者优惠券就不可以勾选金币
                if (!viewOrderGoldBar.isCheckBoxClickable()) {
                    // compareTo returning 1 means the engine's gold is strictly greater than zero.
                    boolean flag = BigDecimalUtils.compareTo(GiftDiscountGoldEngine.getInstance().getGold(), "0") == 1 ? true : false;
                    if (flag) {
                        ToastUtils.showToast("金币与优惠券/礼品卡不可同时使用");
                    } else {
                        return;
                    }

                }
            }
        });

    }

    /**
     * Casts mContext to Activity, so this view must be created with an Activity context for the
     * dialog to open.
     */
    public void gotoGoldRule() {
        DialogOrderGoldRuleActivity.gotoActivity((Activity) mContext);
    }

    /**
     * 外界给ViewOrderAffirmBar运费
     *
     * @param fregihtValue
     */
    public void setFregihtValue(String fregihtValue) {
        // setFreight already stores the value in mFregiht and writes the freight label. The
        // assignment that follows repeats the store.
        this.setFreight(fregihtValue);
        this.mFregiht = fregihtValue;
    }


    /**
     * 促销的优惠价格
     *
     * @param promotionTotal
     */
    public void setPromotionTotal(String promotionTotal) {
        // Both branches leave tvFregihtType hidden. Only a non-empty, non-zero promotion total
        // also sets its text first.
        if (!TextUtils.isEmpty(promotionTotal) && BigDecimalUtils.compareTo(promotionTotal, "0.00") != 0) {
            try {
                tvFregihtType.setText(YHDXUtils.getResString(R.string.order_discounts));
                tvFregihtType.setVisibility(View.GONE);
            } catch (Exception e) {
                Logger.exception(e);
            }

        } else {
            tvFregihtType.setVisibility(View.GONE);
        }
    }

    /**
     * Savings are the sum of the coupon part, mCurrentGoldMoney, promotion, new-user, SVIP and
     * full-reduction amounts. Example: coupon 10, gold 2.00, promotion 5, new-user 0, SVIP 3,
     * full-reduction 20 gives 40.00. The coupon part uses mDiscountAmount only when an order
     * result exists and mDiscountMoney is positive.
     */
    private void setSaveMoneyTotalBelow(String total, OrderPriceEntity mOrderPriceEntity) {
        String saveMoney;
        if (null == mOrderPriceEntity) {
            saveMoney = BigDecimalUtils.add("0.00", mCurrentGoldMoney);
        } else {
            String discountPart;
            if (BigDecimalUtils.compareTo(mDiscountMoney, "0") <= 0) {
                discountPart = BigDecimalUtils.add("0.00", "");
            } else {
                discountPart = BigDecimalUtils.add("0.00", mDiscountAmount);
            }
            saveMoney = BigDecimalUtils.add(discountPart, mCurrentGoldMoney);

        }
        saveMoney = BigDecimalUtils.add(saveMoney, mPromotionTotal);
        saveMoney = BigDecimalUtils.add(saveMoney, mNewUserTotal);
        saveMoney = BigDecimalUtils.add(saveMoney, mSvipDiscount);
        saveMoney = BigDecimalUtils.add(saveMoney, mSatisFyTotal);
        //小于等于0不显示
        if (BigDecimalUtils.compareTo(saveMoney, "0.00") > 0) {
            tvSaveMoneyValue.setVisibility(VISIBLE);
            tvSaveMoneyValue.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, saveMoney));
            tvSaveMoneyValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_ed5252));
        } else {
            tvSaveMoneyValue.setVisibility(VISIBLE);
            tvSaveMoneyValue.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, "0.00"));
        }
    }

    /**
     * Updates the gift card label and summary only for an amount strictly above zero; zero or less
     * leaves them as they were.
     */
    public void setGiftReduceMoney(String amount) {
        if (BigDecimalUtils.compareTo(amount, "0.00") == 1) {
            tvgiftCardValue.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, amount));
            tvgiftCardValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
            setTvGiftcardBelowInfo(amount);
        }
    }

    /**
     * The SVIP, new-user and promotion helpers each show their row only when the amount is
     * strictly above 0.00.
     */
    private void setTvSuperVipBelow(String amount) {
        if (BigDecimalUtils.compareTo(amount, "0.00") == 1) {
            rlSuperView.setVisibility(VISIBLE);
        } else {
            rlSuperView.setVisibility(GONE);
        }
    }

    private void setTvNewBelow(String amount) {
        if (BigDecimalUtils.compareTo(amount, "0.00") == 1) {
            rlNewView.setVisibility(VISIBLE);
        } else {
            rlNewView.setVisibility(GONE);
        }
    }

    private void setTvPromotionBelow(String amount) {
        if (BigDecimalUtils.compareTo(amount, "0.00") == 1) {
            rlPromotion.setVisibility(VISIBLE);
        } else {
            rlPromotion.setVisibility(GONE);
        }
    }

    /**
     * Besides showing the full-reduction row, this writes the amount into it as a reduction.
     */
    private void setTvrlSatifyPromotionBelow(String amount) {
        if (BigDecimalUtils.compareTo(amount, "0.00") == 1) {
            rlSatifyPromotion.setVisibility(VISIBLE);
            tvrlSatifyPromotionValue.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, amount));
        } else {
            rlSatifyPromotion.setVisibility(GONE);
        }
    }

    /**
     * The gold summary row is hidden in both branches, but the gold bar always receives the
     * amount, or 0.00 when the amount is not positive.
     */
    private void setTvGoldBelowInfo(String amount) {
        if (BigDecimalUtils.compareTo(amount, "0") == 1) {
            rlGoldView.setVisibility(GONE);
            tvGoldValueBelow.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, amount));
            viewOrderGoldBar.setTvGoldValue(YHDXUtils.getFormatResString(R.string.price_reduce_unit, amount));
        } else {
            rlGoldView.setVisibility(GONE);
            viewOrderGoldBar.setTvGoldValue(YHDXUtils.getFormatResString(R.string.price_reduce_unit, "0.00"));
        }
    }

    /**
     * Recording the amount in mCurrentGoldMoney is what puts gold into the next savings total.
     */
    public void setGoldReduceMoney(String amount) {
        mCurrentGoldMoney = amount;
        tvGoldValue.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, amount));
        setTvGoldBelowInfo(amount);
    }

    /**
     * 设置拥有的金币
     */
    public void setGold(int gold) {
        mTotalGold = String.valueOf(gold);
        // From 100 coins up, the tens and units are dropped. gold % 10 + gold / 10 % 10 * 10 is
        // the last two digits, so 1,257 becomes 1,257 - 57 = 1,200. Below 100, mGold is 0 and the
        // add button is dimmed. The tip always shows the full count.
        if (gold >= 100) {
            // 去掉十位和个位后的金币
            mGold = gold - (gold % 10 + gold / 10 % 10 * 10);
            // 设置兑换金币的使用情况
            mUseGold = String.valueOf(mGold);
            tvGoldValue.setVisibility(View.GONE);
            llGoldCount.setVisibility(View.GONE);
        } else {
            mGold = 0;
            tvGoldValue.setVisibility(View.GONE);
            llGoldCount.setVisibility(View.GONE);
            ivAdd.setImageResource(R.drawable.iv_add_fo);
        }
        String value = YHDXUtils.getFormatResString(R.string.order_gold, String.valueOf(gold));
        tvGoldTips.setText(value);
    }

    private String calculateGoldForRule() {
        if (null != mSpecificationAdapter) {
            return BigDecimalUtils.add(mSpecificationAdapter.getTotal().totalPrice, mFregiht);
        } else {
            return BigDecimalUtils.add(mTotalMoney, mFregiht);
        }
    }

    /**
     * 设置商品售价
     *
     * @param price
     */

    public void setProductPrice(String price) {
        // Stores the price and redraws the savings. promotionDetail later recomputes mPriceValue
        // from the totals.
        mPriceValue = price;
        setSaveMoneyTotalBelow(checkoutValue, mOrderPriceEntity);

    }

    /**
     * Both writes the label and stores mFregiht, which later sums read.
     */
    public void setFreight(String price) {
        tvFregihtValue.setText(YHDXUtils.getFormatResString(R.string.price_add_unit, price));
        mFregiht = price;
    }

    /**
     * This freight is charged by calculateFregiht whenever shipping is not waived.
     */
    public void setAddressFreight(String price) {
        mAddressFregiht = price;
    }

    public String getFreight() {
        return mFregiht;
    }

    public String getGiftCardValue() {
        // Decides the gift card amount from the label text. If the label shows either the "none"
        // or the "select" resource text, the amount is 0. Otherwise it is mGiftCardMoney. Each
        // path also updates the summary row and the gold bar.
        String value = tvgiftCardValue.getText().toString();
        if (TextUtils.equals(value, YHDXUtils.getResString(R.string.order_giftcard_none))) {
            setTvGiftcardBelowInfo("0");
            return "0";
        } else if (TextUtils.equals(value, YHDXUtils.getResString(R.string.order_giftcard_selects))) {
            setTvGiftcardBelowInfo("0");
            return "0";
        } else {
            try {
                setTvGiftcardBelowInfo(mGiftCardMoney);
                return mGiftCardMoney;
            } catch (Exception e) {
                setTvGiftcardBelowInfo("0");
                return "0";
            }

        }
    }

    /**
     * 计算金币数量
     *
     * @param isAdd
     */
    public void calculateGoldResidueJob(boolean isAdd) {
        // Each tap moves 100 coins, worth 1.00 off the payable total read from the wallet view.
        // price must be an integer string, since Integer.valueOf parses it, and integer is price /
        // 100 with integer division, so 350 becomes 3.
        String price1 = mOrderSubimtView.getTotal();
        String price = GoldUtils.getGoldAmount(price1, mTotalGold);
        String gold = edGold.getText().toString();
        int integer = Integer.valueOf(price) / 100;
        // Add example: with price1 30.00 and price 350, integer becomes 4 and 350 >= 4. The field
        // then shows 400, the gold money becomes "4", and the payable total drops to 29.00. A
        // payable total under 1 only dims the add button.
        if (isAdd) {
            integer = integer + 1;
            if (BigDecimalUtils.compareTo(price, String.valueOf(integer)) >= 0) {
                if (BigDecimalUtils.compareTo(price1, "1") < 0) {
                    setGoldOperation(isAdd, false);
                    return;
                }
                setGoldOperation(isAdd, true);
                edGold.setText(BigDecimalUtils.mul(String.valueOf(integer), "100"));
                String sub = BigDecimalUtils.sub(price1, "1.00");
                setGoldReduceMoney(String.valueOf(integer));
                mOrderSubimtView.setData(sub);
                tvTotalValue.setText(sub);
                checkoutValue = sub;
                setSaveMoneyTotalBelow(checkoutValue, mOrderPriceEntity);

                //判断 是否超过最大数据值
                if (BigDecimalUtils.compareTo(sub, "1") < 0) {
                    setGoldOperation(isAdd, false);
                }
                if (BigDecimalUtils.compareTo(price, String.valueOf((integer + 1))) < 0) {
                    setGoldOperation(isAdd, false);
                }

                setGoldOperation(false, true);
            } else {
                setGoldOperation(isAdd, false);
            }
        } else {
            // compareTo returning below 1 means integer <= 0, so there is nothing to give back and
            // the minus button is dimmed.
            if (BigDecimalUtils.compareTo(String.valueOf(integer), "0") < 1) {
                setGoldOperation(isAdd, false);
                return;
            }
            // Subtract example: with price 350, integer is 3, so the field shows 200, the gold
            // money becomes "2", and a payable total of 29.00 becomes 30.00.
            edGold.setText(BigDecimalUtils.mul(BigDecimalUtils.sub(String.valueOf(integer), "1"), "100"));
            String sub = BigDecimalUtils.add(price1, "1.00");
            setGoldReduceMoney(BigDecimalUtils.sub(String.valueOf(integer), "1"));
            mOrderSubimtView.setData(sub);
            tvTotalValue.setText(sub);
            checkoutValue = sub;
            setSaveMoneyTotalBelow(checkoutValue, mOrderPriceEntity);
            setGoldOperation(isAdd, true);

            // The minus button is dimmed when no hundreds would remain after this step, and the
            // add button is re-enabled afterwards.
            if (BigDecimalUtils.compareTo(String.valueOf((integer - 1)), "0") < 1) {
                setGoldOperation(isAdd, false);
            }
            setGoldOperation(true, true);

        }

    }

    /**
     * Picks the pressed or greyed icon for the add or minus button. The check that follows runs
     * last, so the add icon is always greyed when the engine holds fewer than 100 coins.
     */
    public void setGoldOperation(boolean isAdd, boolean isPress) {
        if (isPress) {
            if (isAdd) {
                ivAdd.setImageResource(R.drawable.iv_add_press);
            } else {
                ivSubtraction.setImageResource(R.drawable.iv_sub_press);
            }

        } else {
            if (isAdd) {
                ivAdd.setImageResource(R.drawable.iv_add_fo);
            } else {
                ivSubtraction.setImageResource(R.drawable.iv_sub_fo);
            }
        }

        //金币不满100时不能增加
        if (GiftDiscountGoldEngine.getInstance().getIntegerGold() < 100) {
            ivAdd.setImageResource(R.drawable.iv_add_fo);
        }
    }


    /**
     * 默认场景。礼品卡、金币，没选中的时候还原默认
     */
    public void defaultCalculateMode(boolean isSelectGiftCard, boolean isSelectGold) {
        //判断是否选择使用礼品卡，否需要恢复默认状态
        if (!isSelectGiftCard) {
            // Runs before the totals are recomputed so that a gift card or gold amount that is no
            // longer selected is not subtracted again. An unselected gift card resets to "0";
            // unselected gold resets the field, mUseGold and the label.
            mGiftCardMoney = "0";
            tvgiftCardValue.setText(YHDXUtils.getResString(R.string.order_giftcard_select));
            tvgiftCardValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
            setTvGiftcardBelowInfo(mGiftCardMoney);
            Logger.d(OrderMerchandiseFragment.TAG, "礼品卡恢复默认状态");
        }

        // 初始化抵用金币
        if (!isSelectGold) {
            edGold.setText("0");
            mUseGold = "0";
            tvGoldValue.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, "0.00"));
            Logger.d(OrderMerchandiseFragment.TAG, "金币恢复默认状态");
        }
    }

    /**
     * 商品总价加上各项促销优惠
     */

    public String calculateFregihtTotal(TotalEntity totalEntity) {
        // Goods total with the SVIP, promotion and new-user discounts added back. For example 80 +
        // 5 + 10 + 0 = 95.
        String total = totalEntity.totalPrice;
        total = BigDecimalUtils.add(total, totalEntity.promotionSVIPTotal);//svip优惠
        total = BigDecimalUtils.add(total, totalEntity.promotionTotal);//普通促销优惠
        total = BigDecimalUtils.add(total, totalEntity.promotionNewTotal);//新人优惠
        return total;
    }


    /**
     * The incoming total is replaced by totalPrice minus mSatisFyTotal, so the threshold is
     * compared after full-reduction. For example, threshold 99 with goods 120 and full-reduction
     * 30 gives 90, which is below 99, so address freight is charged and the tip shows a gap of
     * 9.00.
     */
    public String calculateFregiht(String freeshipprice, String totalPrice, String total) {
        // 购买商品的总和是否大于满包邮的价格
        total = BigDecimalUtils.sub(totalPrice, mSatisFyTotal);
        // "-1" and "-0.01" mean there is no free-shipping threshold, so the address freight always
        // applies and the tip is hidden.
        if (TextUtils.equals("-1", freeshipprice) || TextUtils.equals("-0.01", freeshipprice)) {
            mFregiht = mAddressFregiht;
            setFreight(mFregiht);
            //隐藏提示框
            tvFregihtTips.setVisibility(View.INVISIBLE);
            // 设置运费成功 - 没有设置满包邮
            return mFregiht;
        }
        // A zero threshold makes shipping free. The tip text is set, but the tip ends up hidden
        // because GONE is applied last.
        if (TextUtils.equals("0", freeshipprice) || BigDecimalUtils.compareTo(freeshipprice, "0") == 0) {
            mFregiht = "0.00";
            setFreight(mFregiht);
            tvFregihtTips.setText(YHDXUtils.getResString(R.string.order_total_differ_all));
            tvFregihtTips.setVisibility(View.VISIBLE);
            tvFregihtTips.setVisibility(View.GONE);
            // 设置运费成功 - 可以免运费
        } else {
            //设置满减价格
            int bl = BigDecimalUtils.compareTo(total, freeshipprice);
            // Below the threshold, the gap tip appears only if the freight held before this call
            // is positive, because mFregiht is checked before it is replaced. Otherwise the tip is
            // shown with empty text.
            if (bl == -1) {
                // 显示需要支付的运费 - 相差的金额
                tvFregihtTips.setVisibility(View.VISIBLE);
                if (BigDecimalUtils.compareTo(mFregiht, "0") <= 0) {
                    tvFregihtTips.setVisibility(View.GONE);
                    tvFregihtTips.setVisibility(View.VISIBLE);
                    tvFregihtTips.setText("");
                    tvFregihtTips.setVisibility(View.VISIBLE);
                } else {
                    tvFregihtTips.setVisibility(View.VISIBLE);
                    tvFregihtTips.setText(mContext.getString(R.string.order_total_differ, freeshipprice, BigDecimalUtils.sub(freeshipprice, total)));
                    tvFregihtTips.setVisibility(View.VISIBLE);
                }
                //运费使用服务器返回数据
                mFregiht = mAddressFregiht;
                //设置运费数据
                setFreight(mFregiht);
                // 设置运费成功 - 需要支付运费差额
            } else {
                //隐藏提示框
                tvFregihtTips.setVisibility(View.GONE);
                // At or above the threshold, freight becomes 0.00.
                int subtr = BigDecimalUtils.compareTo(BigDecimalUtils.sub(total, freeshipprice), "0");
                if (subtr == 1 || subtr == 0) {
                    // 免邮
                    mFregiht = "0.00";
                    setFreight(mFregiht);
                    if (BigDecimalUtils.compareTo(mFregiht, "0") == 1) {
                        tvFregihtTips.setVisibility(View.VISIBLE);
                        tvFregihtTips.setText(mContext.getString(R.string.order_total_full, freeshipprice));
                    } else {
                        tvFregihtTips.setVisibility(View.GONE);
                        tvFregihtTips.setText(mContext.getString(R.string.order_total_full, freeshipprice));
                    }

                } else {
                    //运费使用服务器返回数据
                    tvFregihtTips.setVisibility(View.VISIBLE);
                    mFregiht = mAddressFregiht;
                    //设置运费数据
                    setFreight(mFregiht);
                    tvFregihtTips.setText(mContext.getString(R.string.order_total_differ, freeshipprice, BigDecimalUtils.sub(freeshipprice, total)));
                    tvFregihtTips.setVisibility(View.VISIBLE);
                }


            }
        }
        // Returns mFregiht, which the label already shows through setFreight.
        return mFregiht;
    }

    /**
     * 总计多少钱
     */

    public OrderPriceEntity calculateTotal(boolean isSelectGiftCard, boolean isSelectGold) {
        // The stages run in a fixed order: coupon in calculateTotal(), then the gift card, then
        // gold. Each stage takes the previous stage's total as its input. The final entity is both
        // shown and returned.
        defaultCalculateMode(isSelectGiftCard, isSelectGold);

        OrderPriceEntity orderPriceEntity = calculateTotal();

        if (isSelectGiftCard) {
            orderPriceEntity = calculateGift(orderPriceEntity.total, orderPriceEntity);
        }

        // 抵用金币
        if (isSelectGold) {
            OrderPriceEntity gold = calculateGold(orderPriceEntity.total, orderPriceEntity);
            refreshShow(gold);
            return gold;
        } else {
            refreshShow(orderPriceEntity);
            return orderPriceEntity;
        }
    }

    /**
     * 计算的结果：商品总价 + 运费  - 优惠卷
     */
    private OrderPriceEntity calculateTotal() {
        // Freight is computed from mFreeShippingAmount and mTotalMoney, and result is goods plus
        // freight. When the coupon is at least as large as result, the total becomes 0.00 and
        // refreshShow runs early.
        OrderPriceEntity orderPriceEntity = new OrderPriceEntity();
        // 各种优惠的金额先加上
        String totalPrice = BigDecimalUtils.add(mTotalMoney, mNewUserTotal);
        totalPrice = BigDecimalUtils.add(totalPrice, mSvipDiscount);
        totalPrice = BigDecimalUtils.add(totalPrice, mPromotionTotal);
        // 运费
        String total = calculateFregiht(mFreeShippingAmount, mTotalMoney, totalPrice);
        orderPriceEntity.fregiht = total;
        //商品总价 + 运费  - 优惠卷；
        String result = BigDecimalUtils.add(mTotalMoney, mFregiht);
        // 如果选择了优惠卷就直接减扣即可
        int bl = BigDecimalUtils.compareTo(mDiscountMoney, result);
        orderPriceEntity.mSatisFy = mSatisFyTotal;
        Logger.d(OrderMerchandiseFragment.TAG, "计算优惠券 总金额（商品总价+运费） - 优惠券 start,total=" + result + ",DiscountMoney" + mDiscountMoney);
        if (bl == 1) {// 优惠卷金额大于的结算金额
            // When the coupon exceeds the total, discount holds the excess coupon money rather
            // than the coupon value, for example 120.00 - 108.00 = 12.00.
            orderPriceEntity.discount = BigDecimalUtils.sub(mDiscountMoney, result);
            orderPriceEntity.total = "0.00";
            //刷新UI
            refreshShow(orderPriceEntity);
        } else if (bl == 0) {// 优惠卷金额等于结算金额
            orderPriceEntity.discount = mDiscountMoney;
            orderPriceEntity.total = "0.00";
            //刷新UI
            refreshShow(orderPriceEntity);
        } else {// 优惠卷金额小于结算金额
            //结算金额
            String total1 = BigDecimalUtils.sub(BigDecimalUtils.sub(result, mDiscountMoney), mSatisFyTotal);
            orderPriceEntity.discount = mDiscountMoney;
            orderPriceEntity.total = total1;
            Logger.d(OrderMerchandiseFragment.TAG, "计算优惠券 总金额（商品总价+运费） - 优惠券 end,total=" + orderPriceEntity.total +
                    ",discount" + orderPriceEntity.discount + ", satifyTotal" + orderPriceEntity.mSatisFy);
        }
        return orderPriceEntity;
    }

    private OrderPriceEntity calculateGift(String total, OrderPriceEntity orderPriceEntity) {
        // 选择了礼品卡
        Logger.d(OrderMerchandiseFragment.TAG, "计算礼品卡 折扣后的金额（商品总价+运费） - 优惠券金额 - 礼品卡 start,total=" + total);
        // The gift card is capped at the remaining total. With 78.00 left, a card of 100.00 uses
        // 78.00 and leaves 0.00, while a card of 50.00 leaves 28.00.
        int bl2 = BigDecimalUtils.compareTo(mGiftCardMoney, total);
        if (bl2 == 1) { // 礼品卡金额超过结算金额
            orderPriceEntity.giftcard = total;
            orderPriceEntity.total = "0.00";


        } else if (bl2 == 0) {// 礼品卡金额等于结算金额
            orderPriceEntity.giftcard = mGiftCardMoney;
            orderPriceEntity.total = "0.00";

        } else { // 礼品卡金额小于结算金额
            // 减去礼品卡的总金额
            total = BigDecimalUtils.sub(total, mGiftCardMoney);
            orderPriceEntity.giftcard = mGiftCardMoney;
            orderPriceEntity.total = total;
        }
        // In the capped branches the logged total is still the value from before the gift card,
        // because only the entity's total was changed.
        Logger.d(OrderMerchandiseFragment.TAG, "计算礼品卡 折扣后的金额（商品总价+运费） - 优惠券金额 - 礼品卡 end,total=" + total + ",giftcard" + orderPriceEntity.giftcard);
        return orderPriceEntity;
    }

    private OrderPriceEntity calculateGold(String total, OrderPriceEntity mOrderPriceEntity) {
        Logger.d(OrderMerchandiseFragment.TAG, "计算金币 折扣后的金额（商品总价+运费） - 优惠券金额 - 礼品卡 start,total=" + total);
        // Unticked gold passes the total through with zero gold. The parameter shadows the field,
        // so the stored result is not touched here.
        if (!isGoldChecked) {
            mOrderPriceEntity.gold = "0";
            mOrderPriceEntity.goldCount = "0";
            mOrderPriceEntity.total = total;
        } else {
            // Coins are converted to money at 100 per unit, to two decimals, so 1,250 coins become
            // 12.50. GoldUtils.getGoldAmount then picks the deduction for this total, goldCount is
            // that deduction times 100 with no decimals, and the total drops by the deduction.
            String gold2Money = BigDecimalUtils.divs(mTotalGold, "100", 2);
            mOrderPriceEntity.gold = GoldUtils.getGoldAmount(total, gold2Money);
            mOrderPriceEntity.goldCount = BigDecimalUtils.mul(GoldUtils.getGoldAmount(total, gold2Money), "100", 0);
            mOrderPriceEntity.total = BigDecimalUtils.sub(total, mOrderPriceEntity.gold);
        }
        Logger.d(OrderMerchandiseFragment.TAG, "计算金币 折扣后的金额（商品总价+运费） - 优惠券金额 - 礼品卡 end,total=" + total);
        return mOrderPriceEntity;
    }

    /**
     * 刷新显示信息
     *
     * @param orderPriceEntity
     */
    public void refreshShow(OrderPriceEntity orderPriceEntity) {
        // 运费
        setFreight(orderPriceEntity.fregiht);
        // 礼品卡
        setGiftReduceMoney(orderPriceEntity.giftcard);
        // 金币
        setGoldReduceMoney(orderPriceEntity.gold);
        // 最终支付
        tvTotalValue.setText(orderPriceEntity.total);
        // refreshShow has already written freight, gift card, gold and total into the labels. The
        // savings summary runs before the field is replaced, so it still sees the previous result.
        // The wallet view is updated before initGoldStatus reads it, and promotionDetail then
        // redraws the savings using the new result.
        checkoutValue = orderPriceEntity.total;
        setSaveMoneyTotalBelow(orderPriceEntity.total, mOrderPriceEntity);
        //底部以及总价
        mOrderSubimtView.setData(orderPriceEntity.total);
        mOrderPriceEntity = orderPriceEntity;
        // 初始化
        initGoldStatus();
        Logger.d(OrderMerchandiseFragment.TAG, "最后显示结果=" + orderPriceEntity.toString());
        this.promotionDetail();
    }

    /**
     * 按金额是否大于0选择显示格式
     */
    public String setPriceFormat(String amount) {
        // Amounts above zero use the price_unit_sub format; zero or negative amounts use the plain
        // price_unit format.
        if (BigDecimalUtils.compareTo(amount, "0.0") == 1) {
            return YHDXUtils.getFormatResString(R.string.price_unit_sub, amount);
        } else {
            return YHDXUtils.getFormatResString(R.string.price_unit, amount);
        }
    }

    /**
     * 促销结果
     */
    public void promotionDetail() {
        // The goods-price row shows mTotalMoney with the promotion, new-user and SVIP discounts
        // added back, for example 85 + 10 + 0 + 5 = 100. The SVIP row is visible only for super
        // VIP users.
        tvPromotionValue.setText(setPriceFormat(mPromotionTotal));
        setTvPromotionBelow(mPromotionTotal);
        setTvrlSatifyPromotionBelow(mSatisFyTotal);
        tvNewValue.setText(setPriceFormat(mNewUserTotal));
        setTvNewBelow(mNewUserTotal);
        tvSupreVipValue.setText(setPriceFormat(mSvipDiscount));
        if (BusinessUtils.isSuperVip()) {
            tvSupreVipValue.setVisibility(VISIBLE);
            tvSupreVip.setVisibility(VISIBLE);
        } else {
            tvSupreVipValue.setVisibility(GONE);
            tvSupreVip.setVisibility(GONE);
        }
        // 各种优惠的金额先加上
        mPriceValue = BigDecimalUtils.add(mTotalMoney, mPromotionTotal);
        mPriceValue = BigDecimalUtils.add(mPriceValue, mNewUserTotal);
        mPriceValue = BigDecimalUtils.add(mPriceValue, mSvipDiscount);
        tvPriceValue.setText(YHDXUtils.getFormatResString(R.string.price_unit, mPriceValue));

        // The gold tip receives the coins that can be spent. It is worked out as money against
        // goods plus freight minus full-reduction, then multiplied back by 100.
        String gold2Money = BigDecimalUtils.divs(mTotalGold, "100", 2);
        String gold = GoldUtils.getGoldAmount(BigDecimalUtils.sub(BigDecimalUtils.add(mTotalMoney, mFregiht), mSatisFyTotal), gold2Money);
        viewOrderGoldBar.setTvGoldTips(mTotalGold, BigDecimalUtils.mul(gold, "100", 0));
        setSaveMoneyTotalBelow(checkoutValue, mOrderPriceEntity);
    }

    /**
     * 初始化金币状态
     */
    public void initGoldStatus() {
        // Adding gold is allowed only while at least 1.00 remains to pay.
        if (BigDecimalUtils.compareTo(mOrderSubimtView.getTotal(), "1") >= 0) {
            setGoldOperation(true, true);
        } else {
            setGoldOperation(true, false);
        }
    }


    /**
     * Adds one item. getPrice with true also adds its promotion amount, the adapter's SVIP value
     * for the item is added to mSvipDiscount, and the new goods total is returned. The adapter
     * must be set.
     */
    public String addOption(Product.IntgMerchTypeList list, int num) {
        //加商品
        String price = getPrice(list, true);
        String svip = mSpecificationAdapter.svipPrice(list);
        mSvipDiscount = BigDecimalUtils.add(mSvipDiscount, svip);
        mTotalMoney = BigDecimalUtils.add(mTotalMoney, price);
        return mTotalMoney;
    }

    public String getPrice(Product.IntgMerchTypeList list, boolean b) {
        String price = "0.00";
        // Super VIP users always pay the groupon price. Other users pay the groupon price for
        // promotion items and the VIP price otherwise. Status 7 overrides every case with the VIP
        // price.
        boolean allowBuyMember = BusinessUtils.isUsertypeVip() || BusinessUtils.checkSelectIdentity();
        if (BusinessUtils.isSuperVip()) {
            if (list.isPromotion == 1) {
                price = list.grouponPrice;
            } else {
                price = list.grouponPrice;
            }
        } else if (!allowBuyMember) {
            // 普通情况
            if (list.isPromotion == 1) {
                price = list.grouponPrice;
            } else {
                price = list.vipPrice;
            }
        } else {
            if (list.isPromotion == 1) {
                price = list.grouponPrice;
            } else {
                price = list.vipPrice;
            }
        }
        if (list.status == 7) {
            price = list.vipPrice;
        }

        // Only items with a promotion id change the promotion totals. An empty amount is written
        // back as "0.00", and items whose isNew is "1" go to the new-user total instead of the
        // promotion total.
        if (null != list.promotion && !TextUtils.isEmpty(list.promotion.promotionId)) {
            if (TextUtils.isEmpty(list.promotion.amount)) {
                list.promotion.amount = "0.00";
            }
            //累计促销优惠金额
            if (b) {
                if (TextUtils.equals(list.promotion.isNew, "1")) {
                    mNewUserTotal = BigDecimalUtils.add(mNewUserTotal, list.promotion.amount);
                } else {
                    mPromotionTotal = BigDecimalUtils.add(mPromotionTotal, list.promotion.amount);
                }
            } else {
                if (TextUtils.equals(list.promotion.isNew, "1")) {
                    mNewUserTotal = BigDecimalUtils.sub(mNewUserTotal, list.promotion.amount);
                } else {
                    mPromotionTotal = BigDecimalUtils.sub(mPromotionTotal, list.promotion.amount);
                }
            }
        }
        return price;
    }

    /**
     * Mirror of addOption: subtracts the item's price, its promotion amount and its SVIP value.
     */
    public String reduceOption(Product.IntgMerchTypeList list, int num) {
        //减商品
        String price = getPrice(list, false);
        String svip = mSpecificationAdapter.svipPrice(list);
        mSvipDiscount = BigDecimalUtils.sub(mSvipDiscount, svip);
        mTotalMoney = BigDecimalUtils.sub(mTotalMoney, price);
        return mTotalMoney;
    }


    /**
     * 重置数据
     */
    public void resetData() {
        // Zeroes the money fields and labels. mSvipDiscount, mSatisFyTotal, mFregiht,
        // mDiscountAmount and mTotalGold are left unchanged.
        mCurrentGoldMoney = "0.00";
        mPriceValue = "0.00";
        mTotalMoney = "0.00";
        mDiscountMoney = "0.00";
        mGiftCardMoney = "0.00";
        mNewUserTotal = "0.00";
        mPromotionTotal = "0.00";
        //运费没有显示
        tvFregihtTips.setVisibility(View.INVISIBLE);
        tvFregihtType.setText("");
        tvPromotionValue.setText(YHDXUtils.getFormatResString(R.string.price_unit, "0"));
        tvNewValue.setText(YHDXUtils.getFormatResString(R.string.price_unit, "0"));
        tvSupreVipValue.setText(YHDXUtils.getFormatResString(R.string.price_unit, "0"));
        tvPriceValue.setText(YHDXUtils.getFormatResString(R.string.price_unit, "0"));
        tvFregihtValue.setText(YHDXUtils.getFormatResString(R.string.price_add_unit, "0.00"));
        tvDiscountValue.setText(YHDXUtils.getResString(R.string.order_discount_select_value));
        tvDiscountValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
        tvgiftCardValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
        tvgiftCardValue.setText(YHDXUtils.getResString(R.string.order_giftcard_select));
        tvGoldValue.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, "0"));
        tvDiscountValue.setVisibility(View.VISIBLE);
        ivDiscountIcon.setVisibility(View.GONE);
        llDiscountView.setBackgroundColor(AppContext.getApp().getResources().getColor(R.color.white));
        tvgiftCardValue.setVisibility(View.VISIBLE);

        edGold.setText(String.valueOf(0));
        mOrderSubimtView.setData("0");
        // Clearing the result before the savings call sends setSaveMoneyTotalBelow down its null
        // branch, which counts only gold.
        mOrderPriceEntity = null;
        tvTotalValue.setText("0.0");
        checkoutValue = "0.0";
        setSaveMoneyTotalBelow("0.0", mOrderPriceEntity);

        setTvGoldBelowInfo("0");
        setTvDiscountBelowInfo("0");
        setTvPromotionBelow("0");
        setTvNewBelow("0");
        setTvGiftcardBelowInfo("0");

        // The gold tip keeps the owned coin count but shows 0 as usable.
        viewOrderGoldBar.setTvGoldTips(mTotalGold, "0");
    }

    /**
     * 礼品卡模式处理
     */
    public GiftSelectEntity giftMode(GiftCardMsg msg) {
        // Type 1 means no gift card, type 2 means cards are available but none is chosen, and type
        // 3 means a card is chosen and its totalBalance is used. Types 1 and 2 set the money to
        // "0", and any other type returns an entity with no fields set.
        GiftSelectEntity entity = new GiftSelectEntity();
        switch (msg.typeGiftCard) {
            case 1:
                entity.giftCardMoney = "0.0";
                entity.giftCardIds = "0";
                mGiftCardMoney = "0";
                tvgiftCardValue.setText(YHDXUtils.getResString(R.string.order_giftcard_no));
                tvgiftCardValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
                setTvGiftcardBelowInfo(mGiftCardMoney);
                break;
            case 2:
                entity.giftCardMoney = "0.0";
                entity.giftCardIds = "0";
                mGiftCardMoney = "0";
                tvgiftCardValue.setText(YHDXUtils.getResString(R.string.order_giftcard_select));
                if (null != msg.list && msg.list.size() > 0) {
                    tvGiftCardCount.setText(YHDXUtils.getFormatResString(R.string.order_discount_valid, String.valueOf(msg.list.size())));
                    tvGiftCardCount.setVisibility(View.VISIBLE);
                    tvgiftCardValue.setVisibility(View.VISIBLE);
                } else {
                    tvGiftCardCount.setText(YHDXUtils.getFormatResString(R.string.order_discount_valid, String.valueOf(0)));
                    tvGiftCardCount.setVisibility(View.INVISIBLE);
                    tvgiftCardValue.setVisibility(View.VISIBLE);
                    tvgiftCardValue.setText(YHDXUtils.getResString(R.string.order_giftcard_no));

                }
                tvgiftCardValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
                setTvGiftcardBelowInfo(mGiftCardMoney);
                break;
            case 3:
                // 已选择礼品卡
                entity.giftCardMoney = msg.totalBalance;
                entity.giftCardIds = msg.cardIds;
                mGiftCardMoney = msg.totalBalance;
                tvgiftCardValue.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, entity.giftCardMoney));
                tvgiftCardValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
                // When the message has no list, the value text is replaced by the "no gift card"
                // text, but mGiftCardMoney keeps the balance.
                if (null != msg.list && msg.list.size() > 0) {
                    tvGiftCardCount.setText(YHDXUtils.getFormatResString(R.string.order_discount_valid, String.valueOf(msg.list.size())));
                    tvGiftCardCount.setVisibility(View.VISIBLE);
                    tvgiftCardValue.setVisibility(View.VISIBLE);
                } else {
                    tvGiftCardCount.setText(YHDXUtils.getFormatResString(R.string.order_discount_valid, String.valueOf(0)));
                    tvGiftCardCount.setVisibility(View.INVISIBLE);
                    tvgiftCardValue.setVisibility(View.VISIBLE);
                    tvgiftCardValue.setText(YHDXUtils.getResString(R.string.order_giftcard_no));
                }
                setTvGiftcardBelowInfo(mGiftCardMoney);
                break;

        }

        return entity;
    }

    /**
     * 优惠券模式处理
     */
    public DiscountSelectEntity discountMode(DiscountUtilsMsg msg, DiscountSelectEntity entity) {
        // Reuses the caller's entity, or creates one when null, and keeps it as the selected
        // coupon state. Types 1, 2 and 3 clear the coupon money with different labels, type 4
        // applies a coupon, and type 5 means coupons are available but none is chosen.
        if (null == entity) {
            entity = new DiscountSelectEntity();
        }
        selectedDiscountEntity = entity;
        switch (msg.typeDiscount) {
            // 无优惠卷
            case 3:
                mDiscountMoney = "0.00";
                entity.userCouponId = "";
                tvDiscountValue.setText(YHDXUtils.getResString(R.string.order_discount_empty));
                tvDiscountValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
                llDiscountView.setBackgroundColor(AppContext.getApp().getResources().getColor(R.color.white));
                ivDiscountIcon.setVisibility(View.GONE);
                tvDiscountCount.setVisibility(View.GONE);
                rlDiscountView.setVisibility(GONE);
                setTvDiscountBelowInfo("0");
                break;
            case 1:
                mDiscountMoney = "0.00";
                entity.userCouponId = "";
                tvDiscountValue.setText(YHDXUtils.getResString(R.string.order_discount_select_value));
                tvDiscountValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
                llDiscountView.setBackgroundColor(AppContext.getApp().getResources().getColor(R.color.white));
                ivDiscountIcon.setVisibility(View.GONE);
                tvDiscountCount.setVisibility(View.GONE);
                rlDiscountView.setVisibility(GONE);
                setTvDiscountBelowInfo("0");
                break;
            case 2:
                mDiscountMoney = "0.00";
                entity.userCouponId = "";
                tvDiscountValue.setText(YHDXUtils.getResString(R.string.order_not_uses));
                tvDiscountValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_f23030));
                llDiscountView.setBackgroundColor(AppContext.getApp().getResources().getColor(R.color.white));
                ivDiscountIcon.setVisibility(View.GONE);
                tvDiscountCount.setVisibility(View.GONE);
                rlDiscountView.setVisibility(GONE);
                setTvDiscountBelowInfo("0");
                break;
            // 已选择优惠卷
            case 4:
                // moneyAmount is the value subtracted in calculateTotal(), and discountAmount is
                // the value shown and counted in savings. The coupon is taken from the first list
                // element, so the list must not be empty for type 4.
                mDiscountMoney = msg.moneyAmount;
                mDiscountAmount = msg.discountAmount;
                entity.currentDiscountEntity = msg.list.get(0);
                entity.userCouponId = entity.currentDiscountEntity.usercouponId;
                tvDiscountValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
                ivDiscountIcon.setVisibility(View.VISIBLE);
                tvDiscountCount.setText(YHDXUtils.getFormatResString(R.string.order_discount_valid, msg.countValue));
                tvDiscountCount.setTextColor(AppContext.getApp().getResources().getColor(R.color.white));
                tvDiscountValue.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, mDiscountAmount));
                llDiscountView.setBackgroundColor(AppContext.getApp().getResources().getColor(R.color.color_ff4440));
                setTvDiscountBelowInfo(mDiscountAmount);
                ivDiscountIcon.setVisibility(VISIBLE);
                tvDiscountCount.setVisibility(VISIBLE);
                rlDiscountView.setVisibility(VISIBLE);
                break;
            case 5:
                //有可用优惠券
                mDiscountMoney = "0.00";
                entity.userCouponId = "";
                tvDiscountValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_333333));
                tvDiscountCount.setText(YHDXUtils.getFormatResString(R.string.order_discount_valid, msg.countValue));
                tvDiscountCount.setTextColor(AppContext.getApp().getResources().getColor(R.color.white));
                tvDiscountValue.setTextColor(AppContext.getApp().getResources().getColor(R.color.color_f17575));
                tvDiscountValue.setText(YHDXUtils.getResString(R.string.order_not_use));
                llDiscountView.setBackgroundColor(AppContext.getApp().getResources().getColor(R.color.color_f17575));
                ivDiscountIcon.setVisibility(VISIBLE);
                tvDiscountCount.setVisibility(VISIBLE);
                rlDiscountView.setVisibility(VISIBLE);
                setTvDiscountBelowInfo("0");
                // Clearing the current coupon here makes the next buy-now coupon tap open with no
                // preselection.
                entity.currentDiscountEntity = null;
                break;

        }
        return entity;
    }

    private void setTvDiscountBelowInfo(String amount) {
        // The gold bar receives the coupon amount in every case, and the summary row is visible
        // only for amounts above zero.
        viewOrderGoldBar.setDiscountMoney(amount);
        if (BigDecimalUtils.compareTo(amount, "0") == 1) {
            rlDiscountView.setVisibility(VISIBLE);
            tvDiscountValueBelow.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, amount));
        } else {
            rlDiscountView.setVisibility(View.GONE);
            tvDiscountValueBelow.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, amount));
        }
    }

    private void setTvGiftcardBelowInfo(String amount) {
        // The gold bar receives the gift card amount. The summary row stays hidden in both
        // branches.
        viewOrderGoldBar.setGiftcardMoney(amount);
        if (BigDecimalUtils.compareTo(amount, "0") == 1) {
            rlGiftcardView.setVisibility(View.GONE);
            tvGiftcardBelowValue.setText(YHDXUtils.getFormatResString(R.string.price_reduce_unit, amount));
        } else {
            rlGiftcardView.setVisibility(GONE);
        }
    }

    /**
     * Listener with one callback each for coupon, gift card and gold, each taking its value as a
     * string; it is registered through setOrderEditChange.
     */
    public interface OrderEditChange {
        void discountChange(String money);

        void giftCardChange(String money);

        void goldChange(String gold);
    }

    /**
     * Records the checkbox state and then publishes an OrderGoldCheckMsg carrying it. With or
     * without an adapter, the same message is sent.
     */
    @Override
    public void onGoldStatusChanged(boolean statusChange) {
        isGoldChecked = statusChange;
        if (statusChange) {
            if (null != mSpecificationAdapter) {
                OrderGoldCheckMsg msg = new OrderGoldCheckMsg(true);
                msg.publish();
            } else {
                OrderGoldCheckMsg msg = new OrderGoldCheckMsg(true);
                msg.publish();
            }
        } else {
            OrderGoldCheckMsg msg = new OrderGoldCheckMsg(false);
            msg.publish();
        }
    }

    /**
     * 设置金币选择状态
     */
    public void setGoldCheckedStatus(boolean b) {
        // Forwards the checked state to the gold bar, guarded in case the bar is not bound.
        if (null != viewOrderGoldBar) {
            viewOrderGoldBar.setCheckBoxGold(b);
        }
    }
}
