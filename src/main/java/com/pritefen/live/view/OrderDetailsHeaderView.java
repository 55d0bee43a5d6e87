/*
 * Fills the header of an order detail screen: status icon and text, a countdown value, delivery
 * address, ID-card check, logistics slider, a cancel-order button and a receipt link. The
 * constructors inflate one layout into this view and bind its widgets. The host then calls
 * setFrom, setPresenter and setOrderStatus, plus setAddress, setExpresses and the others as data
 * arrives. The fields from and buyerid steer both the receipt link and address masking, so setFrom
 * has to run before setOrderStatus and setAddress. The orderId stored by setOrderStatus is what a
 * confirmed cancel dialog sends to the presenter through clickRight.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.protocol.entity.resp.ResePackagesEntity;
import com.pritefen.live.protocol.entity.resp.RespAddressListEntity;
import com.pritefen.live.protocol.entity.resp.RespPayOrderDetailEntity;
import com.pritefen.live.ui.dialog.CancelOrderDialog;
import com.pritefen.live.ui.order.OrderContract;
import com.pritefen.live.ui.order.OrderDetailsActivity;
import com.pritefen.live.ui.order.OrderPagecksSliderView;
import com.pritefen.live.ui.order.OrderReceiptActivity;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

/**
 * Serves as the cancel dialog's callback, so the dialog's button presses land in clickLeft and
 * clickRight below.
 */
public class OrderDetailsHeaderView extends LinearLayout implements CancelOrderDialog.CancelOrderCallBack {
    @BindView(R.id.ivStatus)
    ImageView ivStatus;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvTimeValue)
    TextView tvTimeValue;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.common_head_left_lay)
    FrameLayout common_head_left_lay;

    @BindView(R.id.tvType)
    TextView mTvType;

    @BindView(R.id.tvProvince)
    TextView mTvProvince;

    @BindView(R.id.tvArea)
    TextView mTvArea;

    @BindView(R.id.tvDistrict)
    TextView mTvDistrict;
    @BindView(R.id.rlLogistics)
    OrderPagecksSliderView rlLogistics;
    @BindView(R.id.iv_back_img)
    ImageView ivBackImg;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.verificationview)
    IdentityCardVerificationView verificationview;
    @BindView(R.id.tvCancelOrder)
    TextView tvCancelOrder;
    @BindView(R.id.receipt)
    TextView receipt;

    /**
     * The context given to a constructor; the back button casts it to Activity, and clickRight
     * checks whether it is an OrderDetailsActivity.
     */
    private Context mContext;

    /**
     * Holds the last non-empty list passed to setExpresses; a later null or empty call does not
     * clear it.
     */
    private List<ResePackagesEntity.Expresses> expresses;

    /**
     * Built lazily on the first cancel tap and reused for later taps.
     */
    private CancelOrderDialog mCancelOrderDialog;
    /**
     * May stay null; then a confirmed cancel only flags the activity and sends no revoke request.
     */
    private OrderContract.Presenter mPresenter;

    /**
     * Taken from the order in setOrderStatus and null until then; clickRight sends it to the
     * presenter.
     */
    private String orderId;

    /**
     * Both are read with TextUtils.equals, so nulls compare without throwing; from equal to
     * "receipt" turns on the receipt link and the address masking.
     */
    private String from, buyerid;

    public void setPresenter(OrderContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    public OrderDetailsHeaderView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public OrderDetailsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public void setFrom(String from, String buyerid) {
        this.from = from;
        this.buyerid = buyerid;
    }

    /**
     * Inflating with this as the root attaches the layout to this view, and binding must come
     * before any widget field is used. The back button finishes the host, which throws
     * ClassCastException if the context is not an Activity.
     */
    private void initView() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.order_details_header, this);
        ButterKnife.bind(this, view);
        common_head_left_lay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
    }

    public void setOrderCacnel(int visibility) {
        tvCancelOrder.setVisibility(visibility);
    }

    public void setOrderCacnelClick(View.OnClickListener listener) {
        tvCancelOrder.setOnClickListener(listener);
    }

    /**
     * Also makes the value visible, since it may start hidden; only tvTimeValue is shown here, not
     * its tvTime label.
     */
    public void setTime(String time) {
        if (tvTimeValue.getVisibility() != View.VISIBLE) {
            tvTimeValue.setVisibility(View.VISIBLE);
        }
        tvTimeValue.setText(time);
    }

    /**
     * Switches the header to a completed look: it hides rlLayout and sets the back image to 120dp
     * converted to pixels. It reuses the image's existing RelativeLayout params, so the image must
     * sit inside a RelativeLayout or the cast throws.
     */
    public void setPayOrderType() {
        rlLayout.setVisibility(View.GONE);
        tvStatus.setText("交易完成");
        ivStatus.setImageResource(R.drawable.my_order_un_evaluation);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBackImg.getLayoutParams();
        layoutParams.height = YHDXUtils.dip2px(120);
        ivBackImg.setLayoutParams(layoutParams);
    }

    /**
     * Branches are tried top to bottom and the first match wins; statuses 3 and 4 give the same
     * text. A combination with no branch, such as orderStatus 5 with deliveryStatus 6, leaves the
     * icon and text as they were. Only the first branch shows the time row and wires the cancel
     * button.
     */
    public void setOrderStatus(final RespPayOrderDetailEntity.Entity.OrderInfoBean orderInfoBean) {
        orderId = orderInfoBean.orderId;
        /**
         * 判断订单状态
         */
        //待付款
        if (orderInfoBean.orderStatus == 1 && orderInfoBean.deliveryStatus == 4) {
            ivStatus.setImageResource(R.drawable.my_order_un_pay);
            tvStatus.setText(R.string.order_wait_for_payment);
            tvTime.setVisibility(View.VISIBLE);
            tvTimeValue.setVisibility(View.VISIBLE);
            setOrderCacnel(View.VISIBLE);
            setOrderCacnelClick(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One dialog per view; the isShowing check keeps repeated taps from opening it
                    // twice.
                    if (mCancelOrderDialog == null) {
                        mCancelOrderDialog = new CancelOrderDialog(mContext);
                    }
                    if (!mCancelOrderDialog.isShowing()) {
                        mCancelOrderDialog.dialogShow(OrderDetailsHeaderView.this);
                    }
                    // Resets orderId to this bean's id at tap time, in case a later setOrderStatus
                    // call changed it.
                    orderId = orderInfoBean.orderId;
                }
            });
        } else if (orderInfoBean.orderStatus == 1 && orderInfoBean.deliveryStatus != 4) {
            ivStatus.setImageResource(R.drawable.my_order_un_receive);
            tvStatus.setText(R.string.order_wait_for_receive);
        } else if (orderInfoBean.orderStatus == 2) {
            ivStatus.setImageResource(R.drawable.my_order_un_evaluation);
            tvStatus.setText(R.string.order_wait_for_evaluates);
        } else if (orderInfoBean.orderStatus == 3) {
            ivStatus.setImageResource(R.drawable.my_order_un_evaluation);
            tvStatus.setText(R.string.order_cancel_complete);
        } else if (orderInfoBean.orderStatus == 4) {
            ivStatus.setImageResource(R.drawable.my_order_un_evaluation);
            tvStatus.setText(R.string.order_cancel_complete);
        } else if (orderInfoBean.orderStatus == 5 && orderInfoBean.deliveryStatus == 4) {
            ivStatus.setImageResource(R.drawable.my_order_un_send);
            tvStatus.setText(R.string.order_wait_for_send);
        }else if (orderInfoBean.orderStatus == 6) {
            ivStatus.setImageResource(R.drawable.my_order_un_receive);
            tvStatus.setText(R.string.order_checking);
        }else if (orderInfoBean.orderStatus == 5 && orderInfoBean.deliveryStatus == 5) {
            ivStatus.setImageResource(R.drawable.my_order_un_receive);
            tvStatus.setText(R.string.order_wait_for_receive);
        }


        // The link shows when the screen came from a receipt path or the current user is the
        // buyer. buyerid is compared with the user id turned into a string, so buyerid "42"
        // matches userid 42. INVISIBLE rather than GONE keeps the link's space in the layout.
        if (TextUtils.equals("receipt", from) || TextUtils.equals(buyerid, "" + LoginEngine.getUser().userid)) {
            receipt.setVisibility(VISIBLE);
            receipt.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderReceiptActivity.gotoActivity(AppContext.getApp(), orderId);
                }
            });
        } else {
            receipt.setVisibility(INVISIBLE);
        }
    }

    /**
     * Shows the check only when a card number is present; an empty card leaves visibility
     * untouched, so a view shown once is not hidden again.
     */
    public void setIdentity(String name, String card) {
        if (!TextUtils.isEmpty(card)) {
            verificationview.setVisibility(VISIBLE);
            verificationview.enabled(name, card);
        }
    }

    /**
     * In receipt mode personal data is masked. A two-character name "AB" becomes "A*", any other
     * non-empty length keeps its first character plus "**", and an empty name shows nothing. The
     * phone keeps its first three characters and everything from index 9, so "12345678901" shows
     * "123*******01"; tel needs at least 9 characters or substring throws. Otherwise every field
     * shows unmasked.
     */
    public void setAddress(final RespAddressListEntity.AddressEntity to) {
        mTvType.setText(to.type);
        mTvProvince.setText(to.province);
        mTvArea.setText(to.city);
        mTvDistrict.setText(to.district);

        if (TextUtils.equals("receipt", from)) {
            if (!TextUtils.isEmpty(to.idName)) {
                String name = to.idName.substring(0, 1);
                if (to.idName.length() == 2) {
                    name = name.concat("*");
                } else {
                    name = name.concat("**");
                }
                tvName.setText(name);
            } else {
                tvName.setText("");
            }
            tvPhone.setText(to.tel.substring(0, 3).concat("*******").concat(to.tel.substring(9)));

            tvAddress.setText("********");
        } else {
            tvName.setText(to.idName);
            tvPhone.setText(to.tel);
            tvAddress.setText(to.addressDetailed);
        }
    }

    public IdentityCardVerificationView getIdentityCardVerificationView() {
        return verificationview;
    }

    /**
     * Null or empty input hides the slider; otherwise the list and thumbnail URL go to the slider
     * and it is shown.
     */
    public void setExpresses(List<ResePackagesEntity.Expresses> expresses, String thumbnailUrl) {
        if (expresses != null && expresses.size() > 0) {
            this.expresses = expresses;
            rlLogistics.setVisibility(VISIBLE);
            rlLogistics.setData(expresses, thumbnailUrl);
        } else {
            rlLogistics.setVisibility(GONE);
        }
    }

    /**
     * Forwards lifecycle calls only while the slider is shown, so a hidden slider gets neither
     * onResume nor onPause.
     */
    public void onResume() {
        if (rlLogistics.getVisibility() == VISIBLE) {
            rlLogistics.onResume();
        }
    }

    public void onPause() {
        if (rlLogistics.getVisibility() == VISIBLE) {
            rlLogistics.onPause();
        }
    }

    /**
     * 弹出框确认
     */
    @Override
    public void clickRight() {
        // Marks the host activity as having cancelled the order before the revoke request is sent
        // with an empty second argument. Hosts of any other type are not flagged.
        if (mContext != null && mContext instanceof OrderDetailsActivity) {
            ((OrderDetailsActivity) mContext).setCancleOrder(true);
        }
        if (mPresenter != null) {
            mPresenter.revokeorder(orderId, "");
        }
    }

    /**
     * 取消
     */
    @Override
    public void clickLeft() {

    }
}
