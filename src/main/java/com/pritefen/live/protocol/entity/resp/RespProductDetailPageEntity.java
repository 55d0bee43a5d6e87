/*
 * Carries one piece of detail-page content as a single String inside data.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

 public class RespProductDetailPageEntity extends BaseResp implements Serializable {

    public DataBean data;

    public class DataBean implements Serializable {
        /**
         * 直播详情
         */
        public String content;
    }
}
