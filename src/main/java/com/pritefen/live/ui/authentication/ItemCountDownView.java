/*
 * Shows a countdown that ticks once a second, rewriting a text view each tick with the remaining
 * time formatted by DateUtils, and publishes a HomeCountDownMsg carrying true when the time runs
 * out. setData first calls destroy to cancel any running timer, so only one timer drives the view
 * at a time. The timer holds the view only through a weak reference, so ticks that arrive after
 * the view is collected are dropped. Callers should call destroy when the view goes away, to stop
 * the ticks.
 */
package com.pritefen.live.ui.authentication;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.HomeCountDownMsg;
import com.pritefen.live.utils.DateUtils;

import java.lang.ref.WeakReference;

public class ItemCountDownView extends LinearLayout {
    public  TextView tv_time;
    private CountDownTimer countDownTimer;
    private String TAG = ItemCountDownView.class.getSimpleName();

    public ItemCountDownView(Context context) {
        this(context, null);
    }

    public ItemCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is this layout and the lookup searches its new children.
        View view = inflater.inflate(R.layout.item_live_countdown, this);
        tv_time = (TextView) view.findViewById(R.id.tvTimess);
    }
    /**
     * duration is in milliseconds; for example, 5000 gives ticks about once a second as the time
     * counts down to zero, then onFinish runs.
     */
    public void setData(long duration) {
        destroy();
        countDownTimer = new MyCountDownTimer(this, duration, 1000);
        countDownTimer.start();
    }
    private void dealData(long time) {
        String timeString = DateUtils.formatDatas(time);
        // The formatted time is followed by "s" and a fixed label on a second line.
        tv_time.setText(timeString + "s" + "后\n" + "字段结束本场直播");
    }
    private void countDownFinish() {
        new HomeCountDownMsg(true).publish();
    }
    /**
     * Static, so it keeps no hidden reference to the outer view; the weak reference lets the view
     * be collected while the timer is still running.
     */
    public static class MyCountDownTimer extends CountDownTimer {
        private final WeakReference<ItemCountDownView> weakReference;

        MyCountDownTimer(ItemCountDownView view, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<>(view);
        }

        @Override
        public void onTick(long l) {
            ItemCountDownView view = weakReference.get();
            if (view != null) {
                view.dealData(l);
            }
        }

        @Override
        public void onFinish() {
            ItemCountDownView view = weakReference.get();
            if (view != null) {
                view.countDownFinish();
            }
        }
    }

    /**
     * Cancels and clears the timer. A second call does nothing because the field is then null.
     */
    public void destroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
