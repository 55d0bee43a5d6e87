/*
 * Shows a sale countdown label, driven either by a CountDownTimer or stepped by hand. setData and
 * setDataTag cancel any running timer, then start one that ticks each second and hands the
 * remaining milliseconds to dealData, which stores them in diffTime and rewrites the label.
 * setDatas skips the timer and decrements diffTime itself on each call. getCurrent returns
 * diffTime from whichever path ran last, and setNew picks the label prefix both paths use.
 */
package com.pritefen.live.ui.shoppingcart;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.DateUtils;

import java.lang.ref.WeakReference;

public class ShoppingCarCountDownView extends LinearLayout {

    private String TAG = ShoppingCarCountDownView.class.getSimpleName();

    public TextView tv_time;
    private ImageView icon;
    private CountDownTimer countDownTimer;

    /**
     * Remaining milliseconds last shown. setDatas treats 0 as "not started yet" until its first call.
     */
    private long diffTime;//时间差
    /**
     * Read on every update, so changing it takes effect from the next tick or call.
     */
    private boolean isNew = false;
    /**
     * Marks that setDatas has run once; without it, diffTime reaching 0 would send the next call
     * back into the first-call branch and restart the count.
     */
    private boolean datasStarted = false;

    public ShoppingCarCountDownView(Context context) {
        this(context,null);
    }

    public ShoppingCarCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShoppingCarCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Inflating with this view as root attaches the layout's children directly to it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_layout_count_down_car, this);
        tv_time = (TextView)view.findViewById(R.id.tv_time);
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * The tag is taken as milliseconds unchanged; for example "60000" counts down one minute. A
     * non-numeric tag makes Long.valueOf throw.
     */
    public void setDataTag(String dateTag){
        destroy();
        countDownTimer = new ShoppingCarCountDownView.MyCountDownTimer(this, Long.valueOf(dateTag), 1000L);
        countDownTimer.start();
    }

    /**
     * Takes seconds and scales them to milliseconds, so "90" starts a 90000 ms timer.
     */
    public void setData(String stock){
        destroy();
        String stock1 = BigDecimalUtils.mul(stock, "1000");
        countDownTimer = new ShoppingCarCountDownView.MyCountDownTimer(this,Long.valueOf(stock1),1000L);
        countDownTimer.start();
    }

    /**
     * Counts down by hand, without a timer, and must be called once per second. The first call
     * (diffTime 0) shows stock seconds and stores 1000 ms less. For example, "5" shows 5000 and
     * stores 4000. Later calls show diffTime and then subtract 1000, stopping at 0.
     */
    public void setDatas(String stock){
        long l = diffTime;
        String s = "";
        if (l==0 && !datasStarted){
            datasStarted = true;
            String stock1 = BigDecimalUtils.mul(stock, "1000");
            long time = Long.valueOf(stock1);
            s = DateUtils.formatDataDay(time);
            diffTime = Long.valueOf(time)-1000;
        }else{
            s = DateUtils.formatDataDay(diffTime);
            // Clamped so the value never drops below 0 and the label stays at zero once reached.
            diffTime = Math.max(diffTime -1000, 0);
        }
        if (isNew){
            tv_time.setText("新客特卖优惠 距离结束"+s);
        }else{
            tv_time.setText("限时特卖 距离结束"+s);
        }
    }

    /**
     * Receives millisUntilFinished from each timer tick.
     */
    private void dealData(long timeInMillis){
        diffTime = timeInMillis;
        String s = DateUtils.formatDataDay(timeInMillis);
        if (isNew){
            tv_time.setText("新客特卖优惠 距离结束"+s);
        }else{
            tv_time.setText("限时特卖 距离结束"+s);
        }
    }

    private void countDownFinish(){

    }

    /**
     * Cancelling stops further ticks; the null check makes repeated calls do nothing.
     */
    public void destroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public long getCurrent(){
        return diffTime;
    }

    /**
     * Static and holding the view only weakly, so a running timer does not keep a discarded view
     * in memory; ticks after the view is collected are dropped.
     */
    public static class MyCountDownTimer extends CountDownTimer {
        private final WeakReference<ShoppingCarCountDownView> weakReference;

        MyCountDownTimer(ShoppingCarCountDownView dueManagerView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<>(dueManagerView);
        }

        @Override
        public void onTick(long l) {
            ShoppingCarCountDownView countDownView = weakReference.get();
            if (countDownView != null) {
                countDownView.dealData(l);
            }
        }

        @Override
        public void onFinish() {
            ShoppingCarCountDownView countDownView = weakReference.get();
            if (countDownView != null) {
                countDownView.countDownFinish();
            }
        }
    }
}
