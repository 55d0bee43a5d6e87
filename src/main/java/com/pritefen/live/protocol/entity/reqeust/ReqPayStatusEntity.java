package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 待支付
 */
public class ReqPayStatusEntity extends BaseRequestEntity {

    /**
     * orderType : 1
     * p : 1
     * size : 15
     */

    public int orderType;
    /**
     * There is no constructor, so p and size start at 0, not 1.
     */
    public int p;
    public int size;
}
