/*
 * Loads the practice screen's data through RequestHandler and hands each result back to the view.
 * The list is paged: a refresh restarts at page 1, a load-more moves one page ahead, and a failed
 * load-more moves back again. Every response hides the loading dialog first. When the call fails
 * or the code is not Constants.COMPLETE, the view gets null and the server message is shown.
 */
package com.pritefen.live.ui.practice;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqPracticeTaskEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqShareMatListEntity;
import com.pritefen.live.protocol.entity.resp.ResePracticeShareMatListEntity;
import com.pritefen.live.protocol.entity.resp.ResePracticeTaskEntity;

/**
 * 说明: 实践中心
 */

public class PracticePresenter implements PracticeContract.Presenter {

    private PracticeContract.View mView;
    /**
     * Number of the last requested list page. A refresh sets it to 1, and each load-more reads and
     * changes it.
     */
    private int page;

    public PracticePresenter(PracticeContract.View view) {
        mView = view;
        // Registers itself with the view, so the view's presenter field points here before the
        // constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Passes the same view object that each request below is given as its last argument.
        RequestHandler.cancalTag(mView);
    }

    @Override
    public void loadPracticeInfo(ReqPracticeTaskEntity requestBody) {
        RequestHandler.practiceTask(requestBody, new HttpTaskListener<ResePracticeTaskEntity>(ResePracticeTaskEntity.class) {
            @Override
            public void onResponse(ResePracticeTaskEntity entity, ResponseStatus status) {
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        mView.completePracticeInfo(entity);
                    } else {
                        // Sending null still ends the view's loading state before the server
                        // message is shown.
                        mView.completePracticeInfo(null);
                        mView.showMessage(entity.msg);
                    }
                } else {
                    mView.showMessage(entity.msg);
                }
            }

        }, mView);
    }

    @Override
    public void loadPracticeShareMatList(final boolean refresh) {
        if (refresh) {
            page = 1;
        } else {
            // Load-more moves the page ahead before the request. For example, after page 2 it asks
            // for page 3 with 20 items.
            page++;
        }
        ReqShareMatListEntity entity = new ReqShareMatListEntity(page, 20);
        RequestHandler.practiceSharematlist(entity, new HttpTaskListener<ResePracticeShareMatListEntity>(ResePracticeShareMatListEntity.class) {
            @Override
            public void onResponse(ResePracticeShareMatListEntity entity, ResponseStatus status) {
                mView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        // Pages remain while page < totalPages. Page 3 of 5 gives true, and page 5
                        // of 5 gives false, which turns load-more off in the view.
                        mView.completePracticeShareMatList(refresh, page < entity.data.totalPages, entity.data);
                    } else {
                        if (!refresh) {
                            // Undoes the increment so the next load-more asks for the same page
                            // again. A failed page 3 leaves page at 2.
                            page--;
                        }
                        mView.completePracticeShareMatList(refresh, false, null);
                        mView.showMessage(entity.msg);
                    }
                } else {
                    if (!refresh) {
                        page--;
                    }
                    mView.completePracticeShareMatList(refresh, false, null);
                    mView.showMessage(entity.msg);
                }
            }
        }, mView);
    }
}
