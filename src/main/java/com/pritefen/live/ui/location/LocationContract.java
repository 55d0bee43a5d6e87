/*
 * Pairs the city-list view and presenter: the presenter's loadCity fetches cities and reports back
 * through completeLoadCity.
 */
package com.pritefen.live.ui.location;

import com.pritefen.live.protocol.entity.reqeust.ReqCityEntity;
import com.pritefen.live.protocol.entity.resp.RespCityEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class LocationContract {
    public interface View extends BaseView<Presenter> {

        /**
         * LocationPresenter always passes true and false for the flags, and a null entity when
         * loading failed.
         */
        void completeLoadCity(boolean success, boolean hasMore, RespCityEntity entity);

    }

    public interface Presenter extends BasePresenter {

        void loadCity(ReqCityEntity entity);
    }

}
