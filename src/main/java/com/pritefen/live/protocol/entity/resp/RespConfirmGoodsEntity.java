/*
 * Carries the bean amount and the all-returned flag after confirming receipt; oldEntity holds a
 * separate pay-status record next to data.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * 确认收货
 */
public class RespConfirmGoodsEntity extends BaseResp implements Serializable{


    /**
     * data : {"gold":"0.00","is_all_return":"0"}
     */

    public ConfirmGoodsDataEntity data;
    public RespPayStatusEntity.DataBean oldEntity;

    public static class ConfirmGoodsDataEntity implements Serializable {
        public String gold;//"gold":"0.00",  订单确认收货之后，返回的豆点数值
        public String is_all_return;//":"0"，  1：此订单确认收货之后，所有商品都已经全部退货
    }
}
