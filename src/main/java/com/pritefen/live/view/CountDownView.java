/*
 * Countdown display of days, hours, minutes and seconds, inflated from view_count_down_layout and
 * bound with ButterKnife. startCountDonw parses the total and calls countDown, which starts a
 * CountDownTimer ticking every 1000 ms; each tick lowers mRemainTime by one, and handler splits it
 * with DateUtils.getDisTime into the four parts shown. When all four parts reach zero, handler
 * cancels the timer and shows zeros. Only one timer is kept: countDown cancels the previous one,
 * and cancelCounttimer stops the current one.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.engine.CheckExpirationEngine;
import com.pritefen.live.utils.DateUtils;

public class CountDownView extends LinearLayout {

    private Context mContext;
    /**
     * Set by startCountDonw, even when the value is then rejected as zero or negative.
     */
    private long COUNTDOWN_TOTAL_TIME=0;//总时间
    /**
     * Current value shown; 0 tells the first tick to start from COUNTDOWN_TOTAL_TIME - 1.
     */
    private long mRemainTime=COUNTDOWN_TOTAL_TIME;//剩余时间
    private long mSecondRemailTime;
    @BindView(R.id.tvValueDay)
     TextView tvValueDay;
    @BindView(R.id.tvUnitDay)
                  TextView tvUnitDay;
    @BindView(R.id.tvValueHour)
                  TextView tvValueHour;
    @BindView(R.id.tvUnitHour)
                  TextView tvUnitHour;
    @BindView(R.id.tvValueMin)
                  TextView tvValueMin;
    @BindView(R.id.tvUnitMin)
                  TextView tvUnitMin;
    @BindView(R.id.tvValueSec)
                  TextView tvValueSec;
    @BindView(R.id.tvUnitSec)
                  TextView tvUnitSec;
    @BindView(R.id.tvCountDownss)
    TextView tvCountDown;

    private CountDownTimer mCountDownTimer;

    public CountDownView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * 初始化ButKnife 和 View
     */
    private void initView(){
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_count_down_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * 得到时间
     * @param time
     */
    public void startCountDonw(String time){
        try
        {
            Logger.d(CheckExpirationEngine.TAG, "startCountDonw time:" + time);
            if(!TextUtils.isEmpty(time)){
                // A non-numeric string throws here and is only logged.
                COUNTDOWN_TOTAL_TIME = Long.valueOf(time);
                if(COUNTDOWN_TOTAL_TIME <= 0){
                    Logger.d(CheckExpirationEngine.TAG, "return is :" + COUNTDOWN_TOTAL_TIME);
                    return;
                }
                countDown();
            }
        }
        catch (Exception ex)
        {
            Logger.exception(ex);
            Logger.d(CheckExpirationEngine.TAG, ex.getMessage().toString());
        }
    }

    /**
     * 时间处理
     */
    public void handler(long sec){
        try
        {
            Logger.d(CheckExpirationEngine.TAG, "handler time:" + sec);
            long[] timeLong = DateUtils.getDisTime(sec);
            long day = timeLong[0];
            long hour = timeLong[1];
            long min = timeLong[2];
            long secd = timeLong[3];
            Logger.d(CheckExpirationEngine.TAG, "day:" + day + ",hour:" + hour + ",min:" + min + ",sec:" + secd);

			/*大于或以下所差时分秒都为0*/
            if(day == 0 && hour == 0 && min == 0 && secd == 0){
                // All parts zero: stop ticking and show 00 everywhere; the day fields keep their
                // current visibility.
                cancelCounttimer();

                tvValueDay.setText(getUnit(day));
                tvValueHour.setText(getUnit(hour));
                tvValueMin.setText(getUnit(min));
                tvValueSec.setText(getUnit(secd));

                return;
            }
			/*不是以上情况，分别显示时分秒*/
            if(day == 0){
                // With no whole days left, the day value and unit are hidden rather than showing
                // 00.
                tvValueDay.setVisibility(View.GONE);
                tvUnitDay.setVisibility(View.GONE);
            }else{
                tvValueDay.setVisibility(View.VISIBLE);
                tvUnitDay.setVisibility(View.VISIBLE);
                tvValueDay.setText(getUnit(day));
            }
            tvValueHour.setText(getUnit(hour));
            tvValueMin.setText(getUnit(min));
            tvValueSec.setText(getUnit(secd));
        }
        catch (Exception ex)
        {
            Logger.d(CheckExpirationEngine.TAG, "Exception:" + ex.getMessage().toString());
            Logger.exception(ex);
        }

    }

    /**
     * 格式化
     */
    public String getUnit(long time){
        // Pads single digits, so 5 becomes 05 and 12 stays 12.
        if(time < 10){
            return "0" + time;
        }else{
            return String.valueOf(time);
        }
    }

    /**
     * 定时器
     */
    public void countDown() {
        Logger.d(CheckExpirationEngine.TAG,"mRemainTime:" + mRemainTime + ",COUNTDOWN_TOTAL_TIME" + COUNTDOWN_TOTAL_TIME );
        // A countdown starts only when the remaining value differs from the total. At first both
        // are 0; after startCountDonw sets the total to 100 the check passes, mRemainTime 0 is
        // replaced by 100 as the timer length, and the first tick moves mRemainTime to 99. If
        // onFinish has reset mRemainTime to an unchanged total, no new timer starts; a new total
        // mid-run resumes from the current mRemainTime.
        if(mRemainTime != COUNTDOWN_TOTAL_TIME){
            mSecondRemailTime = mRemainTime;
            if(mSecondRemailTime ==0) {  mSecondRemailTime = COUNTDOWN_TOTAL_TIME; }

            if(mCountDownTimer!=null){
                mCountDownTimer.cancel();
            }

            mCountDownTimer = new CountDownTimer(mSecondRemailTime, 1000) {
                public void onTick(long millisUntilFinished) {
                    if(0==mRemainTime){
                        mRemainTime = COUNTDOWN_TOTAL_TIME-1;
                    }else{
                        mRemainTime --;
                    }
                    Logger.d("onTick", "" + millisUntilFinished );
                    handler(mRemainTime);
                }

                public void onFinish() {
                    // Resets the remaining value to the total, which blocks a restart with the
                    // same total.
                    mRemainTime = COUNTDOWN_TOTAL_TIME;
                }
            };
            mCountDownTimer.start();
        }

    }

    /**
     * 取消定时器
     */
    public void cancelCounttimer(){
        // Does nothing if no countdown was ever started.
        if(mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }
}
