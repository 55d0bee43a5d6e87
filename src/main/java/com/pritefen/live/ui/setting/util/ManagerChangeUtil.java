/*
 * Static helpers that send three manager-code requests through RequestHandler and report each
 * result only by publishing a ManagerChangeCodeMsg event, never by returning it to the caller.
 * Each message carries the response payload or an error text, plus an integer tag chosen by the
 * branch taken. A lookup by invite code yields tag 1 or 0, a modify request yields 2 or 3, and a
 * manager-info fetch yields 4, and the info fetch also publishes a ManagerChangeCodeSettingMsg.
 * Listeners must be subscribed before the call, because the replies arrive later through the
 * HttpTaskListener callbacks.
 */
package com.pritefen.live.ui.setting.util;

import android.text.TextUtils;

import com.pritefen.live.common.event.msg.ManagerChangeCodeMsg;
import com.pritefen.live.common.event.msg.ManagerChangeCodeSettingMsg;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqFindShopInfoEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqManagerChangeEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;

public class ManagerChangeUtil {

    public static void getShopInfoByCode(String code) {
        RequestHandler.getShopInfoByInviteCode(new ReqFindShopInfoEntity(code),
                new HttpTaskListener<RespSelectionWXCardEntity>(RespSelectionWXCardEntity.class) {
                    @Override
                    public void onResponse(RespSelectionWXCardEntity data, ResponseStatus status) {
                        // Tag 1 needs three things: a succeeded status, nested data, and a
                        // non-empty userId. A succeeded call without a userId publishes the body's
                        // own msg with tag 0, and a failed call publishes status.msg with tag 0.
                        if (ResponseStatus.isSucceed(status) &&  data != null) {
                            if (data.data != null && !TextUtils.isEmpty(data.data.userId)) {
                                new ManagerChangeCodeMsg(data.data, 1).publish();
                            } else {
                                new ManagerChangeCodeMsg(data.msg, 0).publish();
                            }
                        } else {
                            new ManagerChangeCodeMsg(status.msg, 0).publish();
                        }
                    }
                }, null);
    }


    public static void modifyManagerCode(String code) {
        RequestHandler.modifyManagerCode(new ReqManagerChangeEntity(code),
                new HttpTaskListener<RespSelectionWXCardEntity>(RespSelectionWXCardEntity.class){
                    @Override
                    public void onResponse(RespSelectionWXCardEntity data, ResponseStatus status) {
                        // A non-empty msg is also required here. Body code 0 gives tag 2 and any
                        // other code gives tag 3, while a failed call or an empty msg falls back
                        // to status.msg with tag 3.
                        if (ResponseStatus.isSucceed(status) &&  data != null && !TextUtils.isEmpty(data.msg)) {
                            if (data.code == 0) {
                                new ManagerChangeCodeMsg(data.msg, 2).publish();
                            } else {
                                new ManagerChangeCodeMsg(data.msg, 3).publish();
                            }
                        } else {
                            new ManagerChangeCodeMsg(status.msg, 3).publish();
                        }
                    }
                }, null);
    }

    public static void getManagerInfo() {
        RequestHandler.getManagerInfo(new ReqNullEntity(),
                new HttpTaskListener<RespSelectionWXCardEntity>(RespSelectionWXCardEntity.class){
                    @Override
                    public void onResponse(RespSelectionWXCardEntity data, ResponseStatus status) {
                        // Nothing is published when the call fails or the body has no data, so
                        // listeners receive no failure event from this request.
                        if (ResponseStatus.isSucceed(status) &&  data != null) {
                            if (data.data != null) {
                                new ManagerChangeCodeMsg(data.data, 4).publish();
                                new ManagerChangeCodeSettingMsg(data.data).publish();
                            }
                        }
                    }
                }, null);
    }
}
