/*
 * Drives the "my select" screen's data. Each load method builds a request entity, sends it through
 * RequestHandler tagged with the view, and routes the response into one of the view's complete
 * callbacks or into showMessage and showErrorView. Paged lists keep their own page counter:
 * refresh resets it to 1, and load-more advances it before sending. Most failure branches step the
 * counter back, so the next load-more asks for the same page again. detach cancels the requests
 * still tagged with the view, so it belongs in the view's teardown.
 */
package com.pritefen.live.ui.myselect;

import android.text.TextUtils;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqEditdescriptionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqLeaderListSalesEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMySelectLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMySelectRecommendEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqMySelectUserInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespEditdescriptionEntity;
import com.pritefen.live.protocol.entity.resp.RespLeaderSalesEntity;
import com.pritefen.live.protocol.entity.resp.RespLeadercategorylistEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectRecommentdEntity;
import com.pritefen.live.protocol.entity.resp.RespMySelectUserInfoEntity;

public class MySelectPresenter implements MySelectContract.Presenter {

    /**
     * Receives every result, and is also passed as the request tag that detach cancels by.
     */
    private MySelectContract.View mMySelectView;
    /**
     * Page counters start at 0 and the first refresh sets them to 1, so 0 means nothing has loaded
     * yet. The like and sales orderings each keep their own counter.
     */
    private int mRecommendPageIndex = 0;
    private int mCategoryPageIndex = 0;
    private int mSalesPageIndex = 0;
    private int mLikePageIndex = 0;

    public MySelectPresenter(MySelectContract.View view) {
        mMySelectView = view;
        // The presenter hands itself to the view on construction, so the view can call it as soon
        // as this constructor returns.
        mMySelectView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void loadMySelectInfo() {
        ReqMySelectUserInfoEntity params = new ReqMySelectUserInfoEntity();
        RequestHandler.myselectInfo(params, new HttpTaskListener<RespMySelectUserInfoEntity>(RespMySelectUserInfoEntity.class) {
            @Override
            public void onResponse(RespMySelectUserInfoEntity respData, ResponseStatus status) {
                // Missing profile data or an empty userid is reported through the same callback
                // with null in place of the data, not as an error.
                if (ResponseStatus.isSucceed(status)) {
                    if (respData != null && respData.code == Constants.COMPLETE && respData.data != null && !TextUtils.isEmpty(respData.data.userid)) {
                        mMySelectView.completeMySelectInfo(respData.data);
                    } else {
                        mMySelectView.completeMySelectInfo(null);
                    }
                } else {
                    mMySelectView.showMessage(respData.msg);
                }

            }
        },mMySelectView);
    }

    @Override
    public void loadMySelectLeaderrecommend(final boolean refresh) {
        // Example: after pages 1 and 2 have loaded, a load-more sends page 3. If that fails, the
        // counter drops back to 2, and the next load-more asks for page 3 again.
        if (refresh) {
            mRecommendPageIndex = 1;
        } else {
            mRecommendPageIndex++;
        }
        ReqMySelectRecommendEntity param = new ReqMySelectRecommendEntity(mRecommendPageIndex);
        RequestHandler.myselectLeaderrecommend(param, new HttpTaskListener<RespMySelectRecommentdEntity>(RespMySelectRecommentdEntity.class) {
            @Override
            public void onResponse(RespMySelectRecommentdEntity respData, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respData.code == Constants.COMPLETE) {
                        if (respData != null && respData.data != null && respData.data.data != null
                                && respData.data.data.size() > 0 && respData.data.data.get(0).merchandises != null) {
                            // More pages remain while the sent page is below total: page 2 of a
                            // total of 3 passes true, and page 3 of 3 passes false. An empty list,
                            // or a first group with no merchandises, ends paging with null data.
                            mMySelectView.completeLeaderrecommend(refresh, mRecommendPageIndex < respData.data.total, respData.data);
                        } else {
                            mMySelectView.completeLeaderrecommend(refresh, false, null);
                        }
                    } else {
                        mRecommendPageIndex--;
                        mMySelectView.showErrorView();
                        mMySelectView.showMessage(respData.msg);
                    }
                } else {
                    mRecommendPageIndex--;
                    mMySelectView.showErrorView();
                    mMySelectView.showMessage(respData.msg);
                }
            }
        },mMySelectView);
    }

    /**
     * Follows the same paging pattern as the recommend list with its own counter, but any
     * non-empty list counts as data.
     */
    @Override
    public void loadMySelectLeadercategorylist(final boolean refresh) {
        if (refresh) {
            mCategoryPageIndex = 1;
        } else {
            mCategoryPageIndex++;
        }
        ReqMySelectLeadercategorylistEntity param = new ReqMySelectLeadercategorylistEntity(mCategoryPageIndex);
        RequestHandler.myselectLeadercategorylist(param, new HttpTaskListener<RespLeadercategorylistEntity>(RespLeadercategorylistEntity.class) {
            @Override
            public void onResponse(RespLeadercategorylistEntity respData, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respData.code == Constants.COMPLETE) {
                        if (respData != null && respData.data != null && respData.data.data != null && respData.data.data.size() > 0) {
                            mMySelectView.completeLeadercategorylist(refresh, mCategoryPageIndex < respData.data.total, respData.data);
                        } else {
                            mMySelectView.completeLeadercategorylist(refresh, false, null);
                        }
                    } else {
                        mCategoryPageIndex--;
                        mMySelectView.showErrorView();
                        mMySelectView.showMessage(respData.msg);
                    }
                } else {
                    mCategoryPageIndex--;
                    mMySelectView.showErrorView();
                    mMySelectView.showMessage(respData.msg);
                }

            }
        },mMySelectView);
    }

    @Override
    public void loadMySelectLeaderlist(final boolean refresh, final String ob) {
        // page takes the counter of the chosen ordering. An ob other than "like" or "sales" sends
        // page 0 and moves no counter.
        int page = 0;
        if (refresh) {
            if (TextUtils.equals("like", ob)) {
                mLikePageIndex = 1;
                page = mLikePageIndex;

            }
            if (TextUtils.equals("sales", ob)) {
                mSalesPageIndex = 1;
                page = mSalesPageIndex;
            }
        } else {

            if (TextUtils.equals("like", ob)) {
                mLikePageIndex++;
                page = mLikePageIndex;
            }
            if (TextUtils.equals("sales", ob)) {
                mSalesPageIndex++;
                page = mSalesPageIndex;
            }
        }
        // The page is copied into a final local, so the callback compares total against the page
        // this request sent even if another call moves the counters meanwhile.
        final int sentPage = page;
        ReqLeaderListSalesEntity param = new ReqLeaderListSalesEntity(ob, sentPage);
        RequestHandler.myselectLeaderlist(param, new HttpTaskListener<RespLeaderSalesEntity>(RespLeaderSalesEntity.class) {
            @Override
            public void onResponse(RespLeaderSalesEntity respData, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respData.code == Constants.COMPLETE) {
                        // Unlike the other lists, data is accepted without checking its list, so
                        // an empty page still goes through with hasMore taken from the total.
                        if (respData.data != null) {
                            mMySelectView.completeLaderSales(refresh, sentPage < respData.data.total, respData.data);
                        } else {
                            mMySelectView.completeLaderSales(refresh, false, null);
                            mMySelectView.showMessage(respData.msg);
                        }
                    } else {
                        // Only the counter of the chosen ordering is stepped back; an unknown ob
                        // moved no counter, so none is restored.
                        mMySelectView.hideLoadingView();
                        if (TextUtils.equals("like", ob)) {
                            mLikePageIndex--;
                        }
                        if (TextUtils.equals("sales", ob)) {
                            mSalesPageIndex--;
                        }
                        mMySelectView.showMessage(respData.msg);
                    }

                } else {
                    mMySelectView.showErrorView();
                    mMySelectView.showMessage(respData.msg);
                }
            }
        },mMySelectView);
    }

    @Override
    public void editdescription(final String description) {
        // The loading view shows for the length of the request and is hidden first in every
        // response branch.
        mMySelectView.showLoadingView();
        ReqEditdescriptionEntity params = new ReqEditdescriptionEntity(description);
        RequestHandler.editdescription(params, new HttpTaskListener<RespEditdescriptionEntity>(RespEditdescriptionEntity.class) {
            @Override
            public void onResponse(RespEditdescriptionEntity respData, ResponseStatus status) {
                mMySelectView.hideLoadingView();
                if (ResponseStatus.isSucceed(status)) {
                    if (respData.code == Constants.COMPLETE) {
                        if (respData != null) {
                            // The response is stamped with the description that was sent, so the
                            // view can display the new text without fetching it again.
                            respData.edit = description;
                            mMySelectView.completeEditdescription(respData);
                        } else {
                            mMySelectView.showMessage(respData.msg);
                        }
                    } else {
                        mMySelectView.showMessage(respData.msg);
                    }
                } else {
                    mMySelectView.showMessage(respData.msg);
                }
            }
        },mMySelectView);
    }

    @Override
    public void detach(){
        // Cancels by the view as tag, which matches the last argument of every request above.
        RequestHandler.cancalTag(mMySelectView);
    }
}
