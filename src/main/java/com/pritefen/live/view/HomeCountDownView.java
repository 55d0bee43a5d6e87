/*
 * Countdown row that shows the remaining time, updated once a second, next to an icon, and
 * broadcasts a HomeCountDownMsg when the time runs out. setData replaces any running timer with a
 * new one; setText and setTomorrow instead show fixed text with a different icon. The timer
 * reaches the view only through a weak reference, so it calls back only while the view is still
 * reachable.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.HomeCountDownMsg;
import com.pritefen.live.utils.DateUtils;

import java.lang.ref.WeakReference;

public class HomeCountDownView extends LinearLayout {
    public TextView tv_time;
    private CountDownTimer countDownTimer;
    private String TAG = HomeCountDownView.class.getSimpleName();

    private ImageView icon;

    public HomeCountDownView(Context context) {
        this(context, null);
    }

    public HomeCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_layout_home_count_down, this);
        tv_time = view.findViewById(R.id.tv_time);
        icon = view.findViewById(R.id.ivIcon);
    }

    /**
     * The time is the timer's duration in milliseconds; cancelling the old timer first keeps two
     * timers from writing to the same label.
     */
    public void setData(long time) {
        destroy();
        icon.setImageResource(R.drawable.promotions_times);
        countDownTimer = new MyCountDownTimer(this, time, 1000);
        countDownTimer.start();
    }

    /**
     * Called on each tick with the remaining milliseconds, formatted by DateUtils.
     */
    private void dealData(long millisUntilFinished) {
        String time = DateUtils.formatData(millisUntilFinished);
        tv_time.setText(time);
    }

    private void countDownFinish() {
        new HomeCountDownMsg(true).publish();
    }

    /**
     * Does not stop a running timer, whose next tick would replace this text; destroy stops it.
     */
    public void setText() {
        icon.setImageResource(R.drawable.promotions_timsicon);
        tv_time.setText(R.string.start_home_promotion);
    }

    public void setTomorrow(String time) {
        icon.setImageResource(R.drawable.promotions_timsicon);
        // Appends 场 after the given time, so "20:00" shows "20:00场".
        tv_time.setText(String.format("%s场", time));
    }

    /**
     * A second call does nothing because the field is cleared.
     */
    public void destroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Static so it holds no implicit reference to the view; the weak reference lets the view be
     * collected while the timer still runs.
     */
    public static class MyCountDownTimer extends CountDownTimer {
        private final WeakReference<HomeCountDownView> weakReference;

        MyCountDownTimer(HomeCountDownView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            HomeCountDownView view = weakReference.get();
            // A collected view makes ticks and the finish event no-ops.
            if (view != null) {
                view.dealData(millisUntilFinished);
            }

        }

        @Override
        public void onFinish() {
            HomeCountDownView view = weakReference.get();
            if (view != null) {
                view.countDownFinish();
            }

        }
    }
}
