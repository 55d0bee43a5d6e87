/*
 * Shows one package of an order. The constructor inflates the layout into this vertical
 * LinearLayout and caches the three views, then setData fills them from an ExpressEntity. Each
 * setData call rebuilds the sub-order rows from scratch, adding one SelectorMerchItemView per
 * SubOrder. It also sets up a click on the whole view that opens the logistics screen, but only
 * when the package has an expressId. The same view can be reused for another package by calling
 * setData again, because the rows and the click state are reset each time.
 */
package com.pritefen.live.view.productdetailview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespSelectorOrderDetailsEntity;
import com.pritefen.live.ui.logistics.LogisticsActivity;
import com.pritefen.live.view.SelectorMerchItemView;

/**
 * 精选订单详情中的一个包裹：发货状态、每个子订单一行SelectorMerchItemView，点击查看该包裹的物流。
 */
public class SelectorDetailsItemView extends LinearLayout {

    /**
     * Used to create the row views and for the Activity check in the click handler; a tap only
     * navigates when the view was built with an Activity context.
     */
    private Context mContext;
    private TextView tvDeliveryStatus;
    private TextView tvLogistics;
    private LinearLayout llSuborders;

    public SelectorDetailsItemView(Context context) {
        this(context, null);
    }

    public SelectorDetailsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectorDetailsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's children directly to this view, so
        // findViewById on the returned view searches this view's subtree.
        View view = LayoutInflater.from(context).inflate(R.layout.view_selector_details_item, this);
        tvDeliveryStatus = (TextView) view.findViewById(R.id.tv_delivery_status);
        tvLogistics = (TextView) view.findViewById(R.id.tvLogistics);
        llSuborders = (LinearLayout) view.findViewById(R.id.ll_suborder_list);
    }

    /**
     * @param express 包裹
     * @param userId  下单用户，随包裹号一起交给物流页
     */
    public void setData(final RespSelectorOrderDetailsEntity.ExpressEntity express, final String userId) {
        // A null package leaves whatever the previous setData call showed on screen unchanged.
        if (express == null) {
            return;
        }
        tvDeliveryStatus.setText(TextUtils.isEmpty(express.deliveryStatusDesc) ? "" : express.deliveryStatusDesc);

        // Clearing first stops rows from an earlier call piling up when the view is reused.
        llSuborders.removeAllViews();
        if (express.suborders != null) {
            for (RespSelectorOrderDetailsEntity.SubOrder subOrder : express.suborders) {
                SelectorMerchItemView itemView = new SelectorMerchItemView(mContext);
                itemView.setData(subOrder);
                llSuborders.addView(itemView);
            }
        }

        // 没有包裹号(未发货)时不提供物流入口
        if (TextUtils.isEmpty(express.expressId)) {
            tvLogistics.setVisibility(GONE);
            // Both the listener and the clickable flag are reset, so a reused view that earlier
            // had an expressId stops responding to taps.
            setOnClickListener(null);
            setClickable(false);
        } else {
            tvLogistics.setVisibility(VISIBLE);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // express and userId are captured as finals, so a tap always opens the package
                    // passed to this particular call.
                    if (mContext instanceof Activity) {
                        LogisticsActivity.gotoStartActivity((Activity) mContext, express.expressId, userId);
                    }
                }
            });
        }
    }
}
