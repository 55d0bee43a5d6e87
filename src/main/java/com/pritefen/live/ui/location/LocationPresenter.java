/*
 * Fetches the city list through RequestHandler and routes the outcome to the view. The constructor
 * registers the presenter with its view. The view also serves as the request tag, so detach
 * cancels that view's pending requests.
 */
package com.pritefen.live.ui.location;

import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCityEntity;
import com.pritefen.live.protocol.entity.resp.RespCityEntity;

public class LocationPresenter implements LocationContract.Presenter {

    private LocationContract.View mLocationView;

    public LocationPresenter(LocationContract.View mLocationView) {
        this.mLocationView = mLocationView;
        this.mLocationView.setPresenter(this);
    }

    @Override
    public void detach() {
        RequestHandler.cancalTag(mLocationView);
    }

    @Override
    public void loadCity(ReqCityEntity entity) {
        RequestHandler.locationCitys(entity, new HttpTaskListener<RespCityEntity>(RespCityEntity.class) {
            @Override
            public void onResponse(RespCityEntity resp, ResponseStatus responseStatus) {
                // Every branch calls completeLoadCity with success true and hasMore false. Only a
                // completed status with non-null data passes the response; each other branch first
                // shows resp.msg, then passes null.
                if (ResponseStatus.isSucceed(responseStatus)) {
                    if (resp.code == Constants.COMPLETE) {
                        if (null != resp.data) {
                            mLocationView.completeLoadCity(true, false, resp);
                        } else {
                            //empty
                            mLocationView.showMessage(resp.msg);
                            mLocationView.completeLoadCity(true, false, null);
                        }
                    } else {
                        mLocationView.showMessage(resp.msg);
                        mLocationView.completeLoadCity(true, false, null);
                    }
                } else {
                    mLocationView.showMessage(resp.msg);
                    mLocationView.completeLoadCity(true, false, null);
                }
            }
        }, mLocationView);
    }

    /**
     * No work here; loading starts from the view's load call.
     */
    @Override
    public void start() {

    }
}
