/*
 * Provides a quantity stepper that inflates view_select_count into itself, with decrease and
 * increase images around a count label. The count moves by one per tap within 0..maxNum. Each
 * button is disabled at its bound and re-enabled when the other button moves away from it. After
 * each step the listener gets the direction and the new count. Both buttons start disabled, so
 * setMaxNum should be called before setGoodCount, which compares against maxNum (0 until set).
 */
package com.pritefen.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pritefen.live.R;

public class SelectCountView extends LinearLayout implements View.OnClickListener {
    private ImageView ivDecrease;
    private TextView tvGoodCount;
    private ImageView ivIncrease;
    /**
     * Current quantity; taps keep it between 0 and maxNum, but setGoodCount stores any value as
     * given.
     */
    private int goodCount;
    private int maxNum;

    private OnGoodCountUpdateListener onGoodCountUpdateListener;

    public SelectCountView(Context context) {
        super(context);
        // Every constructor inflates before attaching listeners, because initListener uses the
        // views that initView finds.
        initView(context);
        initListener();
    }

    public SelectCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }


    public SelectCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initListener();
    }

    public SelectCountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_select_count, this);
        ivDecrease = rootView.findViewById(R.id.iv_decrease_select_count_view);
        ivIncrease = rootView.findViewById(R.id.iv_increase_select_count_view);
        tvGoodCount = rootView.findViewById(R.id.tv_good_count_select_count);
        // Both buttons stay inactive until setMaxNum or setGoodCount enables them.
        ivIncrease.setEnabled(false);
        ivDecrease.setEnabled(false);
    }

    private void initListener() {
        ivDecrease.setOnClickListener(this);
        ivIncrease.setOnClickListener(this);
    }

    public void OnRefreshClickListener() {
        if (onGoodCountUpdateListener != null) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_decrease_select_count_view:
                // At 0 the tap only disables decrease. Otherwise the count drops; for example, 1
                // becomes 0, which disables decrease again, and increase is re-enabled.
                if (goodCount > 0) {
                    ivDecrease.setEnabled(true);
                    goodCount--;
                    if (goodCount == 0) {
                        ivDecrease.setEnabled(false);
                    }
                    tvGoodCount.setText(String.valueOf(goodCount));
                    if (onGoodCountUpdateListener != null) {
                        onGoodCountUpdateListener.onGoodCountUpdate(false, goodCount);
                    }
                    ivIncrease.setEnabled(true);
                } else {
                    ivDecrease.setEnabled(false);
                }
                break;

            case R.id.iv_increase_select_count_view:
                // With maxNum 3 and count 2, a tap makes 3, disables increase, reports (true, 3)
                // and enables decrease.
                if (goodCount < maxNum) {

                    ivIncrease.setEnabled(true);
                    goodCount++;
                    if (goodCount == maxNum) {
                        ivIncrease.setEnabled(false);
                    }
                    tvGoodCount.setText(String.valueOf(goodCount));
                    if (onGoodCountUpdateListener != null) {
                        onGoodCountUpdateListener.onGoodCountUpdate(true, goodCount);
                    }
                    ivDecrease.setEnabled(true);
                } else {
                    ivIncrease.setEnabled(false);
                }
                break;

            default:
        }
    }

    public void setGoodCount(int count) {
        this.goodCount = count;
        if (tvGoodCount != null) {
            tvGoodCount.setText(String.valueOf(count));
        }
        // Leaves the increase state untouched when count is 0 or above maxNum.
        if (count > 0 && ivIncrease != null && count < maxNum) {
            ivIncrease.setEnabled(true);
        } else if (count > 0 && ivIncrease != null && count == maxNum) {
            ivIncrease.setEnabled(false);
        }

        // Enables decrease for any count up to maxNum, including 0; a tap at 0 then takes the else
        // branch and disables it.
        if (count <= maxNum) {
            ivDecrease.setEnabled(true);
        }
    }

    public void setMaxNum(int num) {
        this.maxNum = num;
        // Resets the buttons for a count of 0: increase on, decrease off. A following setGoodCount
        // call adjusts them for the real count.
        if (maxNum > 0) {
            ivIncrease.setEnabled(true);
            ivDecrease.setEnabled(false);
        }
    }

    public void setOnGoodCountUpadateListener(OnGoodCountUpdateListener listener) {
        this.onGoodCountUpdateListener = listener;
    }

    public interface OnGoodCountUpdateListener {
        //isIncrease 是否是增加商品, goodCount 目前商品的数量
        void onGoodCountUpdate(boolean isIncrease, int goodCount);
    }

}
