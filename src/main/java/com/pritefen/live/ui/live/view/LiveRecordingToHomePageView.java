/*
 * Shows a live-room progress card with a people count and an order count, each drawn as
 * current/threshold with the current part in a highlight color, plus a countdown. setData decides
 * visibility from isFirst and liveStatus, stores both thresholds, fills the texts, starts the
 * countdown and schedules setAnimation five seconds later. updateData refreshes only the current
 * values and reuses the stored thresholds, so it depends on setData having stored them.
 * setAnimation fades the home-page section out while moving the data block up;
 * hiddenDynamicDataView fades the block out and stops the countdown, and onDetachedFromWindow
 * cancels running animators and stops it too.
 */
package com.pritefen.live.ui.live.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pritefen.live.R;

public class LiveRecordingToHomePageView extends LinearLayout {

    /**
     * Saved by setData and reused by updateData as the part after the slash.
     */
    String mPersonThreshold;
    String mOrderThreshold;

    ConstraintLayout mClRoot;
    ConstraintLayout mClToHomePage;
    ConstraintLayout mClDynamicData;
    TextView mTvNum;
    TextView mTvOrders;
    LinearLayout mLL;
    CountDownTimeView mTvDynamicDataCountdown;
    //动画
    ObjectAnimator animatorToHomePage, animatorDynamicData,animatorHideDynamicData;
    public LiveRecordingToHomePageView(Context context) {
        super(context);
        initView(context);
    }

    public LiveRecordingToHomePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveRecordingToHomePageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflating with this as the root attaches the children here so the lookups below succeed.
     */
    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.live_recording_dynamic_data_layout, this);

        mClRoot = (ConstraintLayout) findViewById(R.id.mClRoot);
        mClToHomePage = (ConstraintLayout) findViewById(R.id.mClToHomePage);
        mClDynamicData = (ConstraintLayout) findViewById(R.id.mClDynamicData);
        mTvNum = (TextView) findViewById(R.id.mTvNum);
        mTvOrders = (TextView) findViewById(R.id.mTvOrders);
        mLL = (LinearLayout) findViewById(R.id.mLL);
        mTvDynamicDataCountdown = (CountDownTimeView) findViewById(R.id.mTvDynamicDataCountdown);
    }

    /**
     * Only isFirst equal to "1" fills the card; any other value, including null, hides the whole
     * view.
     */
    public void setData(String isFirst,String countDownTime,String personThreshold,String orderThreshold,String orderCount,String personCount,String liveStatus){
        if ("1".equals(isFirst)){
            int status = -1;
            // A null liveStatus throws NullPointerException in this String switch, outside the try
            // block below.
            switch (liveStatus){
                case "1":
                    status = 0;break;
                case "2":
                    status = 1;break;
                case "3":
                    status = 2;break;
                default:break;
            }
            // Status 0 shows the view, 1 and 2 hide it and stop; an unknown liveStatus leaves
            // status at -1, keeps the current visibility and carries on.
            switch (status){
                case 0:
                    setVisibility(VISIBLE);break;
                case 1:
                case 2:
                    setVisibility(GONE);
                    return;
            }
            // If any of the five values is null or empty the card is hidden and nothing is stored
            // or started.
            if(TextUtils.isEmpty(countDownTime) || TextUtils.isEmpty(personThreshold) || TextUtils.isEmpty(orderThreshold)  || TextUtils.isEmpty(orderCount) || TextUtils.isEmpty(personCount)){
                setVisibility(GONE);
                return;
            }
            mPersonThreshold = personThreshold;
            mOrderThreshold = orderThreshold;
            // A failure inside, such as Long.parseLong on a non-numeric countDownTime, is only
            // printed; texts already set stay, but the countdown is not started and the animation
            // is not scheduled.
            try {
                // With personCount "12" and personThreshold "50" the text is "12/50": characters 0
                // to 2 get the highlight span and 2 to 5 the white span.
                String num = personCount + "/"+personThreshold;
                SpannableString builder = new SpannableString(num);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF8373"));
                builder.setSpan(span, 0, personCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#ffffffff"));
                builder.setSpan(span1, personCount.length(), num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvNum.setText(builder);

                String orders = orderCount + "/"+orderThreshold;
                SpannableString orderBuilder = new SpannableString(orders);
                ForegroundColorSpan orderSpan = new ForegroundColorSpan(Color.parseColor("#FF8373"));
                orderBuilder.setSpan(orderSpan, 0, orderCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan orderSpan1 = new ForegroundColorSpan(Color.parseColor("#ffffffff"));
                orderBuilder.setSpan(orderSpan1, orderCount.length(), orders.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvOrders.setText(orderBuilder);

                // Text size is given in sp, so it follows the user's font scale.
                mTvDynamicDataCountdown.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                mTvDynamicDataCountdown.isCountDown(true);
                mTvDynamicDataCountdown.setTextExtension("后结束");
                mTvDynamicDataCountdown.start(Long.parseLong(countDownTime));
                // Runs setAnimation on the view's message queue 5000 ms after this point.
                postDelayed(() -> setAnimation(),5000);//5秒后开启动画
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            setVisibility(GONE);
            return;
        }
    }

    /**
     * 设置动画
     */
    public void setAnimation() {
        // The rounded background is applied only once the animation begins.
        mClDynamicData.setBackgroundResource(R.drawable.shape_live_recording_dynamic_data_corner);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        animatorToHomePage = ObjectAnimator.ofFloat(mClToHomePage, "alpha", 1f, 0f);
        animatorToHomePage.setDuration(500);
        animatorToHomePage.setInterpolator(new LinearInterpolator());

        // Positions are read at call time; with a top of 120 px and a home-page section 40 px
        // tall, the block moves from translationY 120 to 80.
        animatorDynamicData = ObjectAnimator.ofFloat(mLL, "translationY", mClDynamicData.getTop(), mClDynamicData.getTop()-mClToHomePage.getMeasuredHeight());
        animatorDynamicData.setDuration(500);
        animatorDynamicData.setInterpolator(new LinearInterpolator());

        // Both 500 ms linear animators start together, so the fade and the move finish at the same
        // moment.
        mAnimatorSet.play(animatorToHomePage).with(animatorDynamicData);
        mAnimatorSet.start();
    }
    /**
     * The countdown is stopped right away, not after the 500 ms fade ends.
     */
    public void hiddenDynamicDataView(){
        animatorHideDynamicData = ObjectAnimator.ofFloat(mLL, "alpha", 1f, 0f);
        animatorHideDynamicData.setDuration(500);
        animatorHideDynamicData.setInterpolator(new LinearInterpolator());
        animatorHideDynamicData.start();
        stopCountDown();
    }

    public void updateData(String personCount,String orderCount){
        // If either value is null or empty the previous texts are kept.
        if(TextUtils.isEmpty(personCount) || TextUtils.isEmpty(orderCount)){
            return;
        }
        try {
            // Same split as in setData: with "30" and a stored threshold of "50", characters 0 to
            // 2 are highlighted and the rest white.
            String num = personCount + "/"+mPersonThreshold;
            SpannableString builder = new SpannableString(num);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF8373"));
            builder.setSpan(span, 0, personCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#ffffffff"));
            builder.setSpan(span1, personCount.length(), num.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvNum.setText(builder);

            String orders = orderCount + "/"+mOrderThreshold;
            SpannableString orderBuilder = new SpannableString(orders);
            ForegroundColorSpan orderSpan = new ForegroundColorSpan(Color.parseColor("#FF8373"));
            orderBuilder.setSpan(orderSpan, 0, orderCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan orderSpan1 = new ForegroundColorSpan(Color.parseColor("#ffffffff"));
            orderBuilder.setSpan(orderSpan1, orderCount.length(), orders.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvOrders.setText(orderBuilder);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void stopCountDown(){
        mTvDynamicDataCountdown.stop();
    }

    /**
     * Each animator is cancelled and cleared only while it is running; finished ones keep their
     * reference.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if(animatorToHomePage != null && animatorToHomePage.isRunning()){
            animatorToHomePage.cancel();
            animatorToHomePage = null;
        }
        if(animatorDynamicData != null && animatorDynamicData.isRunning()){
            animatorDynamicData.cancel();
            animatorDynamicData = null;
        }
        if(animatorHideDynamicData != null && animatorHideDynamicData.isRunning()){
            animatorHideDynamicData.cancel();
            animatorHideDynamicData = null;
        }
        stopCountDown();
    }
}
