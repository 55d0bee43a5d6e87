/*
 * Draws a vertical step indicator and places a reward view beside each step circle. The setters
 * configure the indicator and return this for chaining, and setStepBeans copies the beans and
 * hands them to the indicator with the step count. When the indicator invokes onDrawIndicator, the
 * text container is cleared and one GoodStuffRightView per bean is built. Each is given the bean's
 * status and its index and is positioned vertically from that step's circle centre. Share buttons
 * in in-progress entries publish a share message.
 */
package com.pritefen.live.ui.rightsandinterests.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PracticeSelectionShareMsg;
import com.pritefen.live.protocol.entity.resp.RespSelectionRightsEntity;

import java.util.ArrayList;
import java.util.List;

public class GoodStuffVerticalStepView extends LinearLayout implements GoodStuffVerticalStepViewIndicator.onDrawIndicatorListener {
    /*已完成状态的字体颜色*/
    private int mComplectedTextColor;
    /*未完成状态的字体颜色*/
    private int mUnComplectedTextColor;
    /*正在进行的步骤位置*/
    private int mCompletingPosition;
    /*字体大小*/
    private int mTextSize;
    /*步骤文字描述*/
    private List<String> mTexts;
    /*文字显示容器*/
    private RelativeLayout mTextContainer;
    /* 步骤指示器  */
    private GoodStuffVerticalStepViewIndicator mStepsViewIndicator;
    // 存放所有要显示的数据的bean对象的list
    private List<RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList> mStepBeanList = new ArrayList<>();

    private TextView mTextView;

    public GoodStuffVerticalStepView(Context context) {
        this(context, null);
    }

    public GoodStuffVerticalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Text colours default from resources and the size defaults to 14 before any setter runs.
     */
    public GoodStuffVerticalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mUnComplectedTextColor = ContextCompat.getColor(getContext(), R.color.color_F2F2F2);
        mComplectedTextColor = ContextCompat.getColor(getContext(), R.color.color_FFDD3E);
        mTextSize = 14;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_good_stuff_vertical_stepview, this);
        mStepsViewIndicator = view.findViewById(R.id.steps_indicator);
        // Registered during construction, so the indicator can call back on any later draw, even
        // before data is set.
        mStepsViewIndicator.setOnDrawListener(this);
        mTextContainer = view.findViewById(R.id.rl_text_container);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * 设置显示的文字
     *
     * @param texts texts
     * @return this
     */
    public GoodStuffVerticalStepView setStepViewTexts(List<String> texts) {
        // Only the list size is used here. setStepBeans also sets the step count, so whichever of
        // the two runs last decides it.
        this.mTexts = texts;
        if (mTexts != null) {
            mStepsViewIndicator.setStepNum(mTexts.size());
        } else {
            mStepsViewIndicator.setStepNum(0);
        }
        return this;
    }

    /**
     * 设置步骤条信息
     *
     * @param stepBeanList 添加的数据
     * @return this
     */
    public GoodStuffVerticalStepView setStepBeans(List<RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList> stepBeanList) {
        // A null list sets the step count to 0 but keeps the beans stored earlier.
        if (stepBeanList != null) {
            mStepBeanList.clear();
            mStepBeanList.addAll(stepBeanList);
            mStepsViewIndicator.addData(stepBeanList);
            mStepsViewIndicator.setStepNum(mStepBeanList.size());
        } else {
            mStepsViewIndicator.setStepNum(0);
        }
        return this;
    }

    /**
     * 设置正完成的步骤的位置
     *
     * @param completingPosition completingPosition
     * @return this
     */
    public GoodStuffVerticalStepView setStepsViewIndicatorCompletingPosition(int completingPosition) {
        this.mCompletingPosition = completingPosition;
        mStepsViewIndicator.setCompletingPosition(completingPosition);
        return this;
    }

    /**
     * 设置未完成的文字颜色
     *
     * @param unComplectedTextColor unComplectedTextColor
     * @return this
     */
    public GoodStuffVerticalStepView setStepViewUnComplectedTextColor(int unComplectedTextColor) {
        this.mUnComplectedTextColor = unComplectedTextColor;
        return this;
    }

    /**
     * 设置完成状态的文字颜色
     *
     * @param complectedTextColor complectedTextColor
     * @return this
     */
    public GoodStuffVerticalStepView setStepViewComplectedTextColor(int complectedTextColor) {
        this.mComplectedTextColor = complectedTextColor;
        return this;
    }

    /**
     * 设置未完成状态的指示线颜色
     *
     * @param uncompletedLineColor uncompletedLineColor
     * @return this
     */
    public GoodStuffVerticalStepView setStepsViewIndicatorUnCompletedLineColor(int uncompletedLineColor) {
        mStepsViewIndicator.setUnCompletedLineColor(uncompletedLineColor);
        return this;
    }

    /**
     * 设置完成状态的指示线颜色
     *
     * @param completedLineColor completedLineColor
     * @return this
     */
    public GoodStuffVerticalStepView setStepsViewIndicatorCompletedLineColor(int completedLineColor) {
        mStepsViewIndicator.setCompletedLineColor(completedLineColor);
        return this;
    }

    /**
     * 设置默认的没有完成的图片
     *
     * @param defaultIcon defaultIcon
     * @return this
     */
    public GoodStuffVerticalStepView setStepsViewIndicatorDefaultIcon(Drawable defaultIcon) {
        mStepsViewIndicator.setDefaultIcon(defaultIcon);
        return this;
    }

    /**
     * 设置完成状态的图片
     *
     * @param completeIcon completeIcon
     * @return this
     */
    public GoodStuffVerticalStepView setStepsViewIndicatorCompleteIcon(Drawable completeIcon) {
        mStepsViewIndicator.setCompleteIcon(completeIcon);
        return this;
    }

    /**
     * 设置正进行状态的图片
     *
     * @param attentionIcon attentionIcon
     * @return this
     */
    public GoodStuffVerticalStepView setStepsViewIndicatorAttentionIcon(Drawable attentionIcon) {
        mStepsViewIndicator.setAttentionIcon(attentionIcon);
        return this;
    }

    /**
     * 是否将步骤条倒序展示
     *
     * @param reverseDraw reverseDraw
     * @return this
     */
    public GoodStuffVerticalStepView reverseDraw(boolean reverseDraw) {
        mStepsViewIndicator.reverseDraw(reverseDraw);
        return this;
    }

    /**
     * set indicator lines and circle padding proportion
     *
     * @param lineCirclePaddingProportion lineCirclePaddingProportion
     * @return this
     */
    public GoodStuffVerticalStepView setLinePaddingProportion(float lineCirclePaddingProportion) {
        mStepsViewIndicator.setIndicatorLinePaddingProportion(lineCirclePaddingProportion);
        return this;
    }

    /**
     * 设置步骤条的字体大小
     *
     * @param textSize textSize
     * @return this
     */
    public GoodStuffVerticalStepView setTextSize(int textSize) {
        // Zero or negative sizes are ignored, keeping the previous value.
        if (textSize > 0) {
            this.mTextSize = textSize;
        }
        return this;
    }

    @Override
    public void onDrawIndicator() {
        if (mTextContainer != null) {
            // Entries are rebuilt from scratch on every draw callback, so old views never pile up
            // in the container.
            mTextContainer.removeAllViews();

            List<Float> list = mStepsViewIndicator.getCircleCenterPointPositionList();
            // Bean i is placed at circle centre i, so the indicator's position list needs at least
            // as many entries as there are beans.
            if (mStepBeanList != null && list != null && list.size() > 0) {
                for(int i = 0; i < mStepBeanList.size(); i++) {
                    // 每个步骤对应一个权益视图，按圆点位置纵向摆放
                    GoodStuffRightView goodStuffRightView = new GoodStuffRightView(getContext());

                    RespSelectionRightsEntity.SelectionRightsBean.Between.Task.ItemList bean = mStepBeanList.get(i);
                    goodStuffRightView.setStatus(bean.taskStatus);
                    // The loop index serves as numTask, so step 0 shows one avatar, step 1 three,
                    // step 2 two, and later steps three.
                    goodStuffRightView.setData(bean,i);

                    // Top edge = centre − radius/2 − height(status). Example: centre 300, radius
                    // 10, density 2, status 1: height is 101, so y = 300 − 5 − 101 = 194.
                    goodStuffRightView.setY(list.get(i) - mStepsViewIndicator.getCircleRadius() / 2.f - height(bean.taskStatus));

                    goodStuffRightView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Only entries inflated with the processing layout have a share view, so
                    // completed and waiting entries skip the listener.
                    View shareView = goodStuffRightView.getProcessingShareView();
                    if(shareView != null){
                        shareView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new PracticeSelectionShareMsg(true).publish();
                            }
                        });
                    }
                    mTextContainer.addView(goodStuffRightView);
                }
            }
        }
    }

    /**
     * Gives the offset from the circle to the entry's top edge in pixels: half of 101dp for the
     * in-progress layout, otherwise half of 56dp minus half the circle radius. Example at density
     * 2 with radius 10: status 0 gives 112/2 − 5 = 51.
     */
    public int height(int taskStatus){
        if(taskStatus == 1){
            return dip2px(101)/2;
        }else{
           return (int)(dip2px(56)/2 - mStepsViewIndicator.getCircleRadius() / 2.f);
        }

    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 101dp at density
     * 1.5 is 151.5, plus 0.5 gives 152. If reading the display metrics throws, 0 is returned, so
     * callers get no offset.
     */
    public int dip2px(float dpValue) {
        final float scale;
        try {
            scale = getResources().getDisplayMetrics().density;
        }catch (Exception e){
            return 0;
        }
        return (int) (dpValue * scale + 0.5f);
    }

}
