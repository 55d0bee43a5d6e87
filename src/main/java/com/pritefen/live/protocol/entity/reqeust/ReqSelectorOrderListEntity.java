/*
 * Carries a merchandise id and p, with size fixed by the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqSelectorOrderListEntity extends BaseRequestEntity {
    public String merchandiseId;
    public int size;
    public int p;

    public ReqSelectorOrderListEntity(String merchandiseId, int p) {
        this.merchandiseId = merchandiseId;
        // The constructor takes no size argument, so every new instance starts with size 10.
        this.size = 10;
        this.p = p;
    }
}
