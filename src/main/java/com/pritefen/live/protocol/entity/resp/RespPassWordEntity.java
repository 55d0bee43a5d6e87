/*
 * Carries the reply to a payment-password check: an integer result and a message text sit inside
 * the nested data object.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class RespPassWordEntity extends BaseResp implements Serializable{


    /**
     * data : {"result":1,"message":"支付密码不正确"}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * result : 1
         * message : 支付密码不正确
         */

        public String message;
        public int result;

    }
}
