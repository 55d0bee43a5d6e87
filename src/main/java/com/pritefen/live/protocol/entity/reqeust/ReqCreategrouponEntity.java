/*
 * Creates a group buy from a group buy rule id and a merchandise id, both strings.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 创建拼团
 */
public class ReqCreategrouponEntity extends BaseRequestEntity {
    public String grouponruleid;
    public String merchandiseid;
    public ReqCreategrouponEntity ( String grouponruleid, String merchandiseid) {
        this.grouponruleid=grouponruleid;
        this.merchandiseid=merchandiseid;

    }

}
