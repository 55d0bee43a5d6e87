package com.pritefen.live.protocol.entity.resp;

public class RespRevokeOrderStatusEntity extends BaseResp {


    public Entity data;

    public class Entity{

        /**
         * All refund fields are text, refundStatus included. Compare it with the string "1", not
         * the int 1.
         */
        public String refundChannel;
        public String refundFee;
        public String refundRecvAccout;

        /**
         *  1 0退款中 1 退款成功  2退款关闭 3应用单号18033116 4退款异常
         * 由对账单退款状态refund_status判断，判断条件如下：
         *
         * 1. 退款状态:(JSAPI，NATIVE，APP下单)退款状态以对账单为准
         * 多次退款后，退款渠道、退款金额、退款状态取refund_id_n 退款状态（最后一次）
         * 退款状态  下单方式：JSAPI/NATIVE/APP
         * 0:退款中，1：退款成功，2：退款关闭，3:应用单号18033116，4：退款异常
         *
         * 2. 退款状态(小程序下单、付款码支付)取退款中(刚经过接口提交退款,未生成对账单)
         */

        public String refundStatus;
    }
}
