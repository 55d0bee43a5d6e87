/*
 * Loads the gold trade history page by page and the gold total over HTTP and forwards each outcome
 * to the view. The view is passed as the last argument of each RequestHandler call and to
 * cancalTag in detach. A page counter kept across calls decides which page is requested and
 * whether more pages remain.
 */
package com.pritefen.live.ui.gold;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqGoldAmount;
import com.pritefen.live.protocol.entity.reqeust.ReqGoldTradeHistoryEntity;
import com.pritefen.live.protocol.entity.resp.RespGoldAmountEntity;
import com.pritefen.live.protocol.entity.resp.RespGoldDetailEntity;

public class GoldPresent implements GoldContract.Presenter {
    /**
     * Zero until the first load; a refresh resets it to 1 and each load-more adds one, so a
     * refresh followed by two load-mores requests pages 1, 2 and 3.
     */
    private int mGoldHistoryPage = 0;
    private GoldContract.View mGoldView;


    public GoldPresent(GoldContract.View view){
        mGoldView=view;
        mGoldView.setPresenter(this);
    }



    @Override
    public void detach() {
        RequestHandler.cancalTag(mGoldView);
    }

    @Override
    public void loadGoldDetailInfo(final boolean isRefresh) {
        if (isRefresh) {
            mGoldHistoryPage = 1;
        } else {
            mGoldHistoryPage++;
        }

        RequestHandler.GoldTradeDetail(new ReqGoldTradeHistoryEntity(mGoldHistoryPage),new HttpTaskListener<RespGoldDetailEntity>(RespGoldDetailEntity.class) {
            @Override
            public void onResponse(RespGoldDetailEntity t, ResponseStatus status) {

                if (ResponseStatus.isSucceed(status)) {
                    if (t.code == Constants.COMPLETE) {
                        if (null != t.data && null != t.data.data && t.data.data.size()>0) {
                            // hasMore compares the counter, read when the response arrives, with
                            // totalPages: page 2 of 3 gives true, page 3 of 3 gives false.
                            mGoldView.completeGoldDetailInfo(isRefresh, mGoldHistoryPage < t.data.totalPages, t.data.data == null || t.data.data.size() == 0, t.data);
                        } else {
                            // An empty or missing page ends paging, and it counts as empty only
                            // when it answered a refresh.
                            mGoldView.completeGoldDetailInfo(isRefresh, false, isRefresh, t.data);
                        }
                    } else {
                        // Non-complete codes and failed statuses both show the server message and
                        // then the error view.
                        mGoldView.showMessage(t.msg);
                        mGoldView.showErrorView();
                    }
                } else {
                    mGoldView.showMessage(t.msg);
                    mGoldView.showErrorView();
                }


            }
        },mGoldView);
    }

    @Override
    public void loadGoldTotalAmount(boolean isRefresh) {
        RequestHandler.GoldAmount(new ReqGoldAmount(),new HttpTaskListener<RespGoldAmountEntity>(RespGoldAmountEntity.class) {
            @Override
            public void onResponse(RespGoldAmountEntity t, ResponseStatus status) {
                // Branches on the response code alone; isRefresh plays no part. A complete code
                // without data reports an error, so the header shows 0 alongside the message.
                if (t.code == Constants.COMPLETE) {
                    if (null != t.data) {
                        mGoldView.completeGoldTotalAmount(false, t.data.totalGold);
                    } else {
                        mGoldView.completeGoldTotalAmount(true,0);
                        mGoldView.showMessage(t.msg);
                    }
                } else {
                    mGoldView.showMessage(t.msg);
                    mGoldView.showErrorView();
                }

            }
        },mGoldView);
    }

    @Override
    public void start() {


    }
}
