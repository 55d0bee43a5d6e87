/*
 * Carries the sumMoney result of a video upload as a String.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespUploadVideoEntity extends BaseResp {

    public UploadVideoEntity data;

    public class UploadVideoEntity {
        public String sumMoney;
    }
}
