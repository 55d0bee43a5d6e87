/*
 * Gathers a service type, a numeric user id, an order id string and a free-text reason for an
 * order revoke call, all set by the single constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqOrderRevokeEntity extends BaseRequestEntity {

    /**
     * servicetype : 3
     * servicereason : 大哭苦苦
     */

    public int servicetype;
    public int userid;
    public String orderid;
    public String servicereason;

    public ReqOrderRevokeEntity(int servicetype, int userid, String orderid, String servicereason) {
        this.servicetype = servicetype;
        this.userid = userid;
        this.orderid = orderid;
        this.servicereason = servicereason;
    }
}
