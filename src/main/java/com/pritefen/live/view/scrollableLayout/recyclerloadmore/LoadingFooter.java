/*
 * Builds its content in code: a small ProgressBar and a grey TextView, centered in a horizontal
 * row with vertical padding. setState is the one place that updates the stored state, the progress
 * bar, the text and the row's own visibility together. The constructor runs it with Normal, so the
 * footer starts hidden. EndlessRecyclerOnScrollListener reads getState to decide whether to load.
 */
package com.pritefen.live.view.scrollableLayout.recyclerloadmore;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritefen.live.utils.DisplayMetricsTools;

/**
 * 列表底部的加载更多提示：Loading显示进度圈和“加载中…”，TheEnd显示“没有更多了”，Normal什么都不显示。
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        /**
         * 正常状态，不显示提示
         */
        Normal,
        /**
         * 加载到最后一页
         */
        TheEnd,
        /**
         * 正在加载
         */
        Loading
    }

    private State mState = State.Normal;
    private final ProgressBar mProgressBar;
    private final TextView mTextView;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = DisplayMetricsTools.dip2px(12);
        setPadding(0, padding, 0, padding);
        // Set here so the footer keeps a full-width, wrap-height size when a parent adds it
        // without giving its own params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        int size = DisplayMetricsTools.dip2px(18);
        LayoutParams progressParams = new LayoutParams(size, size);
        progressParams.rightMargin = DisplayMetricsTools.dip2px(8);
        addView(mProgressBar, progressParams);

        mTextView = new TextView(context);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTextView.setTextColor(Color.parseColor("#999999"));
        addView(mTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setState(State.Normal, true);
    }

    public State getState() {
        return mState;
    }

    public void setState(State status) {
        setState(status, true);
    }

    /**
     * @param showView false时整个提示不显示(例如最后一页且不需要提示)
     */
    public void setState(State status, boolean showView) {
        // The state is stored even when showView hides the row, so getState can report TheEnd or
        // Loading while nothing is visible.
        mState = status;
        switch (status) {
            case Loading:
                mProgressBar.setVisibility(VISIBLE);
                mTextView.setText("加载中…");
                break;
            case TheEnd:
                mProgressBar.setVisibility(GONE);
                mTextView.setText("没有更多了");
                break;
            case Normal:
            default:
                mProgressBar.setVisibility(GONE);
                mTextView.setText("");
                break;
        }
        // Normal always hides the row, whatever showView says. Example: setState(TheEnd, false)
        // keeps the text but shows nothing.
        boolean visible = showView && status != State.Normal;
        setVisibility(visible ? VISIBLE : GONE);
    }
}
