/*
 * Presenter for the growth screen: it requests the user's growth summary and pages of growth
 * records, and reports each result to the view. Both requests are tagged with the view, so detach
 * can cancel them through RequestHandler. loadGrowInfoList keeps the current page as shared state.
 * A refresh resets it to 1 and a load-more advances it. A failed load-more steps it back, so the
 * same page is requested again.
 */
package com.pritefen.live.ui.grow;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqGrownInfoListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqWalletSummary;
import com.pritefen.live.protocol.entity.resp.RespGrownInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGrownPersonalEntity;

public class GrowPresent implements GrownContract.Presenter {
    private GrownContract.View mView;
    /**
     * Number of records asked for per page.
     */
    private int mSize = 20;
    /**
     * Last page requested. It stays 0 until the first load, and a refresh sets it to 1.
     */
    private int mWalletInfoPages = 0;//页面

    public GrowPresent(GrownContract.View mView) {
        this.mView = mView;
        // Registers itself with the view, so the view has this presenter as soon as construction
        // finishes.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void loadGrowPersonData() {
        ReqWalletSummary req = new ReqWalletSummary();
        RequestHandler.getGrownPersonData(req, new HttpTaskListener<RespGrownInfoEntity>(RespGrownInfoEntity.class) {
            @Override
            public void onResponse(RespGrownInfoEntity result, ResponseStatus status) {
                // The view gets the summary only when the transport succeeds, the code is COMPLETE
                // and data is not null. A COMPLETE reply with null data triggers no view call at
                // all.
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        if (result.data != null) {
                            mView.completeGrownPersonData(false, result);
                        }
                    } else {
                        mView.showMessage(result.msg);
                        mView.showErrorView();
                    }
                } else {
                    mView.showMessage(result.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }

    @Override
    public void loadGrowInfoList(final boolean refresh) {
        if (refresh) {
            mWalletInfoPages = 1;
        } else {
            // The page number advances before the request is sent; a failed reply steps it back.
            mWalletInfoPages++;
        }
        // The request carries the page number and size as they stand when it is sent.
        RequestHandler.getGrownListData(new ReqGrownInfoListEntity(mWalletInfoPages, mSize), new HttpTaskListener<RespGrownPersonalEntity>(RespGrownPersonalEntity.class) {
            @Override
            public void onResponse(RespGrownPersonalEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (result.code == Constants.COMPLETE) {
                        // A non-empty page reports hasmore true and isempty false. An empty or
                        // missing list reports hasmore false, isempty true and a null entity,
                        // which stops paging in the view.
                        if (result.data != null && result.data.size() > 0) {
                            mView.completeGrownInfoList(refresh,true,false,result);
                        } else {
                            mView.completeGrownInfoList(refresh,false,true,null);
                        }
                    } else {
                        // Only a load-more steps back; a refresh stays on page 1. For example, if
                        // pages 1 and 2 loaded and page 3 fails, the counter returns to 2 and the
                        // next load-more asks for page 3 again.
                        if (!refresh) mWalletInfoPages--;
                        mView.showMessage(result.msg);
                        mView.showErrorView();
                    }
                } else {
                    if (!refresh) mWalletInfoPages--;
                    mView.showMessage(result.msg);
                    mView.showErrorView();
                }
            }
        }, mView);
    }


    @Override
    public void detach() {
        // Cancels every pending request tagged with this view.
        RequestHandler.cancalTag(mView);
    }
}
