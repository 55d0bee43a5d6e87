/*
 * Wraps an order-payment reply whose data payload is a shared PayEntity.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.PayEntity;

public class RespPayOrderEntity extends BaseResp {


    public PayEntity data;
}
