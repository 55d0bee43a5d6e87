/*
 * Carries a list of reason entries, each pairing a service reason text with a title.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespPayReasonEntity extends BaseResp implements Serializable {

    /**
     * serviceReason : 商品信息错误，下错单
     * title : {"title":"门店积分"}
     */

    public List<DataBean> data;

    /**
     * Serializable, so entries can be passed where serialized objects are required.
     */
    public static class DataBean implements Serializable{
        public String serviceReason;
        /**
         * title : 门店积分
         */

        public String title;


    }
}
