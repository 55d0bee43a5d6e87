package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class RespPayTradeOrderEntity extends BaseResp implements Serializable {


   public Entity data;

    /**
     * Holds the same fields as RespPayOrderCarEntity.Entity minus merchs. The existing comment
     * says toWeixin 0 means no WeChat payment.
     */
    public  class Entity {
        /**
         * toWeixin : 0
         * appId : YOUR_APP_ID
         * partnerId : YOUR_PARTNER_ID
         * prepayId : YOUR_PREPAY_ID
         * extended : Sign=WXPay
         * nonceStr : YOUR_NONCE_STR
         * timeStamp : 1479457996
         * sign : YOUR_SIGN
         * orderId : 29
         * //0表示未微信支付
         */

        public String toWeixin;
        public String appId;
        public String partnerId;
        public String prepayId;
        public String extended;
        public String nonceStr;
        public String timeStamp;
        public String sign;
        public String orderId;

    }
}
