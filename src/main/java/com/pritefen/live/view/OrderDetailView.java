/*
 * Renders one order's payment summary: price, payment method, freight, each discount and their
 * sum, taxes, final cost, order number and time, and a status row with an action button. Both
 * constructors inflate the layout into this view and bind the fields. setEntity fills the rows and
 * calls isShowFavorable, which shows each positive discount and adds it to mDiscountAmountAll
 * through isValidValue, then calls setOrderStatus. setFrom must come before setEntity to affect
 * the status row, and setIsVipUserMerchandise after it, because setOrderStatus can make that row
 * visible again.
 */
package com.pritefen.live.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.YHDXUtils;

public class OrderDetailView extends LinearLayout {

    private Context mContext;

    @BindView(R.id.rlStatus)
    RelativeLayout rlStatus;

    @BindView(R.id.tvNewValue)
     TextView tvNewValue;
    @BindView(R.id.tvNew)
    TextView tvNew;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvDiscountValue)
    TextView tvDiscountValue;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.btnStatus)
    TextView btnStatus;
    @BindView(R.id.lineStatus)
    View mlineStatus;

    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvOrderTime)
    TextView tvOrderTime;
    @BindView(R.id.tvOrderNumCopy)
    TextView mOrderNumCopy;

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvPriceValue)
    TextView tvPriceValue;

    @BindView(R.id.balancePayLine)
    View mBalancePayLine;
    @BindView(R.id.balancePayLayout)
    ConstraintLayout mBalancePayLayout;
    @BindView(R.id.tvBalancePayValue)
    TextView mBalancePayValue;

    @BindView(R.id.tvFreight)
    TextView tvFreight;
    @BindView(R.id.tvFreightType)
    TextView tvFreightType;
    @BindView(R.id.tvFreightValue)
    TextView tvFreightValue;

    @BindView(R.id.tvTaxes)
    TextView mTaxes;
    @BindView(R.id.tvTaxesValue)
    TextView mTaxesValue;

    @BindView(R.id.rlPromotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.tvPromotion)
    TextView tvPromotion;
    @BindView(R.id.tvPromotionPrice)
    TextView tvPromotionPrice;
    @BindView(R.id.tvPromotionValue)
    TextView tvPromotionValue;

    @BindView(R.id.tvgiftCardValue)
    TextView tvgiftCardValue;

    @BindView(R.id.tvGiftCard)
    TextView tvGiftCard;

    @BindView(R.id.tvGoldValue)
    TextView tvGoldValue;

    @BindView(R.id.tvGold)
    TextView tvGold;

    @BindView(R.id.tvSupreVipValue)
    TextView tvSupreVipValue;

    @BindView(R.id.tvSupreVip)
    TextView tvSupreVip;

    @BindView(R.id.tvFullRefund)
    TextView tvFullRefund;
    @BindView(R.id.tvFullRefundValue)
    TextView tvFullRefundValue;

    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvTotalUnit)
    TextView tvTotalUnit;
    @BindView(R.id.tvTotalValue)
    TextView tvTotalValue;

    @BindView(R.id.tvOrderPay)
    TextView tvOrderPay;

    @BindView(R.id.discountAmountTopLine)
    View mDiscountAmountTopLine;
    @BindView(R.id.discountAmountLayout)
    ConstraintLayout mDiscountAmountLayout;
    @BindView(R.id.tvDiscountAmount)
    TextView mDiscountAmount;

    /**
     * The click listeners read this field when btnStatus is clicked, not when they are set, so a
     * callback set after setEntity still gets clicks; while it is null a click does nothing.
     */
    private OrderStatusCallback mOrderStatusCallback;

    /**
     * Only the value "receipt" has an effect: setOrderStatus then hides the status row for
     * orderStatus 5 with deliveryStatus 4. It is read inside setOrderStatus, so it must be set
     * before setEntity.
     */
    private String from;

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Receives orderInfoBean.orderStatus from the btnStatus listener that setOrderStatus
     * installed, so the value is 3, 4 or 5.
     */
    public interface OrderStatusCallback{
        void orderStatusCallback(int status);
    }

    /**
     * Running sum of every amount isValidValue accepts, shown as the total discount row. It is
     * reset at the start of isShowFavorable.
     */
    private Double mDiscountAmountAll = 0.0d;

    /**
     * mContext is assigned before initView because initView gets the inflater through it.
     */
    public OrderDetailView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public OrderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_order_detail_bar, this);
        ButterKnife.bind(this, view);
    }

    public void setOrderStatusCallback(OrderStatusCallback callback){
        this.mOrderStatusCallback = callback;
    }

    /**
     * Fills every row from one order. Any exception here, such as a non-numeric amount or a null
     * orderInfoBean, is logged by the catch. The rows filled before it
     * keep their values.
     */
    public void setEntity(RespPayOrderDetailEntity.Entity.PayHistoryBean payHistoryBean, final RespPayOrderDetailEntity.Entity.OrderInfoBean orderInfoBean){
        try {
            if (payHistoryBean != null){
                // The price row is only updated when a payment record exists; a payType of "bc"
                // picks the order_paysbc label and anything else, null included, picks order_pays.
                tvPriceValue.setText(YHDXUtils.getFormatResString(R.string.price_unit,orderInfoBean.amount));
                if (TextUtils.equals(payHistoryBean.payType, "bc")){
                    tvOrderPay.setText(YHDXUtils.getResString(R.string.order_paysbc));
                }else {
                    tvOrderPay.setText(YHDXUtils.getResString(R.string.order_pays));
                }
            }else {
                tvOrderPay.setText(YHDXUtils.getResString(R.string.order_pays));
            }
            if (orderInfoBean != null){
                // The anonymous listener captures the final orderInfoBean, so it reads orderId at
                // click time; an empty id shows a toast and copies nothing.
                mOrderNumCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(orderInfoBean.orderId)){
                            ToastUtils.showToast("订单编号为空！");
                            return;
                        }
                        copyOrderNum(orderInfoBean.orderId);
                        ToastUtils.showToast("订单编号已复制");
                    }
                });
                // Empty amounts are written back as "0" into the caller's bean, so later parsing
                // and getTwoDecimal get a number; a gold of "0" then fails isValidValue and hides
                // the gold row.
                if (TextUtils.isEmpty(orderInfoBean.giftCardMoney)){
                    orderInfoBean.giftCardMoney = "0";
                }
                if (TextUtils.isEmpty(orderInfoBean.gold)){
                    orderInfoBean.gold = "0";
                }
                if (TextUtils.isEmpty(orderInfoBean.expressFee)){
                    orderInfoBean.expressFee = "0";
                }
                // A result of 1 means promotionFee is greater than "0.00"; the label then gets its
                // text and is set to GONE.
                if(BigDecimalUtils.compareTo(orderInfoBean.promotionFee, "0.00") == 1){
                    tvPromotionPrice.setText(YHDXUtils.getResString(R.string.price_promotion));
                    tvPromotionPrice.setVisibility(GONE);
                }
                // This freight text is replaced at the freeShippingType check when that type is
                // "0".
                tvFreightValue.setText(YHDXUtils.getFormatResString(R.string.price_unit_common_plus,YHDXUtils.getTwoDecimal(orderInfoBean.expressFee)));
                //礼品卡是否显示
                if (!TextUtils.isEmpty(orderInfoBean.giftCardMoney) && Double.parseDouble(orderInfoBean.giftCardMoney) > 0) {
                    tvGiftCard.setVisibility(VISIBLE);
                    tvgiftCardValue.setVisibility(VISIBLE);
                    tvgiftCardValue.setText(YHDXUtils.getFormatResString(R.string.price_unit_common_reduce, YHDXUtils.getTwoDecimal(orderInfoBean.giftCardMoney)));
                } else {
                    // With no gift card row, all four margins of the freight label, type and value
                    // are set to zero; no branch here sets them back.
                    tvGiftCard.setVisibility(GONE);
                    tvgiftCardValue.setVisibility(GONE);
                    updatePadding(tvFreight);
                    updatePadding(tvFreightType);
                    updatePadding(tvFreightValue);
                }
                //使用余额显示设置
                if (orderInfoBean.isBalancePayment == 1) {
                    // Only isBalancePayment equal to 1 shows the balance row, with balanceOffer as
                    // a deduction; any other value hides it.
                    mBalancePayLayout.setVisibility(VISIBLE);
                    mBalancePayLine.setVisibility(VISIBLE);
                    mBalancePayValue.setText(YHDXUtils.getFormatResString(R.string.price_unit_common_reduce,YHDXUtils.getTwoDecimal(orderInfoBean.balanceOffer)));

                } else {
                    mBalancePayLayout.setVisibility(GONE);
                    mBalancePayLine.setVisibility(GONE);
                }
                //满减
                isShowFavorable(orderInfoBean);
                // 商品包邮类型
                if (TextUtils.equals(orderInfoBean.freeShippingType, "-1")) {
                    // "-1" hides the type label but keeps its space (INVISIBLE); "0" replaces the
                    // freight amount with the full-free text; any other value, null included,
                    // shows the label next to the amount.
                    tvFreightType.setVisibility(INVISIBLE);
                } else if (TextUtils.equals(orderInfoBean.freeShippingType, "0")) {
                    tvFreightValue.setText(YHDXUtils.getResString(R.string.order_total_fulls_type));
                    tvFreightType.setVisibility(VISIBLE);
                } else {
                    tvFreightType.setVisibility(VISIBLE);
                }
                tvOrderNumber.setText(orderInfoBean.orderId);
                tvOrderTime.setText(orderInfoBean.orderDateline);
            }
            // Runs even when orderInfoBean is null; its first field read then throws, the catch
            // logs it, and the status row keeps its earlier state.
            setOrderStatus(orderInfoBean);
        }catch (Exception e){
            Logger.exception(e);
        }
    }

    /**
     * Assumes the view's parent is a ConstraintLayout; otherwise the cast throws and setEntity
     * stops in its catch.
     */
    private void updatePadding(TextView padding) {
        ConstraintLayout.LayoutParams rlp = (ConstraintLayout.LayoutParams) padding.getLayoutParams();
        rlp.setMargins(0, 0, 0, 0);
        padding.setLayoutParams(rlp);
    }

    /**
     * Each discount row is shown when isValidValue accepts its amount, and every accepted amount
     * is added to mDiscountAmountAll, which then drives the total discount row. Example: saleOffer
     * "10", couponMoney "5.5" and gold "0" give a sum of 15.5, so the total row shows
     * getTwoDecimal("15.5") as a deduction.
     */
    private void isShowFavorable(RespPayOrderDetailEntity.Entity.OrderInfoBean orderInfoBean) {
        if (orderInfoBean == null) return;
        // The field survives between calls, so without this reset a second order's total would
        // include the first order's discounts.
        mDiscountAmountAll = 0.0d;
        // Because of the short-circuit, isValidValue runs only for super VIP users, so
        // exclusiveMemberOffer is added to the sum only for them.
        if (BusinessUtils.isSuperVip() && isValidValue(orderInfoBean.exclusiveMemberOffer)){
            tvSupreVipValue.setVisibility(VISIBLE);
            tvSupreVip.setVisibility(VISIBLE);
            tvSupreVipValue.setText(YHDXUtils.getFormatResString(R.string.price_unit_common_reduce, YHDXUtils.getTwoDecimal(orderInfoBean.exclusiveMemberOffer) ));
        } else {
            tvSupreVipValue.setVisibility(GONE);
            tvSupreVip.setVisibility(GONE);
        }
        if (isValidValue(orderInfoBean.newComers)){
            tvNew.setVisibility(VISIBLE);
            tvNewValue.setVisibility(VISIBLE);
            tvNewValue.setText(YHDXUtils.getFormatResString(R.string.price_unit_common_reduce, YHDXUtils.getTwoDecimal(orderInfoBean.newComers) ));
        } else {
            tvNew.setVisibility(GONE);
            tvNewValue.setVisibility(GONE);
        }
        if (isValidValue(orderInfoBean.saleOffer)){
            tvPromotion.setVisibility(VISIBLE);
            tvPromotionValue.setVisibility(VISIBLE);
            tvPromotionValue.setText(YHDXUtils.getFormatResString(R.string.price_unit_common_reduce, YHDXUtils.getTwoDecimal(orderInfoBean.saleOffer) ));
        } else {
            tvPromotion.setVisibility(GONE);
            tvPromotionValue.setVisibility(GONE);
        }
        if (isValidValue(orderInfoBean.couponMoney)){
            tvDiscountValue.setVisibility(VISIBLE);
            tvDiscount.setVisibility(VISIBLE);
            tvDiscountValue.setText(YHDXUtils.getFormatResString(R.string.price_unit_common_reduce, YHDXUtils.getTwoDecimal(orderInfoBean.couponMoney) ));
        } else {
            tvDiscountValue.setVisibility(GONE);
            tvDiscount.setVisibility(GONE);
        }
        if (isValidValue(orderInfoBean.gold)){
            tvGoldValue.setVisibility(VISIBLE);
            tvGold.setVisibility(VISIBLE);
            tvGoldValue.setText(YHDXUtils.getFormatResString(R.string.price_unit_common_reduce, YHDXUtils.getTwoDecimal(orderInfoBean.gold) ));
        } else {
            tvGoldValue.setVisibility(GONE);
            tvGold.setVisibility(GONE);
        }
        //跨境税费
        if (orderInfoBean.foreignTag == 1) {
            mTaxes.setVisibility(VISIBLE);
            mTaxesValue.setVisibility(VISIBLE);
            mTaxesValue.setText(YHDXUtils.getFormatResString(R.string.price_unit_common_plus,YHDXUtils.getTwoDecimal(orderInfoBean.taxfee)));
        } else {
            mTaxes.setVisibility(GONE);
            mTaxesValue.setVisibility(GONE);
        }

        if (isValidValue(orderInfoBean.disCountFee)) {
            tvFullRefund.setVisibility(VISIBLE);
            tvFullRefundValue.setVisibility(VISIBLE);
            tvFullRefundValue.setText(YHDXUtils.getFormatResString(R.string.price_unit_common_reduce, YHDXUtils.getTwoDecimal(orderInfoBean.disCountFee)));
        } else {
            tvFullRefund.setVisibility(GONE);
            tvFullRefundValue.setVisibility(GONE);
        }

        // A sum of zero, meaning no amount was accepted, hides the total discount row and its top
        // line.
        if (mDiscountAmountAll <= 0) {
            mDiscountAmountLayout.setVisibility(GONE);
            mDiscountAmountTopLine.setVisibility(GONE);
        } else {
            mDiscountAmountLayout.setVisibility(VISIBLE);
            mDiscountAmountTopLine.setVisibility(VISIBLE);
            mDiscountAmount.setText(YHDXUtils.getFormatResString(R.string.price_unit_common_reduce, YHDXUtils.getTwoDecimal("" + mDiscountAmountAll) ));
        }

        // The part from the last "." to the end is drawn at 14dp. Example: "128.50" gives index 3
        // and length 6, so ".50" is resized. With no "." the index is -1 and no part is resized.
        int index = orderInfoBean.finalCost.lastIndexOf(".");
        int length = orderInfoBean.finalCost.length();

        // A null finalCost throws at lastIndexOf above, leaving tvTotalValue unchanged;
        // setEntity's catch logs it and setOrderStatus is then skipped.
        SpannableStringBuilder builder = new SpannableStringBuilder(orderInfoBean.finalCost);
        // The second argument true makes 14 a dp value, not pixels.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(14,true);
        if (index >= 0) {
            builder.setSpan(sizeSpan,index,length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        tvTotalValue.setText(builder);
    }

    /**
     * Returns true only for a non-empty value above zero, and as a side effect adds it to
     * mDiscountAmountAll, so checking one amount twice counts it twice. Null or empty gives false;
     * zero or a negative number gives false with nothing added; non-numeric text throws
     * NumberFormatException, which setEntity's catch logs. Example: "3.20" adds 3.2 and returns
     * true.
     */
    private boolean isValidValue(String value) {
        if (!TextUtils.isEmpty(value) && Double.valueOf(value) > 0) {
            mDiscountAmountAll += Double.valueOf(value);
            return true;
        }
        return false;
    }

    /**
     * 复制订单编号
     * @param orderNum
     */
    private void copyOrderNum(String orderNum) {
        //获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        //创建剪贴板数据
        ClipData clip = ClipData.newPlainText("Label", orderNum);
        //讲数据设置进剪贴板
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Branches are tested in order and only the first match runs: status 1, 2, and 5 with delivery
     * 5 hide the row; 3 shows the cancel-complete text and a refund-progress button; 4 and 6 show
     * text with the button hidden; 5 with delivery 4 shows a cancel button unless from is
     * "receipt". Other combinations leave rlStatus and btnStatus as they were. A null
     * orderInfoBean throws at the first read.
     */
    public void setOrderStatus(final RespPayOrderDetailEntity.Entity.OrderInfoBean orderInfoBean){
        if (orderInfoBean.orderStatus == 1 && orderInfoBean.deliveryStatus == 4){//支付成功退款
            rlStatus.setVisibility(View.GONE);
        }else if (orderInfoBean.orderStatus == 1 && orderInfoBean.deliveryStatus != 4){//已支付未发货 退款 退款中 退款完成
            rlStatus.setVisibility(View.GONE);
        }else if (orderInfoBean.orderStatus == 2){//待支付
            rlStatus.setVisibility(View.GONE);

        }else if (orderInfoBean.orderStatus == 3){//待支付退款 退款成功 取消订单
            tvStatus.setText(YHDXUtils.getResString(R.string.order_cancel_complete));
            btnStatus.setText(YHDXUtils.getResString(R.string.order_refund_progress));
            rlStatus.setVisibility(View.VISIBLE);
            // Each listener replaces the one set by an earlier call, so only the latest order's
            // status is reported.
            btnStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrderStatusCallback != null){
                        mOrderStatusCallback.orderStatusCallback(orderInfoBean.orderStatus);
                    }
                }
            });
        }else if (orderInfoBean.orderStatus == 4){//退款失败 可以进行线下退款
            tvStatus.setText(YHDXUtils.getResString(R.string.order_cancel_complete));
            btnStatus.setText(YHDXUtils.getResString(R.string.order_refund_progress));
            btnStatus.setVisibility(View.GONE);
            rlStatus.setVisibility(View.VISIBLE);
            btnStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrderStatusCallback != null){
                        mOrderStatusCallback.orderStatusCallback(orderInfoBean.orderStatus);
                    }
                }
            });

        }else if (orderInfoBean.orderStatus == 5 && orderInfoBean.deliveryStatus == 4){//待发货  支付成功 取消订单
            tvStatus.setText("");
            btnStatus.setText(YHDXUtils.getResString(R.string.order_cancel));
            rlStatus.setVisibility(View.VISIBLE);
            btnStatus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOrderStatusCallback != null){
                        mOrderStatusCallback.orderStatusCallback(orderInfoBean.orderStatus);
                    }
                }
            });
            // Checked after the VISIBLE above, so "receipt" wins and the row ends hidden.
            if (TextUtils.equals(from, "receipt")){
                rlStatus.setVisibility(View.GONE);
            }
        }else if (orderInfoBean.orderStatus == 6 ){//待审核 支付成功 取消订单
            tvStatus.setText(YHDXUtils.getResString(R.string.order_checking));
            btnStatus.setText(YHDXUtils.getResString(R.string.order_refund_progress));
            btnStatus.setVisibility(View.GONE);
            rlStatus.setVisibility(View.VISIBLE);
        }else if (orderInfoBean.orderStatus == 5 && orderInfoBean.deliveryStatus == 5){//已发货
            rlStatus.setVisibility(View.GONE);
        }

        // Applied after every branch and hides only the button; the row and its text can still
        // show.
        if (BusinessUtils.checkisVipUserMerchandiseJob(orderInfoBean.payOrderType)){
            btnStatus.setVisibility(View.GONE);
        }
    }

    /**
     * 当为心选计划时，不显示退款按钮
     * @param sellerUID
     */
    public void setIsVipUserMerchandise(String sellerUID) {
        // Hides the whole row, not only the button; a later setEntity or setOrderStatus can show
        // it again, so this must be called after them.
        if(BusinessUtils.checkisVipUserMerchandise(sellerUID)){
            rlStatus.setVisibility(View.GONE);
        }
    }
}
