/*
 * Fetches the attention tab icon through RequestHandler and, when the call succeeds, wraps the
 * response payload in an AttentionTabIconMsg and publishes it. Nothing is returned, so callers get
 * the icon only through that published message, and a failed request publishes nothing.
 */
package com.pritefen.live.utils;

import com.pritefen.live.common.event.msg.AttentionTabIconMsg;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.RespAttentionTabEntity;

public class AttentionUtil {

    public static void getAttentionTabIcon(){
        RequestHandler.getAttentionTabIcon(new ReqNullEntity(), new HttpTaskListener<RespAttentionTabEntity>(RespAttentionTabEntity.class) {
            @Override
            public void onResponse(RespAttentionTabEntity data, ResponseStatus resultCode) {
                // Three checks must all pass before anything is published: the transport status, a
                // non-null body whose code equals Constants.COMPLETE, and a non-null payload. If
                // any check fails, the response is dropped without notice.
                if (ResponseStatus.isSucceed(resultCode)) {
                    if (data != null && data.code == Constants.COMPLETE && data.data != null) {
                        AttentionTabIconMsg attentionTabIconMsg=new AttentionTabIconMsg(data.data);
                        attentionTabIconMsg.publish();
                    }
                }
            }
        },null);

    }

}
