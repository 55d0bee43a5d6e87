/*
 * Follows a user and broadcasts the outcome as a FocusOneMsg carrying the caller's entity, so
 * listeners can tell which item the result belongs to.
 */
package com.pritefen.live.ui.live.util;

import com.pritefen.live.common.event.msg.FocusOneMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqUserSubscribeEntity;
import com.pritefen.live.protocol.entity.resp.RespNullEntity;

public class FocusUtil<T> {
    public void focusOne(String uid, T mEntity) {
        // The presenters pass their view as the request tag, but this call passes null.
        RequestHandler.setUserSubscribe(new ReqUserSubscribeEntity(uid), new HttpTaskListener<RespNullEntity>(RespNullEntity.class) {
            @Override
            public void onResponse(RespNullEntity result, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    new FocusOneMsg<>(mEntity, true).publish();
                } else {
                    // On failure the message is still published, with false, before the server
                    // message is toasted.
                    new FocusOneMsg<>(mEntity, false).publish();
                    ToastUtils.showToast(result.msg);
                }
            }
        },null);
    }
}
