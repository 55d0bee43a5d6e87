/*
 * Declares the view/presenter pair for the time-limited task screens. The presenter takes load
 * requests carrying a refresh flag, a saler id, a time range and a status. It answers through the
 * matching complete callbacks on the view, passing back the refresh flag and whether more pages
 * exist.
 */
package com.pritefen.live.ui.tasktimelimit;

import com.pritefen.live.protocol.entity.resp.ReseTaskSaleLimitTimeEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.live.protocol.entity.resp.RespTasklimitEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class TaskContract {
    public interface View extends BaseView<Presenter> {

        /**
         * The fragment uses isRefresh to decide between replacing its rows and appending to them.
         */
        void completeLoadTaskDetails(boolean isRefresh, boolean hasMore, RespTaskListOderEntity list);

        void completeTaskCountSalerLimitTime(ReseTaskSaleLimitTimeEntity data);



        void completeTaskLimits(boolean isRefresh, boolean hasMore, RespTasklimitEntity list);
    }

    public interface Presenter extends BasePresenter {
        void loadTaskLimits(boolean isRefresh);

        void loadTaskDetails(boolean isRfresh,String salerId,String startTime,String endTime,String status);

        void taskCountSalerLimitTime(int assessType,int assessStatusType,String taskStartTime,String taskEndTime);


    }
}
