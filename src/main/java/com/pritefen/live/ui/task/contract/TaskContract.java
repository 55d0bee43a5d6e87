/*
 * Pairs the View and Presenter interfaces for the task screens. The presenter issues requests for
 * task titles, task lists, question info, award receipt and task completion, and the view gets
 * each outcome through a matching success callback. The view also has an enableGetTask callback
 * that no presenter method pairs with.
 */
package com.pritefen.live.ui.task.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.RespCompleteTaskEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskTitleEntity;
import com.pritefen.live.protocol.entity.resp.TaskListBean;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;
import com.pritefen.live.ui.task.entity.TaskAnswerInfoBean;

public class TaskContract {
    public interface View extends BaseView<Presenter> {
        void enableGetTask();

        void getTaskTitleListSuccess(RespTaskTitleEntity data);

        void getTaskListSuccess(RespTaskListEntity data, ResponseStatus status);

        void getQuestionInfoSuccess(TaskListBean taskListBean, TaskAnswerInfoBean answerInfoBean);

        /**
         * awardType and getCount line up with the type and getCount arguments of receiveAward.
         */
        void getReceiveAwardSuccess(RespCompleteTaskEntity bean, ResponseStatus status, int awardType, String getCount);

        /**
         * taskId lines up with the argument of completeTask.
         */
        void completeTaskSuccess(RespCompleteTaskEntity bean, String taskId);
    }

    public interface Presenter extends BasePresenter {
        void getTaskTitleList();

        void getTaskList(String topicId);

        void receiveAward(String taskId, int type, String getCount);

        void getQuestionInfo(TaskListBean taskListBean);

        void completeTask(String taskId);
    }
}
