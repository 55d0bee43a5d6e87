/*
 * Shows a product countdown as hours, minutes and seconds, with an extra day field while a day or
 * more remains. A CountDownTimer created in setData updates the fields once a second. Close to the
 * end and at the end, it publishes ProductCountDownRefresh events. setPreHeatView restyles the
 * fields for the pre-heat state. setData calls destory before creating its timer, so each new call
 * replaces the previous countdown.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.ProductCountDownRefresh;
import com.pritefen.live.utils.TimeUtil;

import java.lang.ref.WeakReference;

public class ProductCountDownView extends LinearLayout {

    private Context mContext;
    public TextView tv_day, tv_hour;
    private TextView tv_minute, tv_second;
    /**
     * view_day is shown and hidden together with tv_day in dealData.
     */
    private TextView view_day, view_hour, view_minute;
    private String TAG = HomeCountDownView.class.getSimpleName();
    /**
     * The timer is reached only through this WeakReference; setData checks get() before starting
     * it, and destory checks it before cancelling.
     */
    private WeakReference<CountDownTimer> countDownTimer;

    public ProductCountDownView(Context context) {
        this(context, null);
    }

    public ProductCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View mainView = LayoutInflater.from(mContext).inflate(R.layout.view_product_count_down, this);
        tv_day = (TextView) mainView.findViewById(R.id.tv_day);
        tv_hour = (TextView) mainView.findViewById(R.id.tv_hour);
        tv_minute = (TextView) mainView.findViewById(R.id.tv_minute);
        tv_second = (TextView) mainView.findViewById(R.id.tv_second);
        view_day = (TextView) mainView.findViewById(R.id.view_day);
        view_hour = (TextView) mainView.findViewById(R.id.view_hour);
        view_minute = (TextView) mainView.findViewById(R.id.view_minute);
    }

    /**
     * time is in seconds, converted to milliseconds for a timer that ticks every 1000 ms.
     */
    public void setData(long time) {
        destory();
        countDownTimer = new WeakReference<CountDownTimer>(new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Once less than 1500 ms remain, every tick publishes a refresh; together with
                // onFinish this can publish more than one ProductCountDownRefresh for a single
                // countdown.
                if (millisUntilFinished < 1500) {
                    new ProductCountDownRefresh(true).publish();
                }
                dealData(millisUntilFinished);
            }

            @Override
            public void onFinish() { //倒计时结束
                new ProductCountDownRefresh(true).publish();
            }
        });
        if (countDownTimer.get() != null) {
            countDownTimer.get().start();
        }
    }

    /**
     * Only true changes anything; false leaves the current colours and backgrounds as they are, so
     * a view styled for pre-heat stays that way.
     */
    public void setPreHeatView(boolean isPreHeat) {
        if (isPreHeat) {
            tv_day.setTextColor(mContext.getResources().getColor(R.color.color_ffe24c));
            tv_day.setBackgroundResource(R.drawable.shape_product_preheat_count_down);
            tv_hour.setTextColor(mContext.getResources().getColor(R.color.color_ffe24c));
            tv_hour.setBackgroundResource(R.drawable.shape_product_preheat_count_down);
            tv_minute.setTextColor(mContext.getResources().getColor(R.color.color_ffe24c));
            tv_minute.setBackgroundResource(R.drawable.shape_product_preheat_count_down);
            tv_second.setTextColor(mContext.getResources().getColor(R.color.color_ffe24c));
            tv_second.setBackgroundResource(R.drawable.shape_product_preheat_count_down);
            view_minute.setTextColor(mContext.getResources().getColor(R.color.color_ffe24c));
            view_hour.setTextColor(mContext.getResources().getColor(R.color.color_ffe24c));
            view_day.setTextColor(mContext.getResources().getColor(R.color.color_ffe24c));
        }
    }

    private void dealData(long millisUntilFinished) {
        // Whole seconds are passed on, and the entries are read as hours, minutes and seconds; the
        // hours value can exceed 23 and is split into days below.
        long[] times = TimeUtil.convertSecToTimeString(millisUntilFinished / 1000);
        if (times[0] < 10) {
            tv_hour.setText(String.valueOf("0" + times[0]));
        } else {
            tv_hour.setText(String.valueOf(times[0]));
        }
        if (times[1] < 10) {
            tv_minute.setText(String.valueOf("0" + times[1]));
        } else {
            tv_minute.setText(String.valueOf(times[1]));
        }
        if (times[2] < 10) {
            tv_second.setText(String.valueOf("0" + times[2]));
        } else {
            tv_second.setText(String.valueOf(times[2]));
        }
        // Example: 50 hours gives day 50/24 = 2 and hour 50 - 48 = 2, shown as "02", which
        // replaces the "50" written above; the day count is not zero-padded.
        if (times[0] >= 24) {
            long day = times[0] / 24;
            long hour = times[0] - 24 * day;
            tv_day.setText(String.valueOf(day));
            tv_day.setVisibility(VISIBLE);
            view_day.setVisibility(VISIBLE);
            if (hour < 10) {
                tv_hour.setText("0" + hour);
            } else {
                tv_hour.setText(String.valueOf(hour));
            }
        } else {
            // Under a day, the day field and its label are hidden. They show again once the
            // remaining time reaches a day.
            tv_day.setVisibility(GONE);
            view_day.setVisibility(GONE);
        }
    }

    /**
     * The reference is nulled only after cancelling; if the referenced timer is already gone,
     * nothing is cancelled and the reference is kept.
     */
    public void destory() {
        if (countDownTimer != null && countDownTimer.get() != null) {
            if (countDownTimer != null && countDownTimer.get() != null) {
                countDownTimer.get().cancel();
                countDownTimer = null;
            }
        }
    }
}
