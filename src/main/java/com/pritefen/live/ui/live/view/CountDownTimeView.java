/*
 * Shows a seconds counter as hours:minutes:seconds that counts up, or down after
 * isCountDown(true). start() stores the initial seconds and runs a Timer whose task posts a
 * message every second. LiveHandler receives that message on the thread that created the view and
 * calls freshTime, which steps the value, redraws it and stops at zero. stop() cancels the timer
 * and task and drops queued ticks; start calls it first, so a restart replaces the old timer
 * instead of adding a second one.
 */
package com.pritefen.live.ui.live.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritefen.live.R;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 计时/倒计时显示控件，格式为 时:分:秒
 */
public class CountDownTimeView extends LinearLayout {



    /**
     * Current value in seconds; only handler ticks change it after start.
     */
    private long      time;
    private TextView  tvRecordTime;
    private Context   mContext;
    private Timer     timer;
    private boolean   isRecording = false;
    /**
     * Created together with the view, so it delivers ticks on the creating thread's looper, which
     * lets freshTime update the TextView.
     */
    private LiveHandler liveHandler = new LiveHandler(this); // 避免handler内存泄漏
    private TimerTask timerTask;

    public CountDownTimeView(Context context) {
        super(context);
        mContext = context;
        initView(null);
    }

    public CountDownTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    public CountDownTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(null);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_down_time, this);
        tvRecordTime = findViewById(R.id.down_time_tv);
    }


    /***
     * stop the timer
     */
    public void stop() {
        if (null != timer) {
            timer.cancel();
        }
        if (null != timerTask) {
            timerTask.cancel();
        }
        // Removes ticks that are already queued, so none arrive after stop.
        liveHandler.removeMessages(12);
    }

    /***
     * start the timer
     *
     * @param time
     */
    public void start(long time) {
        isRecording = true;
        this.time = time;
        stop();
        // A cancelled Timer cannot schedule again, so each start creates a new one.
        timer = new Timer();
        // This first text omits textExtension; the extension appears from the first tick on.
        tvRecordTime.setText(formatTime(this.time));
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (isRecording) {
                    Message msg = new Message();
                    msg.what = 12;
                    liveHandler.sendMessage(msg);
                }
            }
        };
        if (null != timer) {
            // First tick after one second, then one per second.
            timer.scheduleAtFixedRate(timerTask, 1000, 1000);
        }
    }

    /***
     * refresh the displayed time, stop when it reaches zero
     */
    private void freshTime() {
        if (isCountDown) {
            this.time = this.time - 1;
        } else {
            this.time = this.time + 1;
        }
        tvRecordTime.setText(TextUtils.isEmpty(textExtension) ? formatTime(this.time) : formatTime(this.time) + textExtension);
        // Stops only at exactly zero; a count-up from a non-negative start never reaches it, so
        // only stop() ends that run.
        if (this.time == 0) {
            stop();
        }
    }

    private DecimalFormat decimalFormat;

    private String formatTime(long time) {
        if (null == decimalFormat) {
            decimalFormat = new DecimalFormat("00");
        }
        // Each field has at least two digits, and hours are not capped at 24. For example, 3725
        // gives 01:02:05.
        return decimalFormat.format(time / 3600) + ":" + decimalFormat.format(time % 3600 / 60) + ":" + decimalFormat.format(time % 60);
    }

    private String textExtension = "";

    public void setTextSize(int unit, float size) {
        tvRecordTime.setTextSize(unit, size);
    }

    public void setTextExtension(String extension) {
        this.textExtension = extension;
    }

    private boolean isCountDown = false;

    /**
     * Read on every tick, so it can change while the timer runs.
     */
    public void isCountDown(boolean down) {
        this.isCountDown = down;
    }

    private static class LiveHandler extends Handler {
        private WeakReference<CountDownTimeView> contextWeakReference;

        public LiveHandler(CountDownTimeView activity) {
            contextWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (null != contextWeakReference.get()) {
                switch (msg.what) {
                    case 12:
                        contextWeakReference.get().freshTime();
                        break;
                }
            }
        }

    }
}
