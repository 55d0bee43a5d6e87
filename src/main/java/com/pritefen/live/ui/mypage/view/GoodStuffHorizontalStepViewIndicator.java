/*
 * Draws a horizontal step indicator. setStepNum, setPaddingLeft and each size change recompute the
 * icon centres and notify the listener. onDraw only reads those centres: first it draws the
 * connecting lines, then one icon per step, chosen by the step's state. The height is at most the
 * 40dp base, and the bar thickness and icon radius are fixed fractions of that base.
 */
package com.pritefen.live.ui.mypage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pritefen.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal step indicator: one icon per step, spread evenly over the width, joined by lines.
 * Done steps show the complete icon, the current one the attention icon, the rest the default
 * icon. A line is solid up to a reached step and dashed towards one still to come.
 */
public class GoodStuffHorizontalStepViewIndicator extends View {

    /*默认高度*/
    private int defaultStepIndicatorNum = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

    /**
     * Thickness of the solid bar, which spans mLeftY to mRightY around mCenterY.
     */
    private float mCompletedLineHeight;
    /**
     * Half the icon size: each icon fills a square of side 2r around its centre, and every line
     * stops r short of each centre.
     */
    private float mCircleRadius;
    private float mPaddingLeft;//两端留白
    /**
     * Vertical middle of the view, set in onSizeChanged; mLeftY and mRightY are the top and bottom
     * edges of the solid bar.
     */
    private float mCenterY;
    private float mLeftY;
    private float mRightY;

    private Drawable mCompleteIcon;
    private Drawable mAttentionIcon;
    private Drawable mDefaultIcon;

    private Paint mUnCompletedPaint;//未完成的画笔
    private Paint mCompletedPaint;//已完成的画笔
    private int mUnCompletedLineColor;
    private int mCompletedLineColor;
    private Path mPath;

    /**
     * Step states in display order; its size decides how many centres are computed.
     */
    private List<StepBean> mStepBeanList = new ArrayList<>();
    /**
     * X centres in step order, rebuilt by computeCircleCenters; it stays empty until there are
     * both steps and a width.
     */
    private List<Float> mCircleCenterPointPositionList = new ArrayList<>();

    private OnDrawIndicatorListener mOnDrawListener;

    /**
     * Called each time the centres are recomputed, even when the list ends up empty.
     */
    public interface OnDrawIndicatorListener {
        void onDrawIndicator();
    }

    public GoodStuffHorizontalStepViewIndicator(Context context) {
        this(context, null);
    }

    public GoodStuffHorizontalStepViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodStuffHorizontalStepViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPath = new Path();
        mUnCompletedLineColor = ContextCompat.getColor(getContext(), R.color.color_F2F2F2);
        mCompletedLineColor = ContextCompat.getColor(getContext(), R.color.color_FFDD3E);

        mUnCompletedPaint = new Paint();
        mUnCompletedPaint.setAntiAlias(true);
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mUnCompletedPaint.setStyle(Paint.Style.STROKE);
        mUnCompletedPaint.setStrokeWidth(2);
        // Dash pattern of 8px on and 8px off, starting with a phase of 1.
        mUnCompletedPaint.setPathEffect(new DashPathEffect(new float[]{8, 8, 8, 8}, 1));

        mCompletedPaint = new Paint();
        mCompletedPaint.setAntiAlias(true);
        mCompletedPaint.setColor(mCompletedLineColor);
        // FILL because a done line is drawn as a filled rectangle, while a to-do line is a stroked
        // dashed path.
        mCompletedPaint.setStyle(Paint.Style.FILL);

        // Sizes scale from the 40dp base like the vertical indicator: a 2dp bar, an 11.2dp radius.
        mCompletedLineHeight = defaultStepIndicatorNum * 0.05f;
        mCircleRadius = defaultStepIndicatorNum * 0.28f;

        mCompleteIcon = ContextCompat.getDrawable(getContext(), R.drawable.complted);
        mAttentionIcon = ContextCompat.getDrawable(getContext(), R.drawable.attention);
        mDefaultIcon = ContextCompat.getDrawable(getContext(), R.drawable.default_icon);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a width limit the view asks for twice the base, 80dp; otherwise it takes the
        // width it is given.
        int width = defaultStepIndicatorNum * 2;
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        int height = defaultStepIndicatorNum;
        if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
            // Height never goes above the base: a 100dp limit still gives 40dp, and a 30dp limit
            // gives 30dp.
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bar is centred in the new height, and the centres are recomputed because they depend
        // on the new width.
        mCenterY = getHeight() / 2f;
        mLeftY = mCenterY - mCompletedLineHeight / 2;
        mRightY = mCenterY + mCompletedLineHeight / 2;
        computeCircleCenters();
    }

    /**
     * Places the centres from mPaddingLeft + radius to the mirrored point on the right. One step
     * sits in the middle.
     */
    private void computeCircleCenters() {
        mCircleCenterPointPositionList.clear();
        int stepNum = mStepBeanList.size();
        int width = getWidth();
        if (stepNum > 0 && width > 0) {
            float start = mPaddingLeft + mCircleRadius;
            float end = width - mPaddingLeft - mCircleRadius;
            if (stepNum == 1) {
                // A single step is centred on the full width, whatever the padding.
                mCircleCenterPointPositionList.add(width / 2f);
            } else {
                // For width 300, padding 0 and radius r, centres run from r to 300 - r; with three
                // steps the gap is (300 - 2r) / 2, so the centres are r, 150 and 300 - r.
                float gap = (end - start) / (stepNum - 1);
                for (int i = 0; i < stepNum; i++) {
                    mCircleCenterPointPositionList.add(start + gap * i);
                }
            }
        }
        // Listeners place their labels under the centres.
        if (mOnDrawListener != null) {
            mOnDrawListener.onDrawIndicator();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mCircleCenterPointPositionList.size();
        //画线
        for (int i = 0; i < size - 1; i++) {
            float startX = mCircleCenterPointPositionList.get(i) + mCircleRadius;
            float stopX = mCircleCenterPointPositionList.get(i + 1) - mCircleRadius;
            // The segment follows the step at i + 1, not i, so the line leading into the current
            // step is already solid.
            if (mStepBeanList.get(i + 1).getState() != StepBean.STEP_UNDO) {
                canvas.drawRect(startX, mLeftY, stopX, mRightY, mCompletedPaint);
            } else {
                mPath.moveTo(startX, mCenterY);
                mPath.lineTo(stopX, mCenterY);
                canvas.drawPath(mPath, mUnCompletedPaint);
                // The shared path is reset after each segment so that earlier segments are not
                // drawn again.
                mPath.reset();
            }
        }
        //画图
        for (int i = 0; i < size; i++) {
            float centerX = mCircleCenterPointPositionList.get(i);
            // Bounds are cast to int, so fractional edges are truncated.
            Rect rect = new Rect((int) (centerX - mCircleRadius), (int) (mCenterY - mCircleRadius),
                    (int) (centerX + mCircleRadius), (int) (mCenterY + mCircleRadius));
            int state = mStepBeanList.get(i).getState();
            Drawable icon;
            if (state == StepBean.STEP_COMPLETED) {
                icon = mCompleteIcon;
            } else if (state == StepBean.STEP_CURRENT) {
                icon = mAttentionIcon;
            } else {
                // Any state other than completed or current, including undo, gets the default
                // icon.
                icon = mDefaultIcon;
            }
            // A missing drawable leaves that step blank instead of failing.
            if (icon != null) {
                icon.setBounds(rect);
                icon.draw(canvas);
            }
        }
    }

    /**
     * The live list; it changes when the steps or the size change.
     */
    public List<Float> getCircleCenterPointPositionList() {
        return mCircleCenterPointPositionList;
    }

    public void setPaddingLeft(float paddingLeft) {
        mPaddingLeft = paddingLeft;
        // The centres move with the padding, so they are recomputed and the view is redrawn.
        computeCircleCenters();
        invalidate();
    }

    /**
     * A null list clears the steps.
     */
    public void setStepNum(List<StepBean> stepsBeanList) {
        mStepBeanList = stepsBeanList == null ? new ArrayList<StepBean>() : stepsBeanList;
        computeCircleCenters();
        invalidate();
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        mUnCompletedLineColor = unCompletedLineColor;
        // Only the paint changes and there is no invalidate, so the new colour shows on the next
        // redraw.
        mUnCompletedPaint.setColor(unCompletedLineColor);
    }

    public void setCompletedLineColor(int completedLineColor) {
        mCompletedLineColor = completedLineColor;
        mCompletedPaint.setColor(completedLineColor);
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        // Icon setters do not invalidate; the new drawable is used on the next draw.
        mDefaultIcon = defaultIcon;
    }

    public void setCompleteIcon(Drawable completeIcon) {
        mCompleteIcon = completeIcon;
    }

    public void setAttentionIcon(Drawable attentionIcon) {
        mAttentionIcon = attentionIcon;
    }

    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }
}
