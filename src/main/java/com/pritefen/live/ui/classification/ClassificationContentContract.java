/*
 * Declares the view and presenter pair for category content. The presenter loads the category
 * list, recommended content and paged category content. It reports results back through the view's
 * completion, empty and error callbacks.
 */
package com.pritefen.live.ui.classification;

import com.pritefen.live.protocol.entity.resp.ResClassificationContentEntity;
import com.pritefen.live.protocol.entity.resp.ResClassificationEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class ClassificationContentContract {

    interface View extends BaseView<Presenter> {
        void completeRecommendToYouContent(ResClassificationContentEntity resClassificationContentEntity, boolean isNext);
        void completeCategoryList(ResClassificationEntity entity);
        /**
         * hasMore tells the view whether another page can still be requested; null content with
         * false means the page came back empty.
         */
        void completeCategoryContentList(ResClassificationContentEntity mClassificationContentEntity,boolean hasMore);

        void showEmptyCategoryListData();

        void showCategoryErrorView();

        void showContentEmptyView();

        void hasNoMoreContentData();
    }

    interface Presenter extends BasePresenter {
        void getReCommendToYouContent(boolean refresh,int userId,int categoryId,int page,int pageSize);
        void getCategoryList();
        void getCategoryContentList(boolean refresh,String name,int categoryId,int page,int sortId);
    }
}
