/*
 * Presenter for the task page that sends each request through RequestHandler and forwards the
 * result to TaskContract.View. It covers the topic list, the task list of one topic, claiming a
 * reward, fetching quiz questions and completing a task. Every request passes the view as its tag,
 * so detach cancels all of them together. Some calls check success and show messages here, while
 * getTaskList and receiveAward hand the raw response and status to the view.
 */
package com.pritefen.live.ui.task.presenter;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCompleteRequestEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskListEntity;
import com.pritefen.live.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskTitleEntity;
import com.pritefen.live.protocol.entity.resp.TaskListBean;
import com.pritefen.live.ui.task.contract.TaskContract;
import com.pritefen.live.ui.task.entity.ResultDataBean;
import com.pritefen.live.ui.task.entity.TaskAnswerInfoBean;
import com.pritefen.live.utils.GsonUtils;

import java.util.HashMap;

/**
 * 任务页 Presenter：主题列表、主题下的任务列表、领奖、答题题目、完成任务。
 * 每个请求以 view 为 tag，detach 时一并取消。
 */
public class TaskPresenter implements TaskContract.Presenter {

    private TaskContract.View mView;

    public TaskPresenter(TaskContract.View view) {
        // The presenter registers itself on the view as soon as it is built.
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void getTaskTitleList() {
        // The loading view shown here is hidden on every response, success or failure.
        mView.showLoadingView();
        RequestHandler.getTaskTitleList(new ReqNullEntity(), new HttpTaskListener<RespTaskTitleEntity>(RespTaskTitleEntity.class) {
            @Override
            public void onResponse(RespTaskTitleEntity entity, ResponseStatus status) {
                mView.hideLoadingView();
                // Success needs a succeeded status, a parsed entity and code COMPLETE; anything
                // else shows the error view.
                if (ResponseStatus.isSucceed(status) && entity != null && entity.code == Constants.COMPLETE) {
                    mView.getTaskTitleListSuccess(entity);
                } else {
                    mView.showErrorView();
                    if (entity != null) {
                        // A message is shown only when a body was parsed; a failed request with no
                        // body gets the error view alone.
                        mView.showMessage(entity.msg);
                    }
                }
            }
        }, mView);
    }

    /**
     * 结果（成功或失败）都交给 view 判断
     */
    @Override
    public void getTaskList(String topicId) {
        // No loading view and no success check here; the view receives the entity, which may be
        // null, and the status.
        RequestHandler.getTaskList(new ReqTaskListEntity(topicId), new HttpTaskListener<RespTaskListEntity>(RespTaskListEntity.class) {
            @Override
            public void onResponse(RespTaskListEntity entity, ResponseStatus status) {
                mView.getTaskListSuccess(entity, status);
            }
        }, mView);
    }

    /**
     * type 与 getCount 原样带回给 view，用于奖励动画
     */
    @Override
    public void receiveAward(String taskId, final int type, final String getCount) {
        // type and getCount are captured as final so the callback can pass them back unchanged.
        ReqCompleteRequestEntity entity = new ReqCompleteRequestEntity(taskId);
        RequestHandler.getTaskReceiveAward(entity, new HttpTaskListener<RespCompleteTaskEntity>(RespCompleteTaskEntity.class) {
            @Override
            public void onResponse(RespCompleteTaskEntity resp, ResponseStatus status) {
                mView.getReceiveAwardSuccess(resp, status, type, getCount);
            }
        }, mView);
    }

    /**
     * 取答题任务的题目；无论成功与否都调用 enableGetTask，放开答题按钮
     */
    @Override
    public void getQuestionInfo(final TaskListBean taskListBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("taskid", taskListBean.id);
        // This call takes the params map and the view tag before the listener, unlike the other
        // requests.
        RequestHandler.getTaskAnswerInfo(params, mView, new HttpTaskListener<ResultDataBean<TaskAnswerInfoBean>>(ResultDataBean.class) {
            @Override
            public void onResponse(ResultDataBean<TaskAnswerInfoBean> resp, ResponseStatus status) {
                // The answer button is re-enabled before any result check, so a failed request
                // also releases it.
                mView.enableGetTask();
                if (ResponseStatus.isSucceed(status) && resp != null && resp.code == Constants.COMPLETE) {
                    mView.getQuestionInfoSuccess(taskListBean, toAnswerInfo(resp));
                } else if (resp != null) {
                    // With no parsed body nothing is shown besides re-enabling the button.
                    mView.showMessage(resp.msg);
                }
            }
        });
    }

    /**
     * 响应按 ResultDataBean.class 解析，data 是未定型的 json 对象，这里再转成 TaskAnswerInfoBean
     */
    private static TaskAnswerInfoBean toAnswerInfo(ResultDataBean resp) {
        Object data = resp.data;
        if (data == null) {
            return null;
        }
        // Data already of the target type is returned directly; anything else, such as a generic
        // map from parsing, is written back to JSON and read again as TaskAnswerInfoBean.
        if (data instanceof TaskAnswerInfoBean) {
            return (TaskAnswerInfoBean) data;
        }
        return GsonUtils.fromJson(TaskAnswerInfoBean.class, GsonUtils.toJson(data));
    }

    @Override
    public void completeTask(final String taskId) {
        ReqCompleteRequestEntity entity = new ReqCompleteRequestEntity(taskId);
        RequestHandler.getTaskComplete(entity, new HttpTaskListener<RespCompleteTaskEntity>(RespCompleteTaskEntity.class) {
            @Override
            public void onResponse(RespCompleteTaskEntity resp, ResponseStatus status) {
                // Hides the loading view on every response, though this method does not show it
                // itself.
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status) && resp != null && resp.code == Constants.COMPLETE) {
                    // taskId is passed back so the view knows which task finished; a failure with
                    // no body shows no message.
                    mView.completeTaskSuccess(resp, taskId);
                } else if (resp != null) {
                    mView.showMessage(resp.msg);
                }
            }
        }, mView);
    }
}
