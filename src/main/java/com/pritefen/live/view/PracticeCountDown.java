/*
 * Shows a days, hours, minutes and seconds countdown in four inflated text fields, driven by a
 * CountDownTimer that ticks once a second. setData first cancels any running timer through destory
 * and then starts a new one, so a single instance only ever holds one timer. On each tick,
 * dealData formats the remaining time into the fields. When the countdown ends, a
 * RightsCountDownMsg carrying true is published. Callers should call destory when the view goes
 * away, so the timer stops updating it.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.RightsCountDownMsg;
import com.pritefen.live.utils.TimeUtil;

public class PracticeCountDown extends LinearLayout {

    private Context mContext;
    @BindView(R.id.tvDay)
    TextView tvDay;
    @BindView(R.id.tvHour)
    TextView tvHour;
    @BindView(R.id.tvMinute)
    TextView tvMinute;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    private static final String TAG = "PracticeCountDown";
    /**
     * 倒计时器
     */
    private CountDownTimer countDownTimer;

    public PracticeCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public PracticeCountDown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Inflates the layout into this view and binds the four text fields; this must happen before
     * any setData, since dealData writes to those fields.
     */
    private void initView() {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.practice_zxs_countdown_layout, this);
        ButterKnife.bind(this);

    }


    /**
     * time is in seconds, as it is multiplied by 1000 below. For zero or negative input the old
     * timer is still cancelled, but no new one starts, the fields keep their last text and no
     * message is published.
     */
    public void setData(long time) {
        destory();
        if (time <= 0) {
            return;
        }
        // With a 1000 ms interval, time 90 becomes 90000 ms and gives roughly ninety onTick calls
        // before onFinish.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                dealData(millisUntilFinished);

            }

            @Override
            public void onFinish() { //倒计时结束
                new RightsCountDownMsg(true).publish();
            }
        };
        countDownTimer.start();

    }


    private void dealData(long millisUntilFinished) {
        if (millisUntilFinished <= 0) return;
        // The four entries are read as day, hour, minute and second, and each is shown with two
        // digits by prefixing "0" below 10, so 7 becomes "07" while 12 stays "12".
        long[] times = TimeUtil.convertSecToTimeStrings(millisUntilFinished);
        // With zero days left all four fields switch to color_FF3737; with one or more days they
        // use color_454545.
        if (times[0] == 0) {
            tvDay.setText("00");
            setTextColor(true);
        } else if (times[0] < 10) {
            tvDay.setText(String.valueOf("0" + times[0]));
            setTextColor(false);
        } else {
            tvDay.setText(String.valueOf(times[0]));
            setTextColor(false);
        }
        if (times[1] < 10) {
            tvHour.setText(String.valueOf("0" + times[1]));
        } else {
            tvHour.setText(String.valueOf(times[1]));
        }
        if (times[2] < 10) {
            tvMinute.setText(String.valueOf("0" + times[2]));
        } else {
            tvMinute.setText(String.valueOf(times[2]));
        }
        if (times[3] < 10) {
            tvSecond.setText(String.valueOf("0" + times[3]));
        } else {
            tvSecond.setText(String.valueOf(times[3]));
        }
    }

    private void setTextColor(boolean isEnd) {
        if (isEnd) {
            tvDay.setTextColor(getContext().getResources().getColor(R.color.color_FF3737));
            tvHour.setTextColor(getContext().getResources().getColor(R.color.color_FF3737));
            tvMinute.setTextColor(getContext().getResources().getColor(R.color.color_FF3737));
            tvSecond.setTextColor(getContext().getResources().getColor(R.color.color_FF3737));
        } else {
            tvDay.setTextColor(getContext().getResources().getColor(R.color.color_454545));
            tvHour.setTextColor(getContext().getResources().getColor(R.color.color_454545));
            tvMinute.setTextColor(getContext().getResources().getColor(R.color.color_454545));
            tvSecond.setTextColor(getContext().getResources().getColor(R.color.color_454545));
        }
    }


    /**
     * Can be called any number of times; once the field is null, later calls do nothing.
     */
    public void destory() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


}
