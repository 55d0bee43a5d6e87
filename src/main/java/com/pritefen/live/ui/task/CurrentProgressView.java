/*
 * Shows one task reward's progress as a bar and a percentage that animate from an earlier snapshot
 * to the current one, alongside a type label and a "mine/total" count. fillData drives two paths.
 * getProgress turns each snapshot into a whole percent for simulateProgress, whose animator
 * updates the bar and setSpannable on every frame. Meanwhile fillText writes the label, the bar
 * colours and the count straight from the end snapshot. Type 1 reads the gold fields, and any
 * other value reads the coupon fields.
 */
package com.pritefen.live.ui.task;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.TaskListBean;

public class CurrentProgressView extends LinearLayout {

    @BindView(R.id.cpb_gold)
    TaskProgressBar cpbGold;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_count)
    TextView tvCount;

    public CurrentProgressView(Context context) {
        this(context, null);
    }

    public CurrentProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view itself, so ButterKnife finds the four bound fields
     * among its children.
     */
    public CurrentProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_current_progress, this);
        ButterKnife.bind(this, inflate);
    }

    /**
     * startBean may be null, in which case the animation starts at 0. endBean must not be null,
     * because fillText reads its fields directly.
     */
    public void fillData(int type, TaskListBean startBean, TaskListBean endBean) {
        simulateProgress(getProgress(type, startBean), getProgress(type, endBean));
        fillText(type, endBean);
    }

    private void fillText(int type, TaskListBean bean) {
        int mine, total;
        if (type == 1) {
            mine = bean.glod;
            total = bean.sum_glod;
        } else {
            // Coupon amounts are divided by 100 with integer division, so 1250 shows as 12 and the
            // remainder is dropped. The percentage in getProgress uses the undivided values.
            mine = bean.coupon / 100;
            total = bean.sum_coupon / 100;
        }
        String minText = String.valueOf(mine);
        String totalText = String.valueOf(total);
        String progress;
        if (type == 1) {
            tvType.setText(getResources().getString(R.string.task_gold_text));
            progress = minText + "/" + totalText + "个";
            cpbGold.setProgressStartColor(getResources().getColor(R.color.color_FFC316));
            cpbGold.setProgressEndColor(getResources().getColor(R.color.color_FFC316));
        } else {
            tvType.setText(getResources().getString(R.string.task_coupon_text));
            progress = minText + "/" + totalText + "元";
            cpbGold.setProgressStartColor(getResources().getColor(R.color.color_f17575));
            cpbGold.setProgressEndColor(getResources().getColor(R.color.color_f17575));
        }
        // Only the leading digits of the current amount get the 20sp dark highlight; for "12/50元"
        // that is the first two characters.
        int length = minText.length();
        if (length > 0) {
            SpannableString spannableString = new SpannableString(progress);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
            spannableString.setSpan(sizeSpan, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan highLight = new ForegroundColorSpan(Color.parseColor("#333333"));
            spannableString.setSpan(highLight, 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvCount.setText(spannableString);
        } else {
            tvCount.setText(progress);
        }

    }

    private int getProgress(int type, TaskListBean bean) {
        if (bean == null) {
            return 0;
        }
        int mine, total;
        if (type == 1) {
            mine = bean.glod;
            total = bean.sum_glod;
        } else {
            mine = bean.coupon;
            total = bean.sum_coupon;
        }
        // For example, 250 of 400 gives 62.5, which is floored to 62. 3 of 400 gives 0.75, which
        // the check below lifts to 1, so any nonzero progress stays visible.
        float progress = mine * 100F/ total;
        /*如果有进度，至少保证1%*/
        if (progress < 1 && progress > 0) {
            return 1;
        }
        return (int) Math.floor(progress);
    }

    /**
     * 模拟进展条动画
     */
    private void simulateProgress(int from, int to) {
        // Each frame sets the bar and the percent text to the same integer so they stay in step,
        // and after 2000 ms both rest at the value of to.
        ValueAnimator va = ValueAnimator.ofInt(from, to);
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int updateValue = (int) animation.getAnimatedValue();
                cpbGold.setProgress(updateValue);
                setSpannable(updateValue);
            }
        });
        va.setDuration(2000);
        va.start();
    }

    //设置假的不同大小的进度
    public void setSpannable(int progress) {
        // The final character, the percent sign, is drawn at 13sp while the number keeps the
        // TextView's own size; in "62%" only the "%" shrinks.
        String text = progress + "%";
        int length = text.length();
        if (length > 1) {
            SpannableString spannableString = new SpannableString(text);
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(13, true);
            spannableString.setSpan(sizeSpan, length - 1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvProgress.setText(spannableString);
        } else {
            tvProgress.setText(text);
        }
    }
}
