/*
 * Sends a single request to RequestHandler.getVideoShare carrying the given share URL. The
 * listener ignores the response, so the call is fire-and-forget and keeps no state.
 */
package com.pritefen.live.engine;

import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqVideoShareEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;

/**
 * 视频分享
 */

public class VideoShareEngine {

    public static void shareVideo(String requestShareUrl) {
        ReqVideoShareEntity requestEntity = new ReqVideoShareEntity(requestShareUrl);

        HttpTaskListener<RespNullEntity> listener = new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {

            @Override
            public void onResponse(RespNullEntity result, ResponseStatus status) {
            }
        };
        RequestHandler.getVideoShare(requestEntity, listener, null);
    }

}
