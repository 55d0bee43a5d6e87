/*
 * Draws a horizontal score track for a task: a NumberProgressBar with one award node per
 * TaskAwardEntity laid over it, each node placed near levelSpacing times its index and styled as
 * start, reached or unreached discount, or reached or unreached cash by comparing the user's score
 * with its amount. initScoreProgressBar must run first; it loads UserScoreProgressData, rebuilds
 * the children and posts this view as a Runnable. While isCompleteProgress is false, each run()
 * pass advances the bar one unit, scrolls the HorizontalScrollView and notifies the listener until
 * the user's level width is reached, then saves the level progress under a per-task
 * SharedPreferences key and sets the flag.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.protocol.entity.TaskAwardEntity;
import com.pritefen.live.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.live.utils.DisplayMetricsTools;
import com.pritefen.live.utils.UserScoreProgressData;
import com.pritefen.live.utils.YHDXUtils;

import java.util.List;

public class UserScoreProgressBarView extends RelativeLayout implements Runnable {
    /**
     * Built with the no-argument constructor, so it delivers posts on the Looper of the thread
     * that creates this view; every updateProgressBar call queues run() here.
     */
    private Handler mHandler = new Handler();
    //自定义进度条
    private NumberProgressBar mNumberProgressBar;
    //进度条数据
    private UserScoreProgressData mScoreProgressData = new UserScoreProgressData();
    //滚动条
    private HorizontalScrollView mScrollView;
    private Context mContext;
    //完成之后数据是否走完
    private boolean isCompleteProgress = false;
    //起点
    private View StartView;
    //完成折扣节点
    private View CompDisView;
    //完成现金节点
    private View CompCashView;
    //折扣节点view
    private View UnCompDisView;
    //现金节点view
    private View UnCompCashView;
    //标识位
    private int typeView = 0;
    /**
     * Score passed to the last initScoreProgressBar call that setData accepted; node kinds and the
     * hide rules compare it with each node amount, and a value of 0 makes setNumberProgressBar
     * start the bar at 3.
     */
    private int myCurrentScore = 0;
    /**
     * Task whose id forms the SharedPreferences key the_task_id_score_ plus id; it is replaced
     * even when setData rejects the new data.
     */
    private RespTasklimitEntity.TaskEntity mEntity;

    /**
     * run() branches on this flag: false animates step by step from the data's current progress,
     * true jumps straight to the final value.
     */
    public boolean getProgressStatus() {
        return isCompleteProgress;
    }

    /**
     * Setting it true before initScoreProgressBar makes the first run() skip the stepwise
     * animation, the scrolling and the listener callbacks.
     */
    public void setProgressStatus(boolean isComplete) {
        this.isCompleteProgress = isComplete;
    }

    /**
     * Called on each animation step with the current progress and the data's level total, only
     * while the flag is false and the current progress has not passed the total progress.
     */
    public interface OnProgressListener {
        void onProgress(int progress, int max);
    }

    private OnProgressListener mOnProgressListener;

    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.mOnProgressListener = onProgressListener;
    }

    /**
     * None of the constructors builds children; the view stays empty until initScoreProgressBar
     * succeeds.
     */
    public UserScoreProgressBarView(Context context) {
        super(context);
        this.mContext = context;

    }

    public UserScoreProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public UserScoreProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * 初始化自定义ProgressBar
     */

    private void setNumberProgressBar() {
        // Max comes from the data's total progress and width from its bar width, so setData must
        // have filled both before this runs.
        mNumberProgressBar = new NumberProgressBar(mContext, null, R.style.NumberProgressBar_Twinkle_Night);
        mNumberProgressBar.setReachedBarColor(mContext.getResources().getColor(R.color.custom_red));
        mNumberProgressBar.setUnreachedBarColor(mContext.getResources().getColor(R.color.custom_grey));
        mNumberProgressBar.setMax(mScoreProgressData.getTotalProgress());
        mNumberProgressBar.setReachedBarHeight(DisplayMetricsTools.dip2px(2));
        mNumberProgressBar.setUnreachedBarHeight(DisplayMetricsTools.dip2px(2));
        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(mScoreProgressData.getProgressBarWidth(), DisplayMetricsTools.dip2px(100));
        mParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mParams.setMargins(0, DisplayMetricsTools.dip2px(20), 0, 0);
        mNumberProgressBar.setLayoutParams(mParams);
        // A zero score still shows a short stub of 3 units rather than an empty bar; run() applies
        // the same floor of 3 to small level progress.
        if (myCurrentScore == 0 && mNumberProgressBar != null) {
            mNumberProgressBar.setProgress(3);
        }
        // Index 0 puts the bar first in child order, so the node views added after it at
        // position+1 draw on top of it.
        addView(mNumberProgressBar, 0);
    }

    /**
     * 绘制区域view
     */
    public void initScoreProgressBar(List<TaskAwardEntity> mData, HorizontalScrollView scrollView, int myCurrentScore, RespTasklimitEntity.TaskEntity mEntity) {

        // mEntity changes even if setData returns false, while score, children and scroll view
        // then keep their previous values.
        this.mEntity = mEntity;
        if (!mScoreProgressData.setData(mData, myCurrentScore, mEntity)) {
            return;
        }
        this.myCurrentScore = myCurrentScore;
        // Clearing first lets a repeated call rebuild the track; the bar goes back in at index 0
        // and each node at index i+1.
        this.removeAllViews();
        this.mScrollView = scrollView;
        setNumberProgressBar();
        // Reads mData.get(i) for every node the data reports, so mData must hold at least
        // getLevelNodeNum entries.
        for (int i = 0; i < mScoreProgressData.getLevelNodeNum(); i++) {
            setCustomerNodeView(i, mData.get(i), mData);
        }
        // A positive level width means there is distance to animate; otherwise the bar is set to
        // the minimum of 3 and the result is saved at once.
        if (mScoreProgressData.getMyLevelProgressWidth() > 0) {
            updateProgressBar();
        } else {
            mNumberProgressBar.setProgress(3);
            mNumberProgressBar.setmCurrentScore(mScoreProgressData.mScore);
            // The post runs on a later loop pass, so by then isCompleteProgress is already true
            // and run() takes the finished branch.
            updateProgressBar();
            //直接刷新，设置标志位，绘制动画，设置未完成进度
            int currentProgress = mScoreProgressData.getMyLevelProgress();
            SharedPreferencesUtils.setParam("the_task_id_score_" + mEntity.id, currentProgress);
            isCompleteProgress = true;
        }
    }

    /**
     * 自定义节点View
     */
    private void setCustomerNodeView(int position, TaskAwardEntity item, List<TaskAwardEntity> listData) {
        // Index 0 is always drawn as the start node whatever its type; later nodes get their kind
        // from getTypeView, which returns the start kind for types other than 1 and 4.
        if (position == 0) {
            typeView = 0;
        } else {
            typeView = getTypeView(item);
        }
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        /**
         * 标识位0：起点View
         * 标识位1：完成折扣View
         * 标识位2：未完成折扣View
         * 标识位3：完成代金券View
         * 标识位4：未完成代金券View
         */
        switch (typeView) {
            case 0:
                StartView = inflate(mContext, R.layout.item_score_start_layout, null);
                tv_start_node_points = (TextView) StartView.findViewById(R.id.tv_award_node_points);

                RelativeLayout.LayoutParams mStartViewPrams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Each node's left margin is levelSpacing times its index minus a per-kind offset
                // that pulls the layout left onto that point; with spacing 200, the start node at
                // index 0 gets -6 and a discount node at index 2 gets 400 minus dip2px(13).
                mStartViewPrams.setMargins(mScoreProgressData.getLevelSpacing() * position - 6, 0, 0, 0);
                mStartViewPrams.addRule(RelativeLayout.CENTER_VERTICAL);
                if (position == 0) {
                    addView(StartView, position + 1, mStartViewPrams);
                } else {
                    // A start layout beyond index 0 comes from an item of another type, so it
                    // shows that item's amount and is shifted by dip2px(12) instead of 6.
                    tv_start_node_points.setText(String.valueOf(item.amount));
                    mStartViewPrams.setMargins(mScoreProgressData.getLevelSpacing() * position - DisplayMetricsTools.dip2px(12), 0, 0, 0);
                    addView(StartView, position + 1, mStartViewPrams);
                }
                break;
            case 1:

                CompDisView = inflate(mContext, R.layout.item_score_discount_complete, null);
                RelativeLayout.LayoutParams mCompDisPrams = new RelativeLayout.LayoutParams(
                        DisplayMetricsTools.dip2px(100), DisplayMetricsTools.dip2px(100));
                tv_comp_dis_amount = (TextView) CompDisView.findViewById(R.id.tv_award_task_discount_amount);
                tv_comp_dis_number = (TextView) CompDisView.findViewById(R.id.tv__award_task_discount_number);
                tv_comp_dis_node_points = (TextView) CompDisView.findViewById(R.id.tv_award_discount_node_points);
                if (item.type == 1) {
                    if (!TextUtils.isEmpty(String.valueOf(item.money))) {
                        tv_comp_dis_amount.setText(YHDXUtils.getFormatResString(R.string.task_timelimit_money_unit, item.money));
                    }
                    if (!TextUtils.isEmpty(String.valueOf(item.couponnumber))) {
                        tv_comp_dis_number.setText(YHDXUtils.getFormatResString(R.string.task_timelimit_money_unit_count, item.couponnumber));
                    }
                    if (!TextUtils.isEmpty(String.valueOf(item.amount))) {
                        tv_comp_dis_node_points.setText(String.valueOf(item.amount));
                    }
                }

                // Amounts whose decimal text is four or more characters long, such as 1000, get
                // 7sp instead of 9sp so they fit the node.
                if (String.valueOf(item.money).length() >= 4) {
                    tv_comp_dis_amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7.0f);
                } else
                    tv_comp_dis_amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
                mCompDisPrams.setMargins(mScoreProgressData.getLevelSpacing() * position - DisplayMetricsTools.dip2px(13), 0, 0, 0);
                mCompDisPrams.addRule(RelativeLayout.CENTER_VERTICAL);
                // Once the score also reaches the following node, this reached node hides its
                // amount and count but keeps its space and its points label; for the last node the
                // check is always false.
                if (isMoreThanNextNode(position, listData)) {
                    tv_comp_dis_amount.setVisibility(INVISIBLE);
                    tv_comp_dis_number.setVisibility(INVISIBLE);
                    addView(CompDisView, position + 1, mCompDisPrams);
                } else {
                    addView(CompDisView, position + 1, mCompDisPrams);
                }
                break;
            case 2:

                // Unreached discount nodes reuse the unreached cash layout; their label is money
                // times couponnumber formatted through the reward string.
                UnCompDisView = inflate(mContext, R.layout.item_score_cash_uncomplete, null);
                RelativeLayout.LayoutParams mUnCompDisPrams = new RelativeLayout.LayoutParams(
                        DisplayMetricsTools.dip2px(100), DisplayMetricsTools.dip2px(100));
                mUnCompDisPrams.addRule(RelativeLayout.CENTER_VERTICAL);
                iv_unComp_dis = (ImageView) UnCompDisView.findViewById(R.id.iv_award_myicon);
                tv_unComp_dis_amount = (TextView) UnCompDisView.findViewById(R.id.tv_award_uncomplete_amount);
                tv_unComp_dis_node = (TextView) UnCompDisView.findViewById(R.id.tv_award_uncomplete_node_point);
                if (item.type == 1) {
                    if (!TextUtils.isEmpty(String.valueOf(item.money)) && !TextUtils.isEmpty(String.valueOf(item.couponnumber))) {
                        tv_unComp_dis_amount.setText(YHDXUtils.getFormatResString(R.string.task_timelimit_reward, item.money * item.couponnumber));
                    }
                    if (!TextUtils.isEmpty(String.valueOf(item.amount))) {
                        tv_unComp_dis_node.setText(String.valueOf(item.amount));
                    }
                }
                mUnCompDisPrams.setMargins(mScoreProgressData.getLevelSpacing() * position - DisplayMetricsTools.dip2px(13), 0, 0, 0);
                // Indexes 1 and 2 and any node whose previous node the score has reached keep
                // their reward; nodes further ahead swap to the award_no_node icon and hide the
                // amount.
                if (isMoreThanPreNode(position, listData)) {
                    addView(UnCompDisView, position + 1, mUnCompDisPrams);
                } else {
                    iv_unComp_dis.setImageResource(R.drawable.award_no_node);
                    tv_unComp_dis_amount.setVisibility(INVISIBLE);
                    addView(UnCompDisView, position + 1, mUnCompDisPrams);
                }
                break;
            case 3:

                CompCashView = inflate(mContext, R.layout.item_score_cash_complete, null);
                RelativeLayout.LayoutParams mCompCashPrams = new RelativeLayout.LayoutParams(
                        DisplayMetricsTools.dip2px(100), DisplayMetricsTools.dip2px(110));
                tv_comp_cash_amount = (TextView) CompCashView.findViewById(R.id.tv_award_cash_complete_amount);
                tv_comp_cash_node = (TextView) CompCashView.findViewById(R.id.tv_award_cash_complete_node_points);
                if (item.type == 4) {
                    if (!TextUtils.isEmpty(String.valueOf(item.cash))) {
                        tv_comp_cash_amount.setText(YHDXUtils.getFormatResString(R.string.task_timelimit_money_unit, item.cash));
                    }
                    if (!TextUtils.isEmpty(String.valueOf(item.amount))) {
                        tv_comp_cash_node.setText(String.valueOf(item.amount));
                    }
                }
                mCompCashPrams.setMargins(mScoreProgressData.getLevelSpacing() * position - DisplayMetricsTools.dip2px(15), 0, 0, 0);
                mCompCashPrams.addRule(RelativeLayout.CENTER_VERTICAL);
                // Same rule as the reached discount node: the cash amount is hidden once the
                // following node is reached too.
                if (isMoreThanNextNode(position, listData)) {
                    tv_comp_cash_amount.setVisibility(INVISIBLE);
                    addView(CompCashView, position + 1, mCompCashPrams);
                } else {
                    addView(CompCashView, position + 1, mCompCashPrams);
                }
                break;
            case 4:

                UnCompCashView = inflate(mContext, R.layout.item_score_cash_uncomplete, null);
                RelativeLayout.LayoutParams mUnCompCashPrams = new RelativeLayout.LayoutParams(
                        DisplayMetricsTools.dip2px(100), DisplayMetricsTools.dip2px(100));
                mUnCompCashPrams.addRule(RelativeLayout.CENTER_VERTICAL);
                iv_unComp_cash_icon = (ImageView) UnCompCashView.findViewById(R.id.iv_award_myicon);
                tv_unComp_cash_amount = (TextView) UnCompCashView.findViewById(R.id.tv_award_uncomplete_amount);
                tv_unComp_cash_node = (TextView) UnCompCashView.findViewById(R.id.tv_award_uncomplete_node_point);
                if (item.type == 4) {
                    if (!TextUtils.isEmpty(String.valueOf(item.money))) {
                        tv_unComp_cash_amount.setText("奖励\n" + item.cash + "元");
                    }
                    if (!TextUtils.isEmpty(String.valueOf(item.amount))) {
                        tv_unComp_cash_node.setText(String.valueOf(item.amount));
                    }

                }
                mUnCompCashPrams.setMargins(mScoreProgressData.getLevelSpacing() * position - DisplayMetricsTools.dip2px(20), 0, 0, 0);
                // Same rule as the unreached discount node, applied with the cash layout's larger
                // dip2px(20) offset.
                if (isMoreThanPreNode(position, listData)) {
                    addView(UnCompCashView, position + 1, mUnCompCashPrams);
                } else {
                    tv_unComp_cash_amount.setVisibility(INVISIBLE);
                    iv_unComp_cash_icon.setImageResource(R.drawable.award_no_node);
                    addView(UnCompCashView, position + 1, mUnCompCashPrams);
                }
                break;
            default:
                TextView levelView = new TextView(mContext);
                levelView.setBackgroundResource(R.drawable.award_node_pic);
                levelView.setTextColor(getResources().getColor(R.color.white));
                levelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                levelView.setTag(mScoreProgressData.getmLevelList().get(position).type);
                levelView.setMinWidth(DisplayMetricsTools.dip2px(20));
                levelView.setGravity(Gravity.CENTER);
                levelView.measure(width, height);
                RelativeLayout.LayoutParams mDefaultPrams = new RelativeLayout.LayoutParams(
                        DisplayMetricsTools.dip2px(20), DisplayMetricsTools.dip2px(20));
                if (position == 0) {
                    mDefaultPrams.setMargins(0, 0, 0, 0);
                } else {
                    mDefaultPrams.setMargins(mScoreProgressData.getLevelSpacing() * position - levelView.getMeasuredWidth() / 2, 0, 0, 0);
                }
                mDefaultPrams.addRule(RelativeLayout.CENTER_VERTICAL);
                addView(levelView, position + 1, mDefaultPrams);
                break;
        }
    }

    //起点
    private TextView tv_start_node_points;
    //完成现金
    private TextView tv_comp_cash_amount;
    /**
     * Like the other node child fields here, this holds the view from the last node of its kind
     * that was built; earlier nodes keep their text but are no longer reachable through it.
     */
    private TextView tv_comp_cash_node;

    //完成折扣
    private TextView tv_comp_dis_amount;
    private TextView tv_comp_dis_number;
    private TextView tv_comp_dis_node_points;

    //未完成现金
    private TextView tv_unComp_cash_amount;
    private TextView tv_unComp_cash_node;
    private ImageView iv_unComp_cash_icon;
    //未完成折扣
    private ImageView iv_unComp_dis;
    private TextView tv_unComp_dis_amount;
    private TextView tv_unComp_dis_node;

    /**
     * 进入当前界面不会变化
     *
     * @param position 当前节点的位置
     */
    private boolean isMoreThanPreNode(int position, List<TaskAwardEntity> listData) {
        // With amounts 0, 100, 200, 300, 400 and score 250, index 3 checks 250 >= 200 and is true,
        // while index 4 checks 250 >= 300 and is false; indexes 1 and 2 are true whatever the
        // score, and an index past the list end is false.
        if (position == 1) {
            //距离起点更近的val
            return true;
        } else if (position == 2) {
            //距离起点更近的val(前一个节点)
            return true;
        } else if (position <= listData.size() - 1 && position > 2) {
            if (myCurrentScore >= listData.get(position - 1).amount) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 进入当前界面不会变化
     */
    private boolean isMoreThanNextNode(int position, List<TaskAwardEntity> listData) {
        // True only when a following node exists and the score reaches its amount; with the same
        // amounts and score 250, index 1 is true because 250 >= 200, and index 2 is false because
        // 250 < 300.
        if (position <= listData.size() - 2) {
            if (myCurrentScore >= listData.get(position + 1).amount) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * 判断当前分数是否达到某个节点用来，用来设置不显示奖励节点
     */
    private boolean isShowScoreTextView(List<TaskAwardEntity> listData) {
        // Starts true, so a null or empty list shows the score; any node amount exactly equal to
        // the data's score turns it false, and run() then clears the bar's score text instead of
        // printing it.
        boolean isShowInfo = true;
        if (listData == null || listData.size() < 1) {
            return isShowInfo;
        } else {
            for (int i = 0; i < listData.size(); i++) {
                if (mScoreProgressData.mScore == listData.get(i).amount) {
                    isShowInfo = false;
                }
            }
        }
        return isShowInfo;
    }

    /**
     * Type 1 maps to reached or unreached discount (1 or 2) and type 4 to reached or unreached
     * cash (3 or 4), so a score equal to the amount counts as reached; any other type returns 0,
     * the start kind.
     */
    private int getTypeView(TaskAwardEntity item) {
        int mType = 0;
        if (item.type == 1) {
            if (myCurrentScore >= item.amount) {
                mType = 1;
            } else {
                mType = 2;
            }
        } else if (item.type == 4) {
            if (myCurrentScore >= item.amount) {
                mType = 3;
            } else {
                mType = 4;
            }
        }
        return mType;
    }

    /**
     * Queues run() on mHandler instead of calling it, so each step happens on a later message-loop
     * pass and the bar can redraw between steps.
     */
    public void updateProgressBar() {
        mHandler.post(this);
    }

    /**
     * Reads back the level progress that run() or initScoreProgressBar stored for this task id, or
     * 0 if nothing was saved; the stored object is cast to int.
     */
    public int getPreScore(RespTasklimitEntity.TaskEntity item) {
        return (int) SharedPreferencesUtils.getParam("the_task_id_score_" + item.id, 0);
    }

    @Override
    public void run() {
        // Finished branch: level progress below 3 shows 3, above the total shows the total minus
        // 10 (total 1000 and progress 1200 shows 990), and anything else shows as is; every case
        // posts run() again.
        if (isCompleteProgress) {
            //数据完成之后
            if (mScoreProgressData.getMyLevelProgress() < 3) {
                mNumberProgressBar.setProgress(3);
                if (isShowScoreTextView(mScoreProgressData.mLevelList)) {
                    mNumberProgressBar.setmCurrentScore(mScoreProgressData.mScore);
                } else {
                    mNumberProgressBar.setPrgressTextToNull();
                }
                updateProgressBar();
            } else if (mScoreProgressData.getMyLevelProgress() > mScoreProgressData.getTotalProgress()) {
                mNumberProgressBar.setProgress(mScoreProgressData.getTotalProgress() - 10);
                if (isShowScoreTextView(mScoreProgressData.mLevelList)) {
                    mNumberProgressBar.setmCurrentScore(mScoreProgressData.mScore);
                } else {
                    mNumberProgressBar.setPrgressTextToNull();
                }
                updateProgressBar();
            } else {
                mNumberProgressBar.setProgress(mScoreProgressData.getMyLevelProgress());
                if (isShowScoreTextView(mScoreProgressData.mLevelList)) {
                    mNumberProgressBar.setmCurrentScore(mScoreProgressData.mScore);
                } else {
                    mNumberProgressBar.setPrgressTextToNull();
                }
                updateProgressBar();
            }
        } else {
            //首次打开
            if (mScoreProgressData.getMyLevelProgress() < 3) {
                mNumberProgressBar.setProgress(3);
                if (isShowScoreTextView(mScoreProgressData.mLevelList)) {
                    mNumberProgressBar.setmCurrentScore(mScoreProgressData.mScore);
                } else {
                    mNumberProgressBar.setPrgressTextToNull();

                }
                updateProgressBar();
                //设置标识位，跑完动画后 isCompleteProgress = true，并且保存当前节点数据
                int currentProgress = mScoreProgressData.getMyLevelProgress();
                SharedPreferencesUtils.setParam("the_task_id_score_" + mEntity.id, currentProgress);
                isCompleteProgress = true;
            } else {
                //获取当前节点X坐标
                int currentProgressX = mScoreProgressData.getCurrentProgressX();
                //判断当前Progress，是否大于总长度
                if (mScoreProgressData.getCurrentProgress() <= mScoreProgressData.getTotalProgress()) {
                    mNumberProgressBar.setProgress(mScoreProgressData.getCurrentProgress());
                    mNumberProgressBar.setmCurrentScore(mScoreProgressData.mScore);
                    if (mOnProgressListener != null)
                        mOnProgressListener.onProgress(mScoreProgressData.getCurrentProgress(), mScoreProgressData.getLevelTotalProgress());
                    //滚动到当前进度位置
                    if (currentProgressX > mScoreProgressData.getLevelSpacing()) {
                        mScrollView.setScrollX(mScoreProgressData.getCurrentProgressX() - mScoreProgressData.getLevelSpacing());
                    }
                    //判断当前节点函数是否大于节点数据进度
                    if (currentProgressX < mScoreProgressData.getMyLevelProgressWidth()) {
                        // Advance one unit and queue the next pass; this repetition is what
                        // animates the bar.
                        mScoreProgressData.setCurrentProgress(mScoreProgressData.getCurrentProgress() + 1);
                        updateProgressBar();
                    } else {
                        //如果当前节点函数等于用户获取的节点数据，完成Progress并设置标志位
                        //保存当前进度
                        int currentProgress = mScoreProgressData.getMyLevelProgress();
                        SharedPreferencesUtils.setParam("the_task_id_score_" + mEntity.id, currentProgress);
                        isCompleteProgress = true;
                        //如果数据中不存在于现有节点向符合，就不显示具体分数
                        if (isShowScoreTextView(mScoreProgressData.mLevelList)) {
                            mNumberProgressBar.setmCurrentScore(mScoreProgressData.mScore);
                        } else {
                            mNumberProgressBar.setPrgressTextToNull();
                            updateProgressBar();
                        }
                    }
                } else {
                    //保存当前进度
                    int currentProgress = mScoreProgressData.getMyLevelProgress();
                    // Stores and finishes in the same way; another pass is queued only when the
                    // score text has to be cleared.
                    SharedPreferencesUtils.setParam("the_task_id_score_" + mEntity.id, currentProgress);
                    isCompleteProgress = true;
                    //如果数据中不存在于现有节点向符合，就不显示具体分数
                    if (!isShowScoreTextView(mScoreProgressData.mLevelList)) {
                        mNumberProgressBar.setPrgressTextToNull();
                        updateProgressBar();
                    }
                }

            }

        }

    }

    private boolean isSatisfyNextNodeScore() {
        // True when the head's X has reached the next level's start and either the score meets a
        // non-negative next level score or it reaches the maximum level score.
        if (mScoreProgressData.getCurrentProgressX() >= mScoreProgressData.getNextLevelStartProgressX()) {
            int score = mScoreProgressData.getNextLevelScore();
            if (score >= 0 && mScoreProgressData.mScore >= score) {
                return true;
            } else if (mScoreProgressData.mScore >= mScoreProgressData.mMaxLevelScore) {
                return true;
            }
        }
        return false;
    }

    private void startLevelNodeScaleAnimation(View view) {
        // Grows the view to 1.3 times its size about its own center over 100 ms with acceleration;
        // no fill-after is set, so it returns to normal size when the animation ends.
        ScaleAnimation mScaleAnimation = new ScaleAnimation(1.0F, 1.3F, 1.0F, 1.3F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        mScaleAnimation.setInterpolator(new AccelerateInterpolator());
        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.setDuration(100);
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(mAnimationSet);
    }

}
