/*
 * Task page header holding two CurrentProgressView cards, one for gold and one for coupons, plus
 * an image and a text switcher. setData feeds both cards the same pair of snapshots, with type 1
 * and type 2. Clicks on either card are wired by the binding class and open the gold detail screen
 * or the discount manager screen.
 */
package com.pritefen.live.ui.task;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.TaskListBean;
import com.pritefen.live.ui.discount.DiscountManagerActivity;
import com.pritefen.live.ui.gold.GoldInfoActivity;

import java.util.List;

public class HeaderViewTask extends LinearLayout {


    @BindView(R.id.cpv_gold)
    CurrentProgressView cpvGold;
    @BindView(R.id.cpv_coupon)
    CurrentProgressView cpvCoupon;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.textSwitchView)
    TextSwitchView textSwitchView;

    public HeaderViewTask(Context context) {
        this(context, null);
    }

    public HeaderViewTask(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderViewTask(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_task_header, this);
        ButterKnife.bind(this, inflate);
    }

    /**
     * A null or empty list returns early and leaves whatever texts the switcher already held.
     * Otherwise the list is copied into an array in the same order.
     */
    public void setMsgList(List<String> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        String[] texts = datas.toArray(new String[datas.size()]);
        textSwitchView.setResources(texts);
        textSwitchView.setTextStillTime(3000);
    }

    /**
     * Only the current snapshot is required; a null preTasks makes both cards animate up from 0.
     */
    public void setData(TaskListBean preTasks, TaskListBean currentTasks) {
        if (currentTasks == null) {
            return;
        }
        cpvGold.fillData(1, preTasks, currentTasks);
        cpvCoupon.fillData(2, preTasks, currentTasks);
    }

    /**
     * getContext() is cast to Activity, so this header must be inflated with an Activity context
     * or a click throws ClassCastException.
     */
    @OnClick({R.id.cpv_coupon, R.id.cpv_gold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cpv_coupon:
                DiscountManagerActivity.gotoActivity((Activity) getContext());
                break;
            case R.id.cpv_gold:
                GoldInfoActivity.gotoActivity((Activity) getContext());
                break;
        }
    }
}
