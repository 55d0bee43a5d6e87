/*
 * Fetches share data for a given type from the server and, on a successful reply, publishes it as
 * an InviteWeChatDataMsg rather than returning it, so code that needs the data must listen for
 * that message. getInstance lazily creates one shared engine with double-checked locking.
 */
package com.pritefen.live.engine;

import com.pritefen.live.common.event.msg.InviteWeChatDataMsg;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqShareJsApp;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;

public class InviteWeChatEngine {

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed engine.
     */
    private static volatile InviteWeChatEngine mInstance;

    private InviteWeChatEngine() {


    }

    public static InviteWeChatEngine getInstance() {
        if (mInstance == null) {
            synchronized (InviteWeChatEngine.class) {
                if (mInstance == null) {
                    mInstance = new InviteWeChatEngine();
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取分享到微信需要的数据
     * @param type
     */
    public void getWeChatShareData(int type) {
        // The type is sent together with two empty strings for the request's other fields.
        ReqShareJsApp reqShareJsApp = new ReqShareJsApp(type, "", "");
        HttpTaskListener<RespinvteShareJsAppEntity> mailNoListener = new HttpTaskListener<RespinvteShareJsAppEntity>(
                RespinvteShareJsAppEntity.class) {
            @Override
            public void onResponse(RespinvteShareJsAppEntity respinvteShareJsAppEntity, ResponseStatus requestStatus) {
                // A message is published only when the transport succeeded, the body's code equals
                // Constants.COMPLETE and data is non-null. Every other outcome ends without a
                // message or error report.
                if (ResponseStatus.isSucceed(requestStatus)) {
                    if (respinvteShareJsAppEntity.code == Constants.COMPLETE && respinvteShareJsAppEntity.data != null) {
                        InviteWeChatDataMsg inviteWeChatDataMsg = new InviteWeChatDataMsg(respinvteShareJsAppEntity.data);
                        inviteWeChatDataMsg.publish();
                    }
                }
            }
        };

        RequestHandler.getInviteAppJsUrl(reqShareJsApp, mailNoListener, null);
    }

}
