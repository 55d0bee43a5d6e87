/*
 * Loads the home floating-layer data for the current city and broadcasts it as a
 * FloatViewLoadSuccessMsg.
 */
package com.pritefen.live.engine;

import com.pritefen.live.common.event.msg.FloatViewLoadSuccessMsg;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqFloatingLayerEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeFloatViewEntity;

public class FloatViewEngine {
    private static volatile FloatViewEngine mInstance;

    public static FloatViewEngine getInstance(){
        if (mInstance == null) {
            synchronized (PayEngine.class) {
                if (mInstance == null) {
                    mInstance = new FloatViewEngine();
                }
            }
        }
        return mInstance;
    }

    private FloatViewEngine(){

    }

    public void getFloatViewData(){
        CityEntity cityEntity = LocationEngine.getInstante().getCity();
        // With no located city, the request is sent with an empty city id.
        String cityId = cityEntity == null ? "" : cityEntity.getId();
        RequestHandler.getHomeFloatLayer(new ReqFloatingLayerEntity(cityId),
                new HttpTaskListener<RespHomeFloatViewEntity>(RespHomeFloatViewEntity.class) {
                    @Override
                    public void onResponse(RespHomeFloatViewEntity floatViewEntity, ResponseStatus status) {
                        // The message is published for every response, whatever the status. A null
                        // reply yields a null payload, so subscribers must accept null.
                        new FloatViewLoadSuccessMsg(floatViewEntity == null ? null : floatViewEntity.data).publish();
                    }
                }, null);
    }
}
