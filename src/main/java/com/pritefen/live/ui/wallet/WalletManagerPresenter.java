/*
 * Loads the wallet summary and a paged list of wallet entries, and passes each result or error to
 * the view. The constructor registers itself with the view. Both loads give the view to
 * RequestHandler along with the request and the typed listener. A page counter is shared by the
 * list calls: a refresh sets it to 1, and a load-more raises it before the request and lowers it
 * again when that request fails, so the next load-more asks for the same page.
 */
package com.pritefen.live.ui.wallet;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqWalletInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWalletSummary;
import com.pritefen.live.protocol.entity.resp.RespWalletDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespWalletSummaryEntity;

public class WalletManagerPresenter implements WalletContract.Presenter {

    /**
     * Number of entries asked for on each page request.
     */
    private int mSize = 20;
    /**
     * Page last requested; it stays 0 until the first list load.
     */
    private int mWalletInfoPages = 0;
    private WalletContract.View mWalletView;

    public WalletManagerPresenter(WalletContract.View view) {
        mWalletView = view;
        // The view gets its presenter reference here, before any load can run.
        mWalletView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void loadWalletSummary() {
        RequestHandler.getWalletSummary(new ReqWalletSummary(), new HttpTaskListener<RespWalletSummaryEntity>(RespWalletSummaryEntity.class) {
            @Override
            public void onResponse(RespWalletSummaryEntity entity, ResponseStatus status) {
                // There are two checks: transport success, then the server code. Missing data
                // still counts as a finished load, and only the boolean tells the view it was
                // absent.
                if (ResponseStatus.isSucceed(status)) {
                    if (entity.code == Constants.COMPLETE) {
                        if (entity.data != null) {
                            // The boolean passed is true only when data is null.
                            mWalletView.completeWalletSummary(false, entity.data);
                        } else {
                            mWalletView.completeWalletSummary(true, entity.data);
                        }

                    } else {
                        mWalletView.showMessage(entity.msg);
                        mWalletView.showErrorView();
                    }
                } else {
                    mWalletView.showMessage(entity.msg);
                    mWalletView.showErrorView();
                }
            }
        }, mWalletView);
    }

    @Override
    public void loadWalletInfolist(final boolean refresh) {
        // After a refresh the counter is 1, and two load-mores then ask for pages 2 and 3; if page
        // 3 fails, the counter goes back to 2.
        if (refresh) {
            mWalletInfoPages = 1;
        } else
            mWalletInfoPages++;

        RequestHandler.getWalletInfoList(new ReqWalletInfoEntity(mWalletInfoPages, mSize),
                new HttpTaskListener<RespWalletDetailEntity>(RespWalletDetailEntity.class) {
                    @Override
                    public void onResponse(RespWalletDetailEntity entity, ResponseStatus status) {
                        if (ResponseStatus.isSucceed(status)) {
                            if (entity.code == Constants.COMPLETE) {
                                if (entity.data != null && entity.data.data != null&& entity.data.data.size()>0) {
                                    // The second argument says more pages remain: with totalPages
                                    // 3, page 2 gives true and page 3 gives false. The third is
                                    // true only when totalCount is 0.
                                    mWalletView.completeWalletInfoList(refresh, mWalletInfoPages < entity.data.totalPages, entity.data.totalCount == 0, entity.data);
                                } else {
                                    // A missing or empty list is reported as having no more pages
                                    // and being empty, with null data.
                                    mWalletView.completeWalletInfoList(refresh, false, true, null);
                                }
                            } else {
                                // Only a load-more is rolled back; a refresh needs no rollback
                                // because the next refresh sets the counter to 1 anyway.
                                if (!refresh) mWalletInfoPages--;
                                mWalletView.showMessage(entity.msg);
                                mWalletView.showErrorView();
                            }
                        } else {
                            if (!refresh) mWalletInfoPages--;
                            mWalletView.showMessage(entity.msg);
                            mWalletView.showErrorView();
                        }
                    }
                }, mWalletView);
    }


}
