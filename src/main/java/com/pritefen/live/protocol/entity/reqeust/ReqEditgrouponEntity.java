/*
 * Pairs a groupon id with a slogon string for an edit request; both are copied unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqEditgrouponEntity extends BaseRequestEntity {
    public String grouponid;
    public String slogon;

    public ReqEditgrouponEntity(String grouponid, String slogon) {
        this.grouponid = grouponid;
        this.slogon = slogon;
    }
}
