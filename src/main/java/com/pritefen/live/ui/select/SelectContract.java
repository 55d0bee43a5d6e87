/*
 * Pairs a screen interface with a presenter interface for product selection. The presenter loads
 * categories, product pages, product details, and group-buy creation or closing. The view receives
 * each outcome through a matching complete callback.
 */
package com.pritefen.live.ui.select;

import com.pritefen.live.protocol.entity.ProductDetailsEntity;
import com.pritefen.live.protocol.entity.ProductLine;
import com.pritefen.live.protocol.entity.resp.RespNavigationEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

import java.util.List;

public class SelectContract {

    /**
     * Callbacks the presenter invokes with results. The group-buy callbacks carry back the tag
     * given with the request, so a view can recognise its own requests.
     */
    public interface View extends BaseView<Presenter> {

        void completeNavigation(List<RespNavigationEntity.Navigation> categories);

        void completeCategory(boolean isRefresh,String status);

        void completeMerchandiseDetails(ProductDetailsEntity merchandiseDetailsEntity);

        void completeMerchandise(boolean isRefresh, boolean hasMore, List<ProductLine> productLines);

        void completeCreategroupon(String tag,int grouponId, String merchandiseId, boolean isShare, String copyUrl);

        void completeClosegroupon(String tag,String merchandiseId);
    }

    /**
     * Loading and group-buy actions a view can request; results come back through the View
     * callbacks.
     */
    public interface Presenter extends BasePresenter {

        void loadMerchandiseCategory();

        void loadMerchandiseDetails(String merchandiseId);

        void loadMerchandise(boolean isRefresh);

        /**
         * Category-specific form of loadMerchandise; isRefresh true asks for a first page that
         * replaces the list, false for the next page.
         */
        void loadMerchandise(int categoryId, boolean isRefresh);

        void creategroupon(String tag,String id, String merchandiseId, boolean isShare);

        void closegroupon(String tag,String groupId, String merchandiseId);
    }
}
