/*
 * Shows one question of a set inside the detail fragment's pager and reacts to the answer view's
 * events. newInstance packs the question, the total count and its index into arguments, and
 * initData passes them to the answer view. A right answer posts a move to the next page after 500
 * ms through a Handler. Finishing the set, right or wrong, reports completion to the activity only
 * when the task's status is 0. Events reach the parent NativeTaskDetailFragment and the host
 * NativeTaskDetailActivity by casting.
 */
package com.pritefen.live.ui.task.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.ui.task.activity.NativeTaskDetailActivity;
import com.pritefen.live.ui.task.adapter.TaskAnswerAdapter;
import com.pritefen.live.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.live.ui.task.widget.TaskAnswerViewCopy;
import com.pritefen.live.utils.GsonUtils;

import java.lang.ref.WeakReference;

public class TaskQuestionFragment extends AbstractTaskFragment {

    private TaskAnswerViewCopy tav;
    private TaskAnswerInfoBean.AnswerInfoBean questionBean;
    private int totalTestNum;
    private int currentTestIndex;
    /**
     * Created in initData and cleared in onDestroy. The callbacks check it for null, so nothing is
     * posted before setup or after destruction.
     */
    private EventHandler mHandler;

    /**
     * Pause between a right answer and the move to the next page.
     */
    private final int NEXT_TEST_DELAY_MILES = 500;
    private static final int EVENT_NEXT_TASK = 0x101;
    private static final int EVENT_COMPLETE_TASK = 0x102;

    @Override
    protected void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String testBean = bundle.getString("testBean");
            // Missing or empty JSON leaves questionBean null, and initData then skips filling the
            // answer view.
            if (!TextUtils.isEmpty(testBean)) {
                questionBean = GsonUtils.fromJson(TaskAnswerInfoBean.AnswerInfoBean.class,testBean);
            }
            totalTestNum = bundle.getInt("totalTestNum");
            currentTestIndex = bundle.getInt("currentTestIndex");
        }

        tav = view.findViewById(R.id.tav_answer_task);
        tav.setOnAnswerIncrorrectListener(new TaskAnswerAdapter.OnAnswerIncrorrectListener() {
            @Override
            public void answerIncorrect() {
                // A wrong answer shows the parent's bottom button so the user can move on by hand.
                if (getParentFragment() != null) {
                    ((NativeTaskDetailFragment)getParentFragment()).setBottomButtonVisible(true);
                }
            }

            @Override
            public void answerRight() {
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(EVENT_NEXT_TASK,NEXT_TEST_DELAY_MILES);
                }
            }

            @Override
            public void completeTestRight() {
                if (mHandler != null) {
                    // Completion is reported only while the task's status is 0, but the completion
                    // dialog is posted in every case.
                    if (((NativeTaskDetailActivity)getActivity()).taskListBean.status == 0) {
                        //考试成功
                        ((NativeTaskDetailActivity)getActivity()).completeTask();
                    }
                    mHandler.sendEmptyMessage(EVENT_COMPLETE_TASK);
                }
            }

            @Override
            public void completeTestWrong() {
                ((NativeTaskDetailActivity)getActivity()).isLastAnsweredWrong = true;
                // A wrong finish sets the activity's isLastAnsweredWrong flag and, for status 0,
                // still reports completion. It posts no completion dialog itself.
                if (((NativeTaskDetailActivity)getActivity()).taskListBean.status == 0) {
                    ((NativeTaskDetailActivity)getActivity()).completeTask();
                }
            }
        }).setOnTestChangedListener(new TaskAnswerViewCopy.OnTestChangedListener() {
            @Override
            public void testChanged() {
                // Switching question hides the parent's button until the next wrong answer reveals
                // it.
                if (getParentFragment() != null) {
                    ((NativeTaskDetailFragment) getParentFragment()).setBottomButtonVisible(false);
                }
            }

            @Override
            public void atLastTest() {
                // Reaching the last question relabels the parent's button, so its click then opens
                // the completion dialog.
                if (getParentFragment() != null) {
                    ((NativeTaskDetailFragment) getParentFragment()).setBottomButtonTxt(AppContext.getApp().getString(R.string.shoppingcar_mode_complete));
                }
            }
        });
    }

    @Override
    public void initData() {
        // Created after initView has attached the listeners, so a right answer given before this
        // point posts nothing.
        mHandler = new EventHandler(this);
        if (questionBean != null) {
            tav.initData(questionBean,totalTestNum,currentTestIndex);
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * The class is static and holds only a weak reference, so pending delayed messages do not keep
     * the fragment alive.
     */
    static class EventHandler extends Handler {
        private WeakReference<TaskQuestionFragment> mRefrence;

        EventHandler(TaskQuestionFragment fragment) {
            mRefrence = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            TaskQuestionFragment fragment = mRefrence.get();
            switch (msg.what) {
                // Asks the parent pager fragment to turn to the next question.
                case EVENT_NEXT_TASK:
                    if (fragment.getParentFragment() != null) {
                        ((NativeTaskDetailFragment) (fragment.getParentFragment())).nextTest();
                    }
                    break;
                // Asks the host activity to show its completion dialog.
                case EVENT_COMPLETE_TASK:
                    ((NativeTaskDetailActivity)fragment.getContext()).showCompletedDialog();
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes every pending message, so a delayed next-page message cannot fire after the
            // fragment is destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    public static TaskQuestionFragment newInstance(TaskAnswerInfoBean.AnswerInfoBean answerBean,int totalNum,int currentIndex) {
        Bundle bundle = new Bundle();
        TaskQuestionFragment fragment = new TaskQuestionFragment();
        // The bean is written as JSON here and read back in initView, so each page works on its
        // own decoded copy.
        bundle.putString("testBean",GsonUtils.toJson(answerBean));
        bundle.putInt("totalTestNum",totalNum);
        bundle.putInt("currentTestIndex",currentIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_task_question;
    }
}
