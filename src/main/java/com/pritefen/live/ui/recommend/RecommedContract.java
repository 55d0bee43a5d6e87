/*
 * Defines the view and presenter pair for the recommendation screen. The presenter loads paged
 * category recommendations, a search listing or the newer recommendation list. The view receives
 * each result through its complete callbacks, and is linked to the presenter through setPresenter.
 */
package com.pritefen.live.ui.recommend;

import android.content.Context;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.ResCategoryListEntity;
import com.pritefen.live.protocol.entity.resp.ReseRecommendMerchandiseEntity;
import com.pritefen.live.protocol.entity.resp.RespRecommendMerchandiseNewEntity;
import com.pritefen.live.ui.BasePresenter;

public class RecommedContract {

    public interface View {
        /**
         * isHaveMore tells the view whether another page may be requested, and entity is null when
         * the request or the server's result code failed.
         */
        void completeRecommeds(boolean isRefresh, boolean isHaveMore, ReseRecommendMerchandiseEntity entity);

        void completeNewRecommends(boolean isRefresh, boolean isHaveMore, RespRecommendMerchandiseNewEntity entity);

        void completeRecommend(ResCategoryListEntity resCategoryListEntity, ResponseStatus responseStatus);

        void showLoadingView();

        void showErrorView();

        void hideLoadingView();

        void detach();

        void setPresenter(Presenter presenter);

        void alertMessage(String title, String message, String left, String right);

        void showMessage(String msg);

        Context contextView();
    }

    public interface Presenter extends BasePresenter {

        void loadRecommeds(boolean isRefresh, int orderType, String categoryType, String categoryId);

        void loadSearchRecommend(int orderType, String search, int index);

        void loadNewRecommend(boolean isRefresh, int orderType, String categoryId2, String categoryId3);
    }
}
