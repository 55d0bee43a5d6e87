/*
 * Builds a horizontal step indicator with a text label placed over the current step. Construction
 * inflates a layout that holds the indicator and a text container, and registers this view as the
 * indicator's draw listener. Each time the indicator reports a draw, onDrawIndicator rebuilds
 * every label from the step list and centres it on the matching circle position. The setters
 * return this for chaining. setStepViewTexts hands the same list to the indicator and to the label
 * loop, so it must be called before a draw for labels to appear.
 */
package com.pritefen.live.ui.mypage.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pritefen.live.R;

import java.util.List;

public class GoodStuffHorizontalStepView extends LinearLayout implements GoodStuffHorizontalStepViewIndicator.OnDrawIndicatorListener {
    private GoodStuffHorizontalStepViewIndicator mStepsViewIndicator;
    private RelativeLayout mTextContainer;
    /**
     * The default of -1 matches no loop index, so every label stays hidden until a position is
     * set.
     */
    private int mComplectingPosition = -1;
    private List<StepBean> mStepBeanList;
    private int mUnComplectedTextColor = ContextCompat.getColor(getContext(), R.color.uncompleted_text_color);
    private int mComplectedTextColor = ContextCompat.getColor(getContext(), android.R.color.white);
    /**
     * Interpreted as sp when applied to each label.
     */
    private int mTextSize = 14;
    private int mTextColor = 0xffffffff;
    private TextView mTextView;
    private float mPaddingLeft;

    public GoodStuffHorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodStuffHorizontalStepView(Context context) {
        this(context, null);
    }

    public GoodStuffHorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_good_stuff_horizontal_stepview, this);
        this.mStepsViewIndicator = rootView.findViewById(R.id.steps_indicator);
        // Without this registration onDrawIndicator never runs and no labels are created.
        this.mStepsViewIndicator.setOnDrawListener(this);
        this.mTextContainer = rootView.findViewById(R.id.rl_text_container);
    }

    public GoodStuffHorizontalStepView setPaddingLeft(float paddingLeft) {
        this.mStepsViewIndicator.setPaddingLeft(paddingLeft);
        return this;
    }

    public GoodStuffHorizontalStepView setStepViewTexts(List<StepBean> data) {
        this.mStepBeanList = data;
        this.mStepsViewIndicator.setStepNum(this.mStepBeanList);
        return this;
    }


    public GoodStuffHorizontalStepView setStepViewUnComplectedTextColor(int unCompletedTextColor) {
        this.mUnComplectedTextColor = unCompletedTextColor;
        return this;
    }

    public GoodStuffHorizontalStepView setStepViewComplectedTextColor(int complectedTextColor) {
        this.mComplectedTextColor = complectedTextColor;
        return this;
    }


    public GoodStuffHorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int unCompletedLineColor) {
        this.mStepsViewIndicator.setUnCompletedLineColor(unCompletedLineColor);
        return this;
    }

    public GoodStuffHorizontalStepView setStepsViewIndicatorCompletedLineColor(int completedLineColor) {
        this.mStepsViewIndicator.setCompletedLineColor(completedLineColor);
        return this;
    }

    public GoodStuffHorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable defaultIcon) {
        this.mStepsViewIndicator.setDefaultIcon(defaultIcon);
        return this;
    }

    public GoodStuffHorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable completeIcon) {
        this.mStepsViewIndicator.setCompleteIcon(completeIcon);
        return this;
    }

    public GoodStuffHorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable attentionIcon) {
        this.mStepsViewIndicator.setAttentionIcon(attentionIcon);
        return this;
    }

    /**
     * Zero or negative sizes are ignored, so the previous size (default 14) is kept.
     */
    public GoodStuffHorizontalStepView setTextSize(int textSize) {
        if (textSize > 0) {
            mTextSize = textSize;
        }
        return this;
    }

    public GoodStuffHorizontalStepView setTextColor(int textColor) {
        this.mTextColor = textColor;
        return this;
    }


    /**
     * Index into the step list whose label is shown; an index outside the list leaves every label
     * hidden. Takes effect on the next indicator draw, since labels are only built there.
     */
    public GoodStuffHorizontalStepView setCompletingPosition(int completingPosition) {
        this.mComplectingPosition = completingPosition;
        return this;
    }


    @Override
    public void onDrawIndicator() {
        if (mTextContainer != null) {
            // Clearing first stops repeated draws from stacking duplicate labels. It also leaves
            // the container empty when the early return below is taken.
            mTextContainer.removeAllViews();
            List<Float> mCircleCenterPointPositionList = this.mStepsViewIndicator.getCircleCenterPointPositionList();
            if (mStepBeanList == null || mCircleCenterPointPositionList == null || mCircleCenterPointPositionList.size() <= 0) {
                return;
            }
            // The centre list is read at the same index as the step list, so it must hold at least
            // as many entries as there are steps or get throws IndexOutOfBoundsException.
            for (int i = 0; i < mStepBeanList.size(); i++) {
                mTextView = new TextView(getContext());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.mTextSize);
                mTextView.setText(mStepBeanList.get(i).getName());
                mTextView.setIncludeFontPadding(false);
                mTextView.setPadding(0, 0, 0, 0);
                mTextView.setGravity(Gravity.CENTER);
                mTextView.setBackgroundResource(R.drawable.practice_selection_day_icon);
                // An UNSPECIFIED spec lets the label measure to its natural size, so its width is
                // known before it is placed in the container.
                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                mTextView.measure(measureSpec, measureSpec);
                mTextView.setTextColor(mTextColor);

                // Worked example: a centre at 120 px and a measured width of 60 give x = 90.
                // Integer division floors odd widths, so a width of 61 uses an offset of 30.
                int tvWidth = mTextView.getMeasuredWidth();
                mTextView.getMeasuredHeight();
                // centre the label horizontally on its step circle
                mTextView.setX(mCircleCenterPointPositionList.get(i) - tvWidth / 2);
                mTextView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                // only the current step shows its label
                if (i == mComplectingPosition) {
                    mTextView.setVisibility(VISIBLE);
                } else {
                    mTextView.setVisibility(GONE);
                }
                // Every label is added, hidden ones included, so child indexes in the container
                // match step indexes.
                mTextContainer.addView(mTextView);
            }
        }
    }


}
