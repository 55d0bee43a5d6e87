/*
 * Asks the server for upload-video data. It publishes the amount as a GetUploadVideoDataMsg only
 * when the call succeeds with code Constants.COMPLETE and a non-empty sumMoney other than "0".
 * Every other outcome, including a failed status, a null response or null data, ends without a
 * message.
 */
package com.pritefen.live.utils;

import android.text.TextUtils;

import com.pritefen.live.common.event.msg.GetUploadVideoDataMsg;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.resp.RespUploadVideoEntity;

public class UploadVideoUtils {

    /**
     * 上传视频获取信息
     */
    public static void getUploadVideoData() {
        RequestHandler.getUploadVideoData(new ReqNullEntity(), new HttpTaskListener<RespUploadVideoEntity>(RespUploadVideoEntity.class) {
            @Override
            public void onResponse(RespUploadVideoEntity respEntity, ResponseStatus status) {
                if (ResponseStatus.isSucceed(status)) {
                    if (respEntity != null) {
                        if (respEntity.code == Constants.COMPLETE) {
                            // sumMoney is passed on as the raw string; checking for "0" keeps zero
                            // amounts from being published.
                            if (respEntity.data != null && !TextUtils.isEmpty(respEntity.data.sumMoney) && !TextUtils.equals(respEntity.data.sumMoney,"0")) {
                                GetUploadVideoDataMsg msg = new GetUploadVideoDataMsg(respEntity.data.sumMoney);
                                msg.publish();
                            }
                        }
                    }
                }
            }
        }, null);
    }

}
