/*
 * Shows one quiz question as a vertical layout: a "current/total" counter, the question text, and
 * a list of options built by a fresh TaskAnswerAdapter on each initData call. Listeners are set
 * through chainable setters and must be set before initData, because the answer listener is handed
 * to the adapter only while initData builds it.
 */
package com.pritefen.live.ui.task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritefen.live.R;
import com.pritefen.live.ui.task.adapter.TaskAnswerAdapter;
import com.pritefen.live.ui.task.entity.TaskAnswerInfoBean;

/**
 * 一道答题：题号(当前/总数)、题目和选项列表。选项点击的对错回调由 TaskAnswerAdapter 发出，
 * 最后一题时另外回调 completeTestRight/completeTestWrong。
 */
public class TaskAnswerViewCopy extends LinearLayout {

    private TextView mIndexText;
    private TextView mQuestionText;
    private RecyclerView mOptionList;

    private TaskAnswerAdapter.OnAnswerIncrorrectListener mAnswerListener;
    private OnTestChangedListener mTestChangedListener;

    public TaskAnswerViewCopy(Context context) {
        this(context, null);
    }

    public TaskAnswerViewCopy(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskAnswerViewCopy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflates with this view as the root, so the layout's children become direct children and
        // the findViewById lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_task_answer, this);
        mIndexText = findViewById(R.id.tv_question_index_task);
        mQuestionText = findViewById(R.id.tv_question_task);
        mOptionList = findViewById(R.id.rv_answer_option_task);
        mOptionList.setLayoutManager(new LinearLayoutManager(context));
        // Keeps the option list out of nested scrolling, so an enclosing scroll container scrolls
        // the whole question as one.
        mOptionList.setNestedScrollingEnabled(false);
    }

    /**
     * Only stored here. It reaches the options at the next initData, so setting it later leaves
     * the adapter already on screen without it.
     */
    public TaskAnswerViewCopy setOnAnswerIncrorrectListener(TaskAnswerAdapter.OnAnswerIncrorrectListener listener) {
        this.mAnswerListener = listener;
        return this;
    }

    public TaskAnswerViewCopy setOnTestChangedListener(OnTestChangedListener listener) {
        this.mTestChangedListener = listener;
        return this;
    }

    /**
     * @param bean         题目
     * @param totalNum     题目总数
     * @param currentIndex 本题下标，从 0 开始
     */
    public void initData(TaskAnswerInfoBean.AnswerInfoBean bean, int totalNum, int currentIndex) {
        // A null question leaves the previous contents on screen unchanged.
        if (bean == null) {
            return;
        }
        // currentIndex is zero-based: index 2 of 5 shows "3/5".
        mIndexText.setText((currentIndex + 1) + "/" + totalNum);
        mQuestionText.setText(bean.question);
        // True only at the final index, for example currentIndex 4 with totalNum 5; the adapter
        // receives this flag.
        boolean isLast = currentIndex == totalNum - 1;
        TaskAnswerAdapter adapter = new TaskAnswerAdapter(bean.option, isLast);
        adapter.setAnalysis(bean.analyse);
        adapter.setOnAnswerIncorrectListener(mAnswerListener);
        mOptionList.setAdapter(adapter);
    }

    /**
     * 题目切换通知。本 view 只显示一道题，不会自行切题（切题由外层 ViewPager 完成），
     * 所以这里只保存监听，不发出回调；所有页面在创建时就填充，填充时回调会误改外层按钮。
     */
    public interface OnTestChangedListener {
        void testChanged();

        void atLastTest();
    }
}
