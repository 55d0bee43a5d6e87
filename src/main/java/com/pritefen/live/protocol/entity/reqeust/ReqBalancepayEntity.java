/*
 * Balance payment request with no fields of its own beyond tag and json.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 余额支付
 */
public class ReqBalancepayEntity extends BaseRequestEntity {

    public ReqBalancepayEntity (){
    }
}
