/*
 * Carries an ob string and a page number p for a leader sales list request.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqLeaderListSalesEntity extends BaseRequestEntity {
    public String ob;
    public int p;

    public ReqLeaderListSalesEntity(String ob, int p) {
        this.ob = ob;
        this.p = p;
    }
}
