/*
 * Shows an order's details as a ListView with an OrderDetailsHeaderView above the rows and an
 * OrderDetailView below them, and runs a seconds countdown shown in the header. Construction
 * inflates the layout, binds the list, then builds the header, footer and an adapter created
 * without data. setCountDownStyle starts one CountDownTimer that calls back into the same method
 * each second, so the header text and the timer share the mOrderCountDownTimer field.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.ui.order.adapter.OrderDetailsAdapter;
import com.pritefen.live.utils.DateUtils;
import com.pritefen.live.utils.YHDXUtils;

public class OrderDetailsListView extends LinearLayout implements OrderDetailView.OrderStatusCallback {

    @BindView(R.id.list)
    ListView mPagingListView;
    private OrderDetailsAdapter mOrderDetailsAdapter;

    private Context mContext;

    private OrderDetailsHeaderView mOrderDetailsHeaderView;

    private IdentityCardVerificationView mIdentityCardVerificationView;

    private OrderDetailView mOrderDetailView;

    public OrderDetailsListView(Context context) {
        this(context,null);
    }

    public OrderDetailsListView(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.mContext = context;
        initView();
    }

    public OrderDetailsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }


    private void initView() {
        // Inflating with this as root attaches the layout to this LinearLayout; binding must
        // follow so mPagingListView is set before init() uses it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_orderdetailslist_layout,this);
        ButterKnife.bind(this,view);
        init();
    }

    private void init() {
        mPagingListView.setDivider(null);
        mOrderDetailsHeaderView = new OrderDetailsHeaderView(mContext);
        mIdentityCardVerificationView = mOrderDetailsHeaderView.getIdentityCardVerificationView();
        mOrderDetailView = new OrderDetailView(mContext);
        mOrderDetailsAdapter = new OrderDetailsAdapter(mContext, null, "", 0, "");
        mPagingListView.setAdapter(mOrderDetailsAdapter);
        mPagingListView.setDividerHeight(YHDXUtils.dip2px(10));
        mPagingListView.addHeaderView(mOrderDetailsHeaderView);
        mPagingListView.addFooterView(mOrderDetailView);
    }


    /**
     * Non-null only while a countdown runs; the null check in setCountDownStyle stops later calls,
     * including those from onTick, from starting a second timer.
     */
    protected CountDownTimer mOrderCountDownTimer;

    /**
     * orderTime is a count of seconds as decimal text, which Long.valueOf needs; each call redraws
     * the header, and the first call with time left also starts a 1-second timer, e.g. "90" gives
     * 90000 ms.
     */
    public void setCountDownStyle(String orderTime) {
        String time = DateUtils.countdownTime(orderTime);
        if (TextUtils.equals("00:00",time)) {
            if (mOrderCountDownTimer != null) {
                mOrderCountDownTimer.cancel();
                mOrderCountDownTimer = null;
            }
        } else {
            mOrderDetailsHeaderView.setTime(time);
            if (mOrderCountDownTimer == null) {
                long millisInFuture = Long.valueOf(orderTime) * 1000;
                mOrderCountDownTimer = new CountDownTimer(millisInFuture, 1000) {
                    // Turns the remaining milliseconds back into whole seconds, e.g. 89400 ms
                    // gives "89", and reuses setCountDownStyle to redraw the header or stop at
                    // "00:00".
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long millisInFuture = millisUntilFinished / 1000;
                        setCountDownStyle(String.valueOf(millisInFuture));
                    }

                    // Finishing clears mOrderCountDownTimer, as does a tick that yields "00:00".
                    @Override
                    public void onFinish() {
                        mOrderCountDownTimer = null;
                    }
                };
                mOrderCountDownTimer.start();
            }
        }
    }


    @Override
    public void orderStatusCallback(int orderStatus) {

    }
}
