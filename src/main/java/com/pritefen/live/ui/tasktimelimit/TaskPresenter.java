/*
 * Sends three kinds of task requests for a TaskContract.View and passes each answer back to it: a
 * paged list of time-limited tasks, a paged list of orders for a task, and a per-saler count over
 * a time range. Each method builds a request entity and sends it through RequestHandler with the
 * view as the tag. In the asynchronous listener it hides the loading view, then hands usable data
 * to a view callback or calls showMessage and showErrorView. The two paged loads share mPageIndex
 * and mTotalPage, so the page counter moves forward on each call and steps back when a response is
 * not usable.
 */
package com.pritefen.live.ui.tasktimelimit;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskLimitEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskListPayorderEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqTaskSaleLimitTimeEntity;
import com.pritefen.live.protocol.entity.resp.ReseTaskSaleLimitTimeEntity;
import com.pritefen.live.protocol.entity.resp.RespTaskListOderEntity;
import com.pritefen.live.protocol.entity.resp.RespTasklimitEntity;

public class TaskPresenter implements TaskContract.Presenter{

    /**
     * Total reported by the last usable paged response, compared with mPageIndex to tell the view
     * whether more pages exist. It starts at 0, so hasNext is false before any success.
     */
    private   int mTotalPage ;
    private TaskContract.View mTaskView;
    /**
     * Page number of the latest paged request, starting at 1, shared by loadTaskLimits and
     * loadTaskDetails.
     */
    private int mPageIndex;
    /**
     * Registers itself with the view at once, so the view's presenter is already set when
     * construction returns.
     */
    public TaskPresenter(TaskContract.View taskView){
        mTaskView = taskView;
        mTaskView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels pending requests tagged with the view; every request below passes mTaskView as
        // its tag.
        RequestHandler.cancalTag(mTaskView);
    }

    @Override
    public void loadTaskLimits(boolean loadFirst) {
        // A first load resets to page 1 and a later one asks for the next page. Example: after
        // pages 1 and 2 have loaded, loadTaskLimits(false) requests page 3.
        if(loadFirst){
            mPageIndex = 1;
        }else{
            mPageIndex = mPageIndex + 1;
        }
        // Requests 30 items per page.
        ReqTaskLimitEntity req = new ReqTaskLimitEntity(mPageIndex,30);
        RequestHandler.taskListLimit(req, new HttpTaskListener<RespTasklimitEntity>(RespTasklimitEntity.class) {
            @Override
            public void onResponse(RespTasklimitEntity taskInfoEntity, ResponseStatus status) {
                // The loading view is hidden on every outcome, before the response is examined.
                mTaskView.hideLoadingView();
                if(ResponseStatus.isSucceed(status)) {
                    if(taskInfoEntity.code == Constants.COMPLETE&&
                            taskInfoEntity!=null&&
                            taskInfoEntity.data!=null
                    ) {
                         mTotalPage = taskInfoEntity.data.total;
                        // hasNext is true while the current page is below the reported total.
                        // Example: page 2 with total 5 gives true, and page 5 gives false.
                        mTaskView.completeTaskLimits(mPageIndex==1 ,mPageIndex<mTotalPage?true:false,taskInfoEntity);
                    }else{
                        // The failed page is not counted, so the next load(false) asks for it
                        // again, e.g. page 3 fails, the index returns to 2, and the retry requests
                        // 3. The > 0 guard keeps the index from going negative.
                        if(mPageIndex>0){
                            mPageIndex = mPageIndex - 1;
                        }
                        // Passing null makes the view show its error prompt, while loadFirst and
                        // hasNext come from the stepped-back index.
                        mTaskView.completeTaskLimits(mPageIndex==1 ,mPageIndex<mTotalPage?true:false,null);
                        mTaskView.showMessage(status.msg);
                    }
                }else{
                    // Transport failure: the same step-back applies, and the view switches to its
                    // error state.
                    if(mPageIndex>0){
                        mPageIndex = mPageIndex - 1;
                    }
                    mTaskView.showErrorView();
                    mTaskView.showMessage(taskInfoEntity.msg);
                }
            }

        },mTaskView);
    }

    @Override
    public void loadTaskDetails(boolean loadFirst, String salerId, String startTime, String endTime, String orderStatus) {
        if (loadFirst) {
            mPageIndex = 1;
        } else {
            mPageIndex = mPageIndex + 1;
        }
        // Pages of 20 items.
        ReqTaskListPayorderEntity req = new ReqTaskListPayorderEntity(mPageIndex, 20, salerId, orderStatus, startTime, endTime);
        // Uses the same page counter as loadTaskLimits, so calling both on one presenter
        // interleaves their paging.
        RequestHandler.payordersFortask(req, new HttpTaskListener<RespTaskListOderEntity>(RespTaskListOderEntity.class) {
            @Override
            public void onResponse(RespTaskListOderEntity respTaskListOderEntity, ResponseStatus status) {
                mTaskView.hideLoadingView();
                if(ResponseStatus.isSucceed(status)) {
                    if(respTaskListOderEntity.code == Constants.COMPLETE) {
                        if(respTaskListOderEntity!=null&&
                                respTaskListOderEntity.data!=null) {
                             mTotalPage = respTaskListOderEntity.data.total;
                             mTaskView.completeLoadTaskDetails(mPageIndex==1,mPageIndex<mTotalPage?true:false,respTaskListOderEntity);
                        }else{
                            // Step back as in loadTaskLimits, so a retry asks for the same page.
                            if(mPageIndex>0){
                                mPageIndex = mPageIndex - 1;
                            }
                            mTaskView.completeLoadTaskDetails(mPageIndex==1 ,mPageIndex<mTotalPage?true:false,null);
                            mTaskView.showMessage(status.msg);
                        }
                    }else{
                        if(mPageIndex>0){
                            mPageIndex = mPageIndex - 1;
                        }
                        mTaskView.showErrorView();
                        mTaskView.showMessage(respTaskListOderEntity.msg);
                    }
                }else{
                    if(mPageIndex>0){
                        mPageIndex = mPageIndex - 1;
                    }
                    mTaskView.showErrorView();
                    mTaskView.showMessage(respTaskListOderEntity.msg);
                }

             }
        },mTaskView);

    }

    @Override
    public void taskCountSalerLimitTime(int assessType, int assessStatusType, String taskStartTime, String taskEndTime) {
        // This call never touches mPageIndex or mTotalPage.
        ReqTaskSaleLimitTimeEntity req = new ReqTaskSaleLimitTimeEntity(assessType, assessStatusType, taskStartTime, taskEndTime);
        // Not paged: the result goes straight to the view, and a failure only produces a message.
        RequestHandler.taskCountSaleLimitTime(req, new HttpTaskListener<ReseTaskSaleLimitTimeEntity>(ReseTaskSaleLimitTimeEntity.class) {
            @Override
            public void onResponse(ReseTaskSaleLimitTimeEntity reseTaskSaleLimitTimeEntity, ResponseStatus status) {
                mTaskView.hideLoadingView();
                if(ResponseStatus.isSucceed(status)) {
                    if(reseTaskSaleLimitTimeEntity.code == Constants.COMPLETE) {
                        // Only a response whose code equals Constants.COMPLETE reaches the view
                        // callback. Any other code, or a failed status, shows the entity's msg
                        // instead.
                        mTaskView.completeTaskCountSalerLimitTime(reseTaskSaleLimitTimeEntity);
                    }else{
                        mTaskView.showMessage(reseTaskSaleLimitTimeEntity.msg);
                    }
                }else{
                    mTaskView.showMessage(reseTaskSaleLimitTimeEntity.msg);
                }
            }
        },mTaskView);

    }
}
