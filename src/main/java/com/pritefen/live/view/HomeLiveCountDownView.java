/*
 * Countdown label for a live session that shows the remaining time followed by an ending suffix
 * and publishes a HomeCountDownMsg when the timer finishes. Either setData overload cancels the
 * current timer and starts a new one ticking each second; the other setters write text directly.
 * The timer holds the view weakly and stops updating it once the view is no longer reachable.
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
import com.pritefen.live.common.event.msg.HomeCountDownMsg;
import com.pritefen.live.protocol.entity.resp.RespLiveTimeline;
import com.pritefen.live.utils.DateUtils;

import java.lang.ref.WeakReference;

public class HomeLiveCountDownView extends LinearLayout {

    public TextView tv_time;
    private CountDownTimer countDownTimer;
    private RespLiveTimeline.LiveBroadcast liveBroadcast;
    private String TAG = HomeLiveCountDownView.class.getSimpleName();

    public HomeLiveCountDownView(Context context) {
        this(context, null);
    }

    public HomeLiveCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeLiveCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_layout_home_count_down, this);
        tv_time = view.findViewById(R.id.tv_time);
    }

    /**
     * The time is the duration in milliseconds; the old timer is cancelled first so only one
     * writes to the label.
     */
    public void setData(long time) {
        destroy();
        countDownTimer = new MyCountDownTimer(this, time, 1000);
        countDownTimer.start();
    }

    private void dealData(long millisUntilFinished) {
        String time = DateUtils.formatData(millisUntilFinished);
        // Tick text puts a space before the suffix, unlike setShowTimeText.
        tv_time.setText(time+" 后结束");
    }

    /**
     * Writes the text as given with no suffix; a running timer overwrites it on its next tick.
     */
    public void dealDatas(String timeStr) {
        tv_time.setText(timeStr);
    }

    /**
     * The string is parsed with Long.valueOf, so a null or non-numeric value throws
     * NumberFormatException before the old timer is cancelled; the parsed number is passed
     * straight as the millisecond duration.
     */
    public void setData(String second) {
        long time = Long.valueOf(second);
        destroy();
        countDownTimer = new MyCountDownTimer(this, time, 1000);
        countDownTimer.start();
    }
    private void countDownFinish() {
        new HomeCountDownMsg(true).publish();
    }

    public void setShowTimeText(String time) {
        // Appends the suffix with no space before it.
        tv_time.setText(time + "后结束");
    }

    /**
     * Same as dealDatas: plain text that a running timer replaces on its next tick.
     */
    public void setText(String time) {
        tv_time.setText(time);
    }

    /**
     * Changes only the color, so text written by later ticks keeps it.
     */
    public void setTextColors(int color){
        tv_time.setTextColor(color);
    }

    public void destroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Static with a weak reference so a running timer does not keep the view alive.
     */
    public static class MyCountDownTimer extends CountDownTimer {
        private final WeakReference<HomeLiveCountDownView> weakReference;
        MyCountDownTimer(HomeLiveCountDownView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            HomeLiveCountDownView view = weakReference.get();
            if (view != null) {
                view.dealData(millisUntilFinished);
            }
        }

        @Override
        public void onFinish() {
            // If the view has been collected, no message is published.
            HomeLiveCountDownView view = weakReference.get();
            if (view != null) {
                view.countDownFinish();
            }
        }
    }
}
