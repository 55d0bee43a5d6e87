/*
 * Shows one task's detail screen, chosen by the task's type. getContentView parses the intent
 * extras into taskListBean, taskId, questionBean and isLastAnsweredWrong, and the other hooks then
 * read those fields. Type 1 loads the task's content URL into a web fragment and reports
 * completion to the server. Type 3 pushes a question fragment and guards exit with a quit dialog.
 * Type 2 only gets the shared setup. The completion response goes back to the caller as activity
 * result 14.
 */
package com.pritefen.live.ui.task.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCompleteRequestEntity;
import com.pritefen.live.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.live.protocol.entity.resp.TaskListBean;
import com.pritefen.live.ui.dialog.builder.DialogProductController;
import com.pritefen.live.ui.dialog.builder.OnItemClickListener;
import com.pritefen.live.ui.task.dialog.TaskExerciseDialogBuilder;
import com.pritefen.live.ui.task.dialog.TaskFinishDialogBuilder;
import com.pritefen.live.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.live.ui.task.fragment.AbstractTaskFragment;
import com.pritefen.live.ui.task.fragment.NativeTaskDetailFragment;
import com.pritefen.live.ui.task.utils.TaskBarUtil;
import com.pritefen.live.ui.web.WebViewFragment;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.view.CommonHeadView;

import java.util.List;

public class NativeTaskDetailActivity extends AbstractBaseTaskActivity {

    private DialogProductController noticeDialog; //页面结束弹窗
    private DialogProductController finishDialog; //任务完成弹窗
    /**
     * Parsed from the JSON in the "taskList" extra. It stays null when that extra is missing or
     * empty, and most type-dependent branches then do nothing.
     */
    public TaskListBean taskListBean;
    /**
     * Keeps the latest response received by completeTask.
     */
    private RespCompleteTaskEntity result;

    private CommonHeadView titleView;
    private FrameLayout llRoot;
    private FrameLayout flContent;
    private Bundle bundle;
    /**
     * Parsed from the "questionBean" extra. For type 3, its title replaces the task title when it
     * is present.
     */
    private TaskAnswerInfoBean questionBean;
    private final int TASK_TYPE_BROWSER = 1;    //用户浏览任务
    private final int TASK_TYPE_SHARE = 2;      //用户分享任务
    private final int TASK_TYPE_TEST = 3;       //用户答题任务
    /**
     * Copied from taskListBean.id. It gates the type 3 fragment and is sent with the completion
     * request.
     */
    private String taskId;
    /**
     * In dp. It is converted to pixels when applied, so at density 3 it becomes 90 px.
     */
    private final int FRAGMENT_TOP_MARGIN = 30;
    public boolean isLastAnsweredWrong = false; //标记上一次提交答案是否答错，默认否

    @Override
    protected void initView() {
        titleView = (CommonHeadView) findViewById(R.id.titleview_task);
        llRoot = (FrameLayout) findViewById(R.id.ll_task_root);
        flContent = (FrameLayout) findViewById(R.id.fl_task_taskdetail);
        // Not cancelable. Only the "exit_answer" action closes the activity; any other action
        // leaves the screen open.
        noticeDialog = new DialogProductController().construct(this, new TaskExerciseDialogBuilder().cancelAble(false).isFullScreen(false).setData(AppContext.getApp().getString(R.string.task_dialog_quite_task_notice)).setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String action, Object data, int position) {
                if (TextUtils.equals("exit_answer", action)) {
                    finish();
                }
            }
        }));

        // Shown only through showCompletedDialog. Its "go_task_home" action closes the activity.
        finishDialog = new DialogProductController().construct(this, new TaskFinishDialogBuilder().cancelAble(false).setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String action, Object data, int position) {
                if (TextUtils.equals("go_task_home", action)) {
                    int status = taskListBean.status;
                    finish();

                }
            }
        }));

        // Waits for the first layout of the root before adjusting the content area for type 3.
        llRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int left,
                                       int top,
                                       int right,
                                       int bottom,
                                       int oldLeft,
                                       int oldTop,
                                       int oldRight,
                                       int oldBottom) {
                // Unregisters right away, so the margin is applied once and not on every later
                // layout pass.
                llRoot.removeOnLayoutChangeListener(this);
                if (taskListBean != null) {
                    if (taskListBean.type == TASK_TYPE_TEST) {
                        //content区域的上边距
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flContent
                                .getLayoutParams();
                        layoutParams.topMargin = DensityUtil.dp2px(getApplicationContext(), FRAGMENT_TOP_MARGIN);
                        // Editing the existing LayoutParams in place does not remeasure by itself,
                        // so a layout pass is requested.
                        flContent.requestLayout();
                    }
                }


            }
        });

    }

    @Override
    protected void initData() {
        // Colors and icons are applied per type before any content is added.
        resetTitleView();
        if (taskListBean != null) {
            switch (taskListBean.type) {
                case TASK_TYPE_BROWSER:
                    titleView.setTitle(taskListBean.title);
                    String url = taskListBean.content;
                    if (!TextUtils.isEmpty(url)) {
                        if (!taskListBean.content.startsWith("http"))
                            url = "https://" + taskListBean.content;

                        WebViewFragment detailFragment = WebViewFragment.newInstance(url);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        transaction.add(R.id.fl_task_taskdetail, detailFragment,
                                       "WebViewFragment");
                        // Allows the add even after state has been saved, at the cost of the
                        // fragment being missing after a restore.
                        transaction.commitAllowingStateLoss();
                        // Completion is requested as soon as the page is added, and only when
                        // status is 0. Other status values open the page without a request.
                        if (taskListBean != null && taskListBean.status == 0) {
                            //完成浏览任务
                            completeTask();
                        }
                    }
                    break;
                case TASK_TYPE_SHARE:

                    break;
                case TASK_TYPE_TEST:

                    // The question fragment receives the activity's whole extras bundle, so it
                    // sees the same task and question data.
                    if (!TextUtils.isEmpty(taskId)) {

                        NativeTaskDetailFragment detailFragment = fragment(NativeTaskDetailFragment.class, bundle);
                        setSpecialFragment(detailFragment.getClass().getSimpleName());
                        startFragment(detailFragment);
                    }
                    break;
            }

        } else {
            // With no task data, no title or content is set up.
            Logger.exception("taskListBean is empty");
        }

    }

    @Override
    protected void onBackPressedNotice(List<AbstractTaskFragment> fragments) {
        // Only the first fragment in the list decides. For a type 3 question fragment, a wrong
        // last answer exits at once; otherwise the quit dialog asks first. All other cases ignore
        // the back press here.
        if (fragments != null && fragments.size() > 0) {
            AbstractTaskFragment fragment = fragments.get(0);
            if (fragment instanceof NativeTaskDetailFragment && taskListBean != null && taskListBean
                    .type == TASK_TYPE_TEST) {
                if (isLastAnsweredWrong)
                    finish();
                else
                    noticeDialog.showDialog();

            }

        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        titleView.setOnLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 follows the same rule as the back key when fragments are stacked. With an
                // empty stack, it shows the dialog regardless of the flag. Other types close
                // immediately.
                if (taskListBean != null && taskListBean.type == TASK_TYPE_TEST) {
                    if (mFragmentStack != null && mFragmentStack.size() > 0) {
                        if (isLastAnsweredWrong)
                            finish();
                        else
                            noticeDialog.showDialog();
                        return;
                    }
                    noticeDialog.showDialog();
                } else {
                    finish();
                }

            }
        });
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        // The status bar is styled by TaskBarUtil in getContentView instead.
        return false;
    }

    @Override
    protected int getContentView() {
        // The extras are parsed here so the task type is known before the status bar mode is
        // picked.
        getBundleArgs();
        TaskBarUtil.transparencyBar(this);
        // Light status-bar mode applies only to a parsed task whose type is not 3. Type 3 and a
        // missing task keep the default mode.
        if (taskListBean != null && taskListBean.type != TASK_TYPE_TEST)
            TaskBarUtil.statusBarLightMode(this);
        return R.layout.activity_task_nativetaskdetail;
    }

    /**
     * The context must be an Activity, because it is cast to start for a result. The bundle
     * carries the "taskList", "questionBean" and "isLastAnsweredWrong" extras.
     */
    public static void startActivity(Context context, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, NativeTaskDetailActivity.class);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    private void getBundleArgs() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            String listBeanStr = bundle.getString("taskList");
            if (!TextUtils.isEmpty(listBeanStr)) {
                taskListBean = GsonUtils.fromJson(TaskListBean.class, listBeanStr);
                taskId = taskListBean.id;
            }
            // Parsed separately from the task, so it is read even when "taskList" is empty.
            questionBean = GsonUtils.fromJson(TaskAnswerInfoBean.class, bundle.getString("questionBean"));
            // Defaults to false when the launcher did not pass the flag.
            isLastAnsweredWrong = bundle.getBoolean("isLastAnsweredWrong", false);
        }
    }

    public void resetTitleView() {
        if (taskListBean != null) {
            switch (taskListBean.type) {
                case TASK_TYPE_BROWSER:
                    titleView.setTitleColorRes(R.color.color_333333);
                    titleView.setLayoutColor(R.color.white);
                    titleView.setLeftIconResource(R.drawable.nav_ic_back);
                    llRoot.setBackgroundResource(R.color.white);
                    break;
                case TASK_TYPE_SHARE:

                    break;
                case TASK_TYPE_TEST:
                    titleView.setTitleColorRes(R.color.white);
                    titleView.setLayoutColor(0);
                    titleView.setLeftIconResource(R.drawable.back_task);
                    llRoot.setBackgroundResource(R.drawable.bg_task_detail);

                    // Prefers the question's title when question data was passed in; otherwise it
                    // uses the task title.
                    if (taskListBean.type == TASK_TYPE_TEST && questionBean != null) {
                        setTitleName(questionBean.title);
                    } else {
                        setTitleName(taskListBean.title);
                    }
                    break;
            }
        }

    }

    public void setTitleName(String name) {
        titleView.setTitle(name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so neither stays attached to the destroyed activity.
        noticeDialog.disMissDialog();
        finishDialog.disMissDialog();
    }

    public void showCompletedDialog() {
        // Only the question task shows the completion dialog; other types do nothing here.
        if (taskListBean.type == TASK_TYPE_TEST)
            finishDialog.showDialog();
    }

    @Override
    public int fragmentLayoutId() {
        // The web fragment added in initData uses this same container.
        return R.id.fl_task_taskdetail;
    }

    /**
     * 保存当前题目位置和上一次答题是否答错
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // For type 3, stores the current question position under "currentTest" and the
        // wrong-answer flag. The cast expects the first stacked fragment to be the question
        // fragment.
        if (mFragmentStack != null && mFragmentStack.size() > 0)
            if (taskListBean != null && taskListBean.type == TASK_TYPE_TEST) {
                NativeTaskDetailFragment fragment = (NativeTaskDetailFragment) mFragmentStack
                        .get(0);
                int pos = fragment.getCurrentTask();
                outState.putInt("currentTest", pos);
                outState.putBoolean("isLastAnsweredWrong", isLastAnsweredWrong);
            }

    }

    public void completeTask() {
        ReqCompleteRequestEntity completeRequestEntity = new ReqCompleteRequestEntity(taskId);
        // The entity is serialized into its own json field before it is handed to the request.
        completeRequestEntity.json = GsonUtils.toJson(completeRequestEntity);
        RequestHandler.getTaskComplete(completeRequestEntity, new HttpTaskListener<RespCompleteTaskEntity>
                (RespCompleteTaskEntity.class) {
            @Override
            public void onResponse(RespCompleteTaskEntity respdata, ResponseStatus status) {
                // Runs for any response passed in, without checking the status argument.
                result = respdata;

                Intent data = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("completeTaskResult", GsonUtils.toJson(respdata));
                bundle.putString("taskId", taskId);
                data.putExtras(bundle);
                // Result code 14 carries the response as JSON under "completeTaskResult" together
                // with "taskId". The caller receives it when this screen closes.
                setResult(14, data);

            }
        }, null);

    }
}
