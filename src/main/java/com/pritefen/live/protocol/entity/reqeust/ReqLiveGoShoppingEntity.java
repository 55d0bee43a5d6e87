/*
 * Carries a live id and a type string for a go-shopping request, both stored unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqLiveGoShoppingEntity extends BaseRequestEntity {
    public String liveId;
    public String type;

    public ReqLiveGoShoppingEntity(String liveId, String type) {
        this.liveId = liveId;
        this.type = type;
    }
}
