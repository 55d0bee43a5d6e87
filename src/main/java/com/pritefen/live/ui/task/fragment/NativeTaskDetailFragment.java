/*
 * Hosts a question set as the pages of a non-swiping ViewPager. initView decodes the set from the
 * "questionBean" argument, and initPagerAdatper creates one TaskQuestionFragment per question. The
 * bottom button either moves to the next page or, on the last page, opens the activity's
 * completion dialog. Child question fragments drive this fragment through setBottomButtonVisible,
 * setBottomButtonTxt and nextTest. currentPage tracks the page shown and can be restored from the
 * activity's saved "currentTest" value.
 */
package com.pritefen.live.ui.task.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.ui.task.activity.NativeTaskDetailActivity;
import com.pritefen.live.ui.task.adapter.TaskQuestionFragmentAdapter;
import com.pritefen.live.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.live.ui.task.widget.ViewPagerScroller;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.view.NoScrollViewPager;

public class NativeTaskDetailFragment extends AbstractTaskFragment {

    private NoScrollViewPager nsvQustion;
    private TextView tvNext;
    private NativeTaskDetailActivity mActivity;
    private TaskAnswerInfoBean questionBean;
    private int currentPage = 0;
    private LinearLayout.LayoutParams lp;
    private TaskQuestionFragmentAdapter pagerAdapter;


    @Override
    protected void initView(View view) {
        Bundle data = getArguments();
        if (data != null) {
            String bean = data.getString("questionBean");
            questionBean = GsonUtils.fromJson(TaskAnswerInfoBean.class,bean);
        }
        // mContext is the host set in onAttach, so this fragment must be attached to a
        // NativeTaskDetailActivity.
        mActivity = (NativeTaskDetailActivity) mContext;
        nsvQustion = view.findViewById(R.id.nsv_question_task);
        tvNext = view.findViewById(R.id.tv_answer_next_task);
    }

    @Override
    public void initData() {
        initViewPager();
    }

    @Override
    public void initListener() {
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's label picks its action. While the label reads the next-test string,
                // the button advances. Any other label, such as the completion text set on the
                // last page, opens the completion dialog.
                if (AppContext.getApp().getString(R.string.task_next_test).equals(tvNext.getText().toString())) {
                    nextTest();
                } else {
                    mActivity.showCompletedDialog();
                }
            }
        });
    }

    private void initViewPager() {
        new ViewPagerScroller(mContext).initViewPagerScroll(nsvQustion);
        pagerAdapter = new TaskQuestionFragmentAdapter(getChildFragmentManager());
        initPagerAdatper();
    }

    private void initPagerAdatper() {
        pagerAdapter.fragmentList.clear();
        // Keeps every question page alive. For example, 5 questions give a limit of 4, so no page
        // is destroyed while paging.
        nsvQustion.setOffscreenPageLimit(questionBean.content.size()-1);
        int pageSize = questionBean.content.size();
        for (int i = 0; i < pageSize; i++) {
            // Each page gets its own question plus the total count and its index, which the answer
            // view uses.
            TaskQuestionFragment fragment = TaskQuestionFragment.newInstance(this.questionBean.content.get(i),pageSize,i);
            pagerAdapter.fragmentList.add(fragment);
        }
        nsvQustion.setAdapter(pagerAdapter);

        if (mActivity.mSavedInstanceState != null) {
            int page = mActivity.mSavedInstanceState.getInt("currentTest");
            currentPage = page;
            // The saved index goes to the pager only if it is still in range, but currentPage
            // keeps it either way.
            if (currentPage < pagerAdapter.getCount()) {
                nsvQustion.setCurrentItem(page);
            }
        }
        // Sets the completion label when the current page is the last one. For example, in a
        // one-question set currentPage 0 equals count - 1 = 0, so the button starts with the
        // completion label.
        if (currentPage == pagerAdapter.getCount() - 1) {
            setBottomButtonTxt(AppContext.getApp().getString(R.string.shoppingcar_mode_complete));
        }
    }

    public void setBottomButtonVisible(boolean show) {
        if (show) {
            // Grows the button's height from 0 to 48dp over 200 ms. On each frame it writes the
            // animated value into the layout params and requests a layout.
            lp = (LinearLayout.LayoutParams) tvNext.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofInt(0,DensityUtil.dp2px(mContext, 48));
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    lp.height = (int) animation.getAnimatedValue();
                    tvNext.requestLayout();
                }
            });
            animator.setDuration(200);
            animator.start();
            tvNext.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.GONE);
        }
    }

    public void setBottomButtonTxt(String txt) {
        tvNext.setText(txt);
    }

    public void nextTest() {
        // Advances only while the pager has a child view past currentPage.
        if (currentPage < nsvQustion.getChildCount() - 1) {
            currentPage += 1;
            nsvQustion.setCurrentItem(currentPage,true);
            // Hides the button until a question fragment shows it again through
            // setBottomButtonVisible.
            tvNext.setVisibility(View.GONE);
            // Picks the label from the new page. With 3 questions, moving to index 2 sets the
            // completion label, and moving to index 1 sets the next-test label.
            if (nsvQustion.getCurrentItem() == questionBean.content.size() - 1) {
                setBottomButtonTxt(AppContext.getApp().getString(R.string.shoppingcar_mode_complete));
            } else {
                setBottomButtonTxt(AppContext.getApp().getString(R.string.task_next_test));
            }
        }
    }

    public int getCurrentTask() {
        // Returns 0 until initView has found the pager.
        return this.nsvQustion == null? 0 : this.nsvQustion.getCurrentItem();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_native_task_detail;
    }
}
