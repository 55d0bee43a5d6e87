/*
 * Shows the options of one quiz question and lets the user answer once. Tapping an option marks
 * every option in the list as answered, records the choice, appends a footer with the analysis
 * text if the option is wrong, reports the outcome through OnAnswerIncrorrectListener, and redraws
 * the list. convert then styles each option from its answered, correct and selected flags, so
 * after an answer the correct option and a wrongly chosen one stand out. isLastTask adds a
 * completion callback after the per-answer one.
 */
package com.pritefen.live.ui.task.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.pritefen.live.R;
import com.pritefen.live.ui.task.entity.TaskAnswerInfoBean;

import java.util.List;

public class TaskAnswerAdapter extends BaseQuickAdapter<TaskAnswerInfoBean.AnswerInfoBean.OptionsBean, BaseViewHolder> {


    /**
     * Holds the same list given to the base constructor; the click handler sets hasAnswered on
     * each entry through it.
     */
    private List<TaskAnswerInfoBean.AnswerInfoBean.OptionsBean> mData;

    /**
     * 答错时显示的解析文本
     */
    private String mAnalysis;

    private OnAnswerIncrorrectListener mOnAnswerIncrorrectListener;

    private boolean isLastTask;/**标记是否为最后一个任务项,分别要回调不同的方法*/
    /**
     * Delegates to the private constructor with the fixed option layout, then keeps the list and
     * the last-task flag.
     */
    public TaskAnswerAdapter(List<TaskAnswerInfoBean.AnswerInfoBean.OptionsBean> data,boolean isLastTask) {
        this(R.layout.item_task_answer, data);
        this.mData = data;
        this.isLastTask = isLastTask;
    }

    private TaskAnswerAdapter(int layoutResId, List<TaskAnswerInfoBean.AnswerInfoBean.OptionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskAnswerInfoBean.AnswerInfoBean.OptionsBean item, int position) {
        View contentView = helper.itemView;
        final RelativeLayout rooView = contentView.findViewById(R.id.rl_root_answer_option_task);
        final TextView tvItemQuestion = contentView.findViewById(R.id.tv_answer_task);
        final ImageView ivMarkRight = contentView.findViewById(R.id.iv_mark_answer_state_task);
        tvItemQuestion.setText(item.questionItem);
        // Before an answer every option looks neutral. After one, an option with isTrue nonzero
        // always shows the right style, a wrong option shows the incorrect style only if it was
        // the one chosen, and other wrong options stay neutral.
        if (item.hasAnswered) {
            if (item.isTrue == 0) {
                if(item.isSelected){//错误
                    rooView.setBackgroundResource(R.drawable.shape_rect_solid_w1_ff363c_r4);
                    tvItemQuestion.setTextColor(Color.parseColor("#FFFFFF"));
                    ivMarkRight.setImageResource(R.drawable.icon_answer_state_incorrect_task);
                    ivMarkRight.setVisibility(View.VISIBLE);
                }else {
                    rooView.setBackgroundResource(R.drawable.shape_rect_stroke_w1_c4c4c4_r4);
                    tvItemQuestion.setTextColor(Color.parseColor("#080758"));
                    ivMarkRight.setVisibility(View.INVISIBLE);
                }
            } else {
                rooView.setBackgroundResource(R.drawable.shape_rect_solid_w1_09cc62_r4);
                tvItemQuestion.setTextColor(Color.parseColor("#FFFFFF"));
                ivMarkRight.setImageResource(R.drawable.icon_answer_state_right_task);
                ivMarkRight.setVisibility(View.VISIBLE);
            }
        } else {
            rooView.setBackgroundResource(R.drawable.shape_rect_stroke_w1_c4c4c4_r4);
            tvItemQuestion.setTextColor(Color.parseColor("#080758"));
            ivMarkRight.setVisibility(View.INVISIBLE);
        }
        /*处理item的点击事件*/
        rooView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the first tap every option has hasAnswered set, so later taps on any
                // option do nothing.
                if (item.hasAnswered) return;
                /*标记该问题已经被回答过了*/
                for (int i=0;i<mData.size();i++){
                    mData.get(i).hasAnswered = true;
                }
                item.isSelected=true;
                /*回答错误时显示该问题的解析信息*/
                if (item.isTrue == 0) {
                    // The footer text is built at tap time, so setAnalysis must be called before
                    // the tap; a null or empty analysis leaves only the prefix.
                    TextView tvAnswerError = new TextView(mContext);
                    tvAnswerError.setText(String.format("错误解析：%s",(TextUtils.isEmpty(mAnalysis))?"":mAnalysis));
                    tvAnswerError.setTextColor(Color.parseColor("#333333"));
                    tvAnswerError.setPadding(DensityUtil.dp2px(mContext,13F),0,DensityUtil.dp2px(mContext,13F),0);
                    addFooterView(tvAnswerError);
                    // The footer is added even when no listener is set; with a listener,
                    // answerIncorrect runs first and completeTestWrong follows only for the last
                    // task.
                    if (mOnAnswerIncrorrectListener != null) {
                        mOnAnswerIncrorrectListener.answerIncorrect();
                        if(isLastTask){
                            mOnAnswerIncrorrectListener.completeTestWrong();
                        }
                    }
                } else {
                    if (mOnAnswerIncrorrectListener!=null){
                        mOnAnswerIncrorrectListener.answerRight();
                        if(isLastTask){
                            mOnAnswerIncrorrectListener.completeTestRight();
                        }
                    }
                }
                // Redraws every option so all of them pick up the answered styling, not just the
                // tapped one.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Only stored here; it takes effect when a wrong option is tapped.
     */
    public void setAnalysis(String analysis) {
        mAnalysis = analysis;
    }

    /**
     * 设置答题结果回调
     */
    public void setOnAnswerIncorrectListener(OnAnswerIncrorrectListener listener) {
        mOnAnswerIncrorrectListener = listener;
    }

    /**
     * Exactly one of answerIncorrect or answerRight is called per question; the complete methods
     * are called in addition only when isLastTask is true.
     */
    public interface OnAnswerIncrorrectListener {
        void answerIncorrect();

        void answerRight();

        void completeTestRight();

        void completeTestWrong();
    }
}
