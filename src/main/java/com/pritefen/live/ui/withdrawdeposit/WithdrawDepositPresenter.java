/*
 * Loads a user's withdrawal data from the server and passes each result to the view it was built
 * with. There are five loaders: account info, paged history, binding, unbinding and posting a
 * withdrawal. Each hands a request entity and a response listener to RequestHandler, and the view
 * itself goes in as the last argument. Every callback checks the transport status first and the
 * response code second, then calls a complete method, showMessage or showErrorView on the view.
 * The history loader keeps the current page number between calls, and detach cancels requests
 * using that same view object.
 */
package com.pritefen.live.ui.withdrawdeposit;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawHistoryEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawPostEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWithdrawUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawHistoryEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawPostEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUnBindingEntity;
import com.pritefen.live.protocol.entity.resp.RespWithdrawUserInfoEntity;

/**
 * The presenter half of WithdrawDepositContract; one instance serves exactly one view for its
 * whole life.
 */
public class WithdrawDepositPresenter implements WithdrawDepositContract.Presenter {

    /**
     * Receives every callback, and is also the object each request is registered with and that
     * detach cancels by.
     */
    private WithdrawDepositContract.View mWithdrawDepositContract;
    /**
     * A 1-based page number shared by loadWithdrawHistory and its callback; the callback reads it
     * when the response arrives, not when the request was sent.
     */
    private int mHistoryPage = 1;

    public WithdrawDepositPresenter(WithdrawDepositContract.View mWithdrawDepositContract) {
        this.mWithdrawDepositContract = mWithdrawDepositContract;
        // Registering here means the view has its presenter as soon as the constructor returns,
        // before any load can be triggered.
        this.mWithdrawDepositContract.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Hands the same view object that every request was given as its last argument, so this
        // call matches the requests this presenter started.
        RequestHandler.cancalTag(mWithdrawDepositContract);
    }

    /**
     * 获取用户的提现信息
     *
     * @param dateline
     */
    @Override
    public void loadWithdrawInfo(boolean isfrist, String dateline) {
        // On transport success with COMPLETE and data present the response goes to
        // completeWithdrawInfo. COMPLETE without data gives null plus a message, any other code
        // only shows a message, and a transport failure shows the error view.
        RequestHandler.getWithdrawInfo(new ReqWithdrawUserInfoEntity(dateline), new HttpTaskListener<RespWithdrawUserInfoEntity>(RespWithdrawUserInfoEntity.class) {
            @Override
            public void onResponse(RespWithdrawUserInfoEntity resp, ResponseStatus status) {
                // Two separate checks: isSucceed covers the network outcome, and resp.code covers
                // the server's own result.
                if (ResponseStatus.isSucceed(status)) {
                    if (resp.code == Constants.COMPLETE) {
                        if (resp != null && resp.data != null) {
                            mWithdrawDepositContract.completeWithdrawInfo(resp);
                        } else {
                            mWithdrawDepositContract.completeWithdrawInfo(null);
                            if (resp != null)
                                mWithdrawDepositContract.showMessage(resp.msg);
                            else
                                mWithdrawDepositContract.showMessage(status.msg);
                        }
                    } else {
                        mWithdrawDepositContract.showMessage(resp.msg);
                    }
                } else {
                    mWithdrawDepositContract.showErrorView();
                }
            }
        }, mWithdrawDepositContract);
    }

    @Override
    public void loadWithdrawHistory(final boolean isfrist) {
        // A first load resets to page 1, and each later call moves one page forward. For example,
        // two load-more calls after a first load request pages 2 and then 3.
        if (isfrist)
            mHistoryPage = 1;
        else
            mHistoryPage++;

        RequestHandler.getWithdrawHistory(new ReqWithdrawHistoryEntity(mHistoryPage), new HttpTaskListener<RespWithdrawHistoryEntity>(RespWithdrawHistoryEntity.class) {
            @Override
            public void onResponse(RespWithdrawHistoryEntity resp, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (resp.code == Constants.COMPLETE) {
                        boolean hasmore = false;
                        if (resp != null && resp.data != null) {
                            // total is compared with the page number, so it acts as a page count:
                            // with total 3, page 2 gives hasmore true and page 3 gives false.
                            if (resp.data.total > mHistoryPage)
                                hasmore = true;

                            mWithdrawDepositContract.completeWithdrawHistory(resp, isfrist, hasmore);
                        } else {
                            // A null response with hasmore false lets the view decide between the
                            // empty prompt and keeping what it already shows.
                            mWithdrawDepositContract.completeWithdrawHistory(null, isfrist, false);
                            mWithdrawDepositContract.showMessage(resp.msg);
                        }
                    } else {
                        // Steps the counter back after a failed load-more so the next one asks for
                        // the same page again: page 2 moves to 3, fails, returns to 2, and the
                        // retry requests 3.
                        if (!isfrist)
                            mHistoryPage--;
                        mWithdrawDepositContract.showMessage(resp.msg);
                    }
                } else {
                    // Same rollback on a transport failure, so a failed page is not skipped when
                    // paging resumes.
                    if (!isfrist)
                        mHistoryPage--;
                    mWithdrawDepositContract.showErrorView();
                }
            }
        }, mWithdrawDepositContract);
    }

    @Override
    public void loadWithdrawBinding(ReqWithdrawBindingEntity entity) {
        RequestHandler.getWithdrawBinding(entity, new HttpTaskListener<RespWithdrawBindingEntity>(RespWithdrawBindingEntity.class) {
            @Override
            public void onResponse(RespWithdrawBindingEntity resp, ResponseStatus status) {
                // The loading dialog is dismissed before any branch, so it closes whatever the
                // outcome.
                mWithdrawDepositContract.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (resp.code == Constants.COMPLETE) {
                        if (resp != null) {
                            mWithdrawDepositContract.completeWithdrawBinding(resp);
                        } else {
                            mWithdrawDepositContract.completeWithdrawUnBinding(null);
                            if (resp != null)
                                mWithdrawDepositContract.showMessage(resp.msg);
                            else
                                mWithdrawDepositContract.showMessage(status.msg);
                        }
                    } else {
                        mWithdrawDepositContract.showMessage(resp.msg);
                    }
                } else {
                    mWithdrawDepositContract.showMessage(resp.msg);
                }
            }
        }, mWithdrawDepositContract);
    }

    @Override
    public void loadWithdrawUnBinding(ReqWithdrawUnBindingEntity entity) {
        RequestHandler.getWithdrawUnBinding(entity, new HttpTaskListener<RespWithdrawUnBindingEntity>(RespWithdrawUnBindingEntity.class) {

            @Override
            public void onResponse(RespWithdrawUnBindingEntity resp, ResponseStatus status) {
                mWithdrawDepositContract.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (resp.code == Constants.COMPLETE) {
                        if (resp != null) {
                            mWithdrawDepositContract.completeWithdrawUnBinding(resp);
                        } else {
                            mWithdrawDepositContract.completeWithdrawUnBinding(null);
                            if (resp != null)
                                mWithdrawDepositContract.showMessage(resp.msg);
                            else
                                mWithdrawDepositContract.showMessage(status.msg);
                        }
                    } else {
                        mWithdrawDepositContract.showMessage(resp.msg);
                    }
                } else {
                    mWithdrawDepositContract.showMessage(resp.msg);
                }
            }
        }, mWithdrawDepositContract);
    }

    @Override
    public void loadWithdrawPost(ReqWithdrawPostEntity entity) {

        // Every failure path calls completeWithdrawPost with null as well as showing a message, so
        // the view always hears back about a submitted withdrawal.
        RequestHandler.getWithdrawPost(entity, new HttpTaskListener<RespWithdrawPostEntity>(RespWithdrawPostEntity.class) {

            @Override
            public void onResponse(RespWithdrawPostEntity resp, ResponseStatus status) {
                mWithdrawDepositContract.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (resp.code == Constants.COMPLETE) {
                        if (resp != null) {
                            mWithdrawDepositContract.completeWithdrawPost(resp);
                        } else {
                            mWithdrawDepositContract.completeWithdrawPost(null);
                            if (resp != null)
                                mWithdrawDepositContract.showMessage(resp.msg);
                            else
                                mWithdrawDepositContract.showMessage(status.msg);
                        }
                    } else {
                        // A server code other than COMPLETE still reports null so the view can end
                        // its submit state.
                        mWithdrawDepositContract.completeWithdrawPost(null);
                        mWithdrawDepositContract.showMessage(resp.msg);
                    }
                } else {
                    // A transport failure reports null in the same way and shows a message rather
                    // than the error view.
                    mWithdrawDepositContract.completeWithdrawPost(null);
                    mWithdrawDepositContract.showMessage(resp.msg);
                }
            }
        }, mWithdrawDepositContract);
    }
}
