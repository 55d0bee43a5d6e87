/*
 * Closes a group buy, carrying the group buy id and its merchandise id, both strings.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 关闭拼团
 */
public class ReqClosegrouponEntity extends BaseRequestEntity {
    public String grouponid;
    public String merchandiseid;
    public ReqClosegrouponEntity ( String grouponid, String merchandiseid) {
        this.grouponid=grouponid;
        this.merchandiseid=merchandiseid;

    }

}
