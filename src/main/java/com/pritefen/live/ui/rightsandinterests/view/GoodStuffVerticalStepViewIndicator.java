/*
 * Draws a narrow vertical step indicator: dashed connecting lines between step circles, and one
 * icon per step. setStepNum and setCompletingPosition request a new layout. onMeasure then sets a
 * fixed 40dp width and a height based on the step count and the completing position. onSizeChanged
 * rebuilds the list of circle centers. onDraw reads that list, together with the per-step items
 * passed to addData, to pick each line's paint and each step's icon. The listener runs after the
 * centers are rebuilt and at the start of every draw.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pritefen.live.R;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;

import java.util.ArrayList;
import java.util.List;

public class GoodStuffVerticalStepViewIndicator extends View {
    private final String TAG_NAME= getClass().getSimpleName();
    private static final String TAG = "GoodStuffVerticalStepVi";
    /*默认提示*/
    private int defaultStepIndicatorNum = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

    /**
     * Thickness of the completed bar drawn in reverse mode; it sets the horizontal edges mLeftY
     * and mRightY.
     */
    private float mCompletedLineHeight;//高
    private float mCircleRadius;
    private Drawable mCompleteIcon;
    private Drawable mAttentionIcon;
    private Drawable mDefaultIcon;
    private float mLinePadding;
    /**
     * Index of the current step: lower indexes get the complete icon, this one gets the attention
     * icon and higher ones the default icon. It also selects the measured height and the
     * non-reverse layout.
     */
    private int mCompletingPosition;//完成的位置
    private Paint mUnCompletedPaint;//绘制未完成的画笔
    private Paint mCompletedPaint;//绘制完成的画笔
    private Paint mImagePaint;
    private int mUnCompletedLineColor;
    private int mCompletedLineColor;
    private int mImagePaintColor;
    private float mCenterX;
    private Rect mRect;
    private float mLeftY;
    private float mRightY;
    private int mHeight;
    /**
     * Vertical center of each step circle, in step order; rebuilt only in onSizeChanged and
     * exposed through the getter.
     */
    private List<Float> mCircleCenterPointPositionList;

    private Path mPath;
    private PathEffect mEffects;
    private int mStepNum =0;
    private boolean mIsReverseDraw;

    /**
     * Per-step items; the taskStatus of item i chooses the paint for the gap between step i and
     * step i+1.
     */
    private List<RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList> mStepBeanList=new ArrayList();

    public void setOnDrawListener(onDrawIndicatorListener listener) {
        mOnDrawListener = listener;
    }
    //外部接口
    public float getCircleRadius() {
        return mCircleRadius;
    }


    private onDrawIndicatorListener mOnDrawListener;//绘制监听

    /**
     * Called from onSizeChanged after the centers are rebuilt, and again at the start of each
     * onDraw.
     */
    public interface onDrawIndicatorListener {
        void onDrawIndicator();
    }

    public GoodStuffVerticalStepViewIndicator(Context context) {
        this(context, null);
    }

    public GoodStuffVerticalStepViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public GoodStuffVerticalStepViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPath = new Path();
        // Dashes of 8px on and 8px off with phase 1, shared by both line paints.
        mEffects = new DashPathEffect(new float[]{8, 8, 8, 8}, 1);
        mCircleCenterPointPositionList = new ArrayList();
        mUnCompletedPaint = new Paint();
        mCompletedPaint = new Paint();
        mImagePaint = new Paint();
        mUnCompletedLineColor = ContextCompat.getColor(getContext(), com.pritefen.live.R.color.color_F2F2F2);
        mCompletedLineColor = ContextCompat.getColor(getContext(), com.pritefen.live.R.color.color_FFDD3E);
        mImagePaintColor = ContextCompat.getColor(getContext(), com.pritefen.live.R.color.transparent);
        mUnCompletedPaint.setAntiAlias(true);
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mUnCompletedPaint.setStyle(Paint.Style.STROKE);
        mUnCompletedPaint.setStrokeWidth(2);
        mCompletedPaint.setAntiAlias(true);
        mCompletedPaint.setColor(mCompletedLineColor);
        mCompletedPaint.setStyle(Paint.Style.STROKE);
        mCompletedPaint.setStrokeWidth(2);
        mImagePaint.setAntiAlias(true);
        mImagePaint.setColor(mImagePaintColor);
        mImagePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mImagePaint.setStrokeWidth(2);
        mUnCompletedPaint.setPathEffect(mEffects);
        mCompletedPaint.setPathEffect(mEffects);
        mCompletedLineHeight = defaultStepIndicatorNum * 0.05f;
        mCircleRadius = defaultStepIndicatorNum * 0.28f;
        mLinePadding = defaultStepIndicatorNum * 1.4f;
        mCompleteIcon = ContextCompat.getDrawable(getContext(), com.pritefen.live.R.drawable.complted);
        mAttentionIcon = ContextCompat.getDrawable(getContext(), com.pritefen.live.R.drawable.attention);
        mDefaultIcon = ContextCompat.getDrawable(getContext(), com.pritefen.live.R.drawable.default_icon);
        // Reverse mode is the default, so step 0 is drawn at the bottom and later steps stack
        // upward.
        mIsReverseDraw = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is fixed at the base size and clamped to the spec size unless the mode is
        // UNSPECIFIED.
        int width = defaultStepIndicatorNum;

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        mHeight = 0;

        if (mStepNum <= 0) {
            mHeight = 0;
        } else if (MeasureSpec.EXACTLY == heightSpecMode) {
            mHeight = heightSpecSize;
        } else {
            // Only used when the height is not EXACTLY. Example at density 2, 3 steps, position 1:
            // 22.4*3*2 = 134.4, plus dip2px(160) = 320, gives 454 plus the vertical padding after
            // truncation.
            mHeight = (int) (getPaddingTop() + getPaddingBottom() + mCircleRadius * mStepNum * 2 + getAllLinePadding(mCompletingPosition));
        }
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (widthSpecMode != MeasureSpec.UNSPECIFIED) {
            width = Math.min(width, widthSpecSize);
        }

        setMeasuredDimension(width, mHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // getWidth()/2 is integer division, so a width of 81 gives 40.
        mCenterX = getWidth() / 2;
        // Despite the Y names, these are the left and right x edges of the completed bar, centered
        // on mCenterX.
        mLeftY = mCenterX - mCompletedLineHeight / 2;
        mRightY = mCenterX + mCompletedLineHeight / 2;
        mCircleCenterPointPositionList.clear();
        for (int i = 0; i < mStepNum; i++) {
            // Reverse mode uses the measured mHeight and ignores bottom padding. Center i =
            // mHeight - (r + 2ri + i*padding); with mHeight 500 at density 2 the centers are
            // 477.6, 320.8 and 164.0.
            if (mIsReverseDraw)
                mCircleCenterPointPositionList.add(mHeight - (mCircleRadius + i * mCircleRadius * 2 + i * mLinePadding));
            else {
                // Non-reverse mode only handles positions 0, 1 and 2. For positions 0 and 2 only
                // steps 0 to 2 get a center, so any other case yields fewer centers, and therefore
                // fewer lines and icons.
                if (mCompletingPosition == 0) {
                    if (i == 0) {
                        mCircleCenterPointPositionList.add(getPaddingTop() + mCircleRadius + i * mCircleRadius * 2 + i * mLinePadding);
                    }
                    if (i==1){
                        mCircleCenterPointPositionList.add(getPaddingTop() + mCircleRadius + i * mCircleRadius * 2+dip2px(80));
                    }
                    if (i==2){
                        mCircleCenterPointPositionList.add(getPaddingTop() + mCircleRadius + i * mCircleRadius * 2+dip2px(146));
                    }
                }

                if(mCompletingPosition == 1){
                    // Position 1 spaces every step by one diameter plus 80dp, which matches the
                    // 160dp that getAllLinePadding reserves for three steps.
                    mCircleCenterPointPositionList.add(getPaddingTop() + mCircleRadius + i * mCircleRadius * 2+dip2px(80)*i);
                }

                if (mCompletingPosition == 2) {
                    if (i == 0) {
                        mCircleCenterPointPositionList.add(getPaddingTop() + mCircleRadius + i * mCircleRadius * 2 + i * mLinePadding);
                    }
                    if (i==1){
                        mCircleCenterPointPositionList.add(getPaddingTop() + mCircleRadius + i * mCircleRadius * 2+dip2px(66));
                    }
                    if (i==2){
                        mCircleCenterPointPositionList.add(getPaddingTop() + mCircleRadius + i * mCircleRadius * 2+dip2px(146));
                    }
                }
            }

        }
        // Fired after the list is complete, so the listener can read
        // getCircleCenterPointPositionList.
        if (null != mOnDrawListener) {
            mOnDrawListener.onDrawIndicator();
        }
    }

    /**
     * Extra height reserved for gaps during measurement; the values match the non-reverse offsets
     * for the third step (146dp) and the 2×80dp spacing of position 1.
     */
    private float getAllLinePadding(int completingPosition) {
        switch (completingPosition) {
            case 0:
                return dip2px(146);
            case 1:
                return dip2px(160);
            case 2:
                return dip2px(146);
            default:
                return 0;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != mOnDrawListener) {
            mOnDrawListener.onDrawIndicator();
        }

        //画线
        int size = mCircleCenterPointPositionList.size() - 1;
        // One segment per pair of consecutive centers. mStepBeanList is indexed by the same i, so
        // it needs an item for each gap index that is reached.
        for (int i = 0; i < size; i++) {
            float startY = mCircleCenterPointPositionList.get(i);
            float stopY = mCircleCenterPointPositionList.get(i + 1);

            // No line is drawn for the gap whose index equals the last item index.
            if (i!=mStepBeanList.size()-1){
                // A nonzero taskStatus uses the completed paint. In reverse mode a dashed
                // rectangle outline spans from 10px inside the upper circle to 10px inside the
                // lower one. In non-reverse mode the path stops 10px short of each circle.
                if (mStepBeanList.get(i).taskStatus!=0){
                    if (mIsReverseDraw)
                        canvas.drawRect(mLeftY, stopY + mCircleRadius-10, mRightY, startY - mCircleRadius+10, mCompletedPaint);
                    else {
                        mPath.moveTo(mCenterX, startY + mCircleRadius+10);
                        mPath.lineTo(mCenterX, stopY - mCircleRadius-10);
                        canvas.drawPath(mPath, mCompletedPaint);
                        // Reset so the next segment is not added to this path and drawn again.
                        mPath.reset();
                    }
                }
                else
                if (mIsReverseDraw) {
                    // In reverse mode stopY is above startY, so the uncompleted line runs upward
                    // exactly from edge to edge of the two circles.
                    mPath.moveTo(mCenterX, stopY + mCircleRadius);
                    mPath.lineTo(mCenterX, startY - mCircleRadius);
                    canvas.drawPath(mPath, mUnCompletedPaint);
                    mPath.reset();
                } else {
                    mPath.moveTo(mCenterX, startY + mCircleRadius+10);
                    mPath.lineTo(mCenterX, stopY - mCircleRadius-10);
                    canvas.drawPath(mPath, mUnCompletedPaint);
                    mPath.reset();
                }
            }

        }

        //画图
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            float circleCenterPointY = mCircleCenterPointPositionList.get(i);
            // The icon fills a square of side 2r around the center, truncated to int.
            mRect = new Rect((int) (mCenterX - mCircleRadius), (int) (circleCenterPointY - mCircleRadius), (int) (mCenterX + mCircleRadius), (int) (circleCenterPointY + mCircleRadius));
            // The attention case also needs more than one center; a single step falls through to
            // the default icon. Before that icon, a circle of radius 1.1r is painted with the
            // image paint, which is transparent by default.
            if (i < mCompletingPosition) {
                //绘制已经完成的
                mCompleteIcon.setBounds(mRect);
                mCompleteIcon.draw(canvas);
            } else if (i == mCompletingPosition&&mCircleCenterPointPositionList.size()!=1) {
                //绘制正在进行的
                canvas.drawCircle(mCenterX, circleCenterPointY, mCircleRadius * 1.1f, mImagePaint);
                mAttentionIcon.setBounds(mRect);
                mAttentionIcon.draw(canvas);
            } else {
                //绘制未完成的
                mDefaultIcon.setBounds(mRect);
                mDefaultIcon.draw(canvas);
            }
        }
    }

    /**
     * Getter and Setter
     */

    public List<Float> getCircleCenterPointPositionList() {
        return mCircleCenterPointPositionList;
    }

    public void setStepNum(int stepNum) {
        mStepNum = stepNum;
        // The centers are only rebuilt in onSizeChanged, which the framework calls only when this
        // layout changes the view's size.
        requestLayout();
    }

    public void setIndicatorLinePaddingProportion(float linePaddingProportion) {
        // Triggers no layout or redraw. Only reverse-mode centers use this value; measured height
        // does not.
        mLinePadding = defaultStepIndicatorNum * linePaddingProportion;
    }

    public void setCompletingPosition(int completingPosition) {
        mCompletingPosition = completingPosition;
        requestLayout();
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        mUnCompletedLineColor = unCompletedLineColor;
        // Only the paint changes; the new color appears on the next draw.
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
    }

    public void setCompletedLineColor(int completedLineColor) {
        mCompletedLineColor = completedLineColor;
        mCompletedPaint.setColor(mCompletedLineColor);
    }

    public void reverseDraw(boolean reverse) {
        mIsReverseDraw = reverse;
        // Only redraws; the centers stay as computed for the previous mode until onSizeChanged
        // runs again.
        invalidate();
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        // Replaced without a redraw; the new drawable is used on the next onDraw.
        mDefaultIcon = defaultIcon;
    }

    public void setCompleteIcon(Drawable completeIcon) {
        mCompleteIcon = completeIcon;
    }

    public void setAttentionIcon(Drawable attentionIcon) {
        mAttentionIcon = attentionIcon;
    }

    public void addData(List<RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList> selectionRightsBean) {
        // Null is ignored and the previous items are kept; otherwise the list contents are
        // replaced without a redraw.
        if (selectionRightsBean==null)
            return;
        mStepBeanList.clear();
        mStepBeanList.addAll(selectionRightsBean);
    }
    /**
     * 根据手机的分辨率dp的单位转成px(像素)
     */
    public  int dip2px(float dpValue) {
        final float scale;
        try {
            // Any exception while reading the density makes the result 0.
            scale = getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return 0;
        }
        // Adds 0.5 before truncating to round; 146dp at density 2.75 gives 401.5 + 0.5, which
        // becomes 402.
        return (int) (dpValue * scale + 0.5f);
    }

}
