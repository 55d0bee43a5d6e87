/*
 * Carries only page p, set by the constructor, for a shop category list query.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 我的好店
 */
public class ReqMySelectLeadercategorylistEntity extends BaseRequestEntity{
    public ReqMySelectLeadercategorylistEntity(int p) {
        this.p = p;
    }
    /**
     * p : 1
     */

    public int p;
}
