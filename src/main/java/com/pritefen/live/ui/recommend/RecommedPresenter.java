/*
 * Fetches recommended merchandise for the view in three forms: paged category recommendations, a
 * search listing and the newer recommendation list. Each result goes back through the view's
 * complete callbacks. The two paged loaders share mPageIndex, so a refresh in one also resets
 * paging for the other. Every request is tagged with the view, which lets detach cancel whatever
 * is still pending. The constructor binds the presenter to the view, so construction comes before
 * any load call.
 */
package com.pritefen.live.ui.recommend;

import android.text.TextUtils;
import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.utils.BusinessUtils;

public class RecommedPresenter implements RecommedContract.Presenter {

    /**
     * Page counter shared by loadRecommeds and loadNewRecommend. It starts at 0, so a first
     * non-refresh call requests page 1.
     */
    private int mPageIndex = 0;
    private RecommedContract.View mRecommedView;
    public static final int SEARCH = 1;
    public static final int PAY_SUCCESS = 2;
    public static final int ORDER_DETAILS = 3;
    public static final int PRODUCT_DETAILS = 4;
    public static final int RECOMMEND_FOR_YOU = 5;
    public static final int SHOPPINT_CAR = 6;

    private final String TAG = RecommedPresenter.class.getSimpleName();

    public RecommedPresenter(RecommedContract.View view) {
        this.mRecommedView = view;

        // Registers this presenter with the view while the constructor runs, so the view holds it
        // before any load is triggered.
        mRecommedView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Cancels pending requests by the view tag that is passed as the last argument of each
        // RequestHandler call below.
        RequestHandler.cancalTag(mRecommedView);
    }

    @Override
    public void loadRecommeds(final boolean isRefresh, int orderType, String categoryType, String categoryId) {

        // A refresh resets to page 1; otherwise the index advances before the request is built, so
        // the counter moves on whether or not the load succeeds.
        if (isRefresh)
        {
            mPageIndex = 1;
        }
        else
        {
            mPageIndex++;
        }

        ReqRecommendMerchandiseEntity reqRecommendMerchandiseEntity;
        // With a category type set, the request is always page 1 with six items and ignores
        // mPageIndex. Without one, it pages through mPageIndex with twenty items per page.
        if (!TextUtils.isEmpty(categoryType))
        {
            reqRecommendMerchandiseEntity = new ReqRecommendMerchandiseEntity(categoryType, categoryId, 1, orderType, 6,
                    BusinessUtils.getPriceType());
        }
        else
        {
            reqRecommendMerchandiseEntity = new ReqRecommendMerchandiseEntity(categoryType, categoryId, mPageIndex, orderType, 20,
                    BusinessUtils.getPriceType());
        }
        RequestHandler.recommend_merchandise(reqRecommendMerchandiseEntity, new HttpTaskListener<ReseRecommendMerchandiseEntity>(ReseRecommendMerchandiseEntity.class) {
            @Override
            public void onResponse(ReseRecommendMerchandiseEntity reseRecommendMerchandiseEntity, ResponseStatus status) {

                if (ResponseStatus.isSucceed(status))
                {
                    if (reseRecommendMerchandiseEntity.code == Constants.COMPLETE)
                    {
                        boolean isHaveMore;
                        // More pages are reported while the current page index is below
                        // data.total. For example, page 2 with total 5 gives true, and page 5 with
                        // total 5 gives false.
                        if (mPageIndex < reseRecommendMerchandiseEntity.data.total)
                        {
                            isHaveMore = true;
                        }
                        else
                        {
                            isHaveMore = false;
                        }
                        mRecommedView.completeRecommeds(isRefresh, isHaveMore, reseRecommendMerchandiseEntity);
                    }
                    else
                    {
                        boolean isHaveMore;
                        if (mPageIndex < reseRecommendMerchandiseEntity.data.total)
                        {
                            isHaveMore = true;
                        }
                        else
                        {
                            isHaveMore = false;
                        }
                        // A non-complete result code still reads data.total for isHaveMore but
                        // passes a null entity, so the view has to handle null.
                        mRecommedView.completeRecommeds(isRefresh, isHaveMore, null);
                    }
                }
                else
                {
                    // On a failed status, paging is reported as finished and the response's msg is
                    // shown to the user.
                    mRecommedView.completeRecommeds(isRefresh, false, null);
                    mRecommedView.showMessage(reseRecommendMerchandiseEntity.msg);
                }
            }
        }, mRecommedView);
    }

    @Override
    public void loadSearchRecommend(int orderType, String categoryType, int pageIndex) {

        // Search uses the caller's page index directly and never touches mPageIndex. The category
        // id is sent empty and the page size is twenty.
        ReqRecommendMerchandiseEntity reqRecommendMerchandiseEntity = new ReqRecommendMerchandiseEntity(categoryType, "", pageIndex, orderType, 20,
                BusinessUtils.getPriceType());

        RequestHandler.recommendMerchandiseSearch(reqRecommendMerchandiseEntity, new HttpTaskListener<ResCategoryListEntity>(ResCategoryListEntity.class) {
            @Override
            public void onResponse(ResCategoryListEntity resCategoryListEntity, ResponseStatus responseStatus) {
                // An exception thrown by the view while binding the result is logged instead of
                // propagating out of the HTTP callback.
                try {
                    mRecommedView.completeRecommend(resCategoryListEntity, responseStatus);
                } catch (Exception e) {
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, mRecommedView);

    }

    @Override
    public void loadNewRecommend(final boolean isRefresh, int orderType, String categoryId2, String categoryId3) {
        if (isRefresh)
        {
            mPageIndex = 1;
        }
        else
        {
            mPageIndex++;
        }

        ReqRecommendMerchandiseEntity reqRecommendMerchandiseEntity;
        // Same split as loadRecommeds: a non-empty categoryId2 fixes page 1 with six items,
        // otherwise mPageIndex with twenty.
        if (!TextUtils.isEmpty(categoryId2))
        {
            reqRecommendMerchandiseEntity = new ReqRecommendMerchandiseEntity(categoryId2, categoryId3, 1, orderType, 6,
                    BusinessUtils.getPriceType());
        }
        else
        {
            reqRecommendMerchandiseEntity = new ReqRecommendMerchandiseEntity(categoryId2, categoryId3, mPageIndex, orderType, 20,
                    BusinessUtils.getPriceType());
        }
        RequestHandler.recommend_merchandise_order(reqRecommendMerchandiseEntity, new HttpTaskListener<RespRecommendMerchandiseNewEntity>(RespRecommendMerchandiseNewEntity.class) {
            @Override
            public void onResponse(RespRecommendMerchandiseNewEntity reseRecommendMerchandiseEntity, ResponseStatus status) {

                if (ResponseStatus.isSucceed(status))
                {
                    if (reseRecommendMerchandiseEntity.code == Constants.COMPLETE)
                    {
                        // Here isHaveMore comes from whether the returned page holds any items,
                        // not from a total, so paging stops at the first empty page.
                        if (reseRecommendMerchandiseEntity.data.data != null&&reseRecommendMerchandiseEntity.data.data.size()>0)
                        {

                            mRecommedView.completeNewRecommends(isRefresh, true, reseRecommendMerchandiseEntity);
                        }
                        else
                        {
                            mRecommedView.completeNewRecommends(isRefresh, false, reseRecommendMerchandiseEntity);
                        }
                    }
                    else
                    {

                        // A non-complete code and a failed status both end paging with a null
                        // entity.
                        mRecommedView.completeNewRecommends(isRefresh, false, null);
                    }
                }
                else
                {
                    mRecommedView.completeNewRecommends(isRefresh, false, null);
                }
            }
        }, mRecommedView);
    }
}
