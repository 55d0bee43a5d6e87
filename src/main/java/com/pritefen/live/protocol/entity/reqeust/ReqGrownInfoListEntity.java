/*
 * Carries a page number p and a per-page count perpage, both taken from the caller.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqGrownInfoListEntity extends BaseRequestEntity {
    public int p;
    public int perpage;

    public ReqGrownInfoListEntity(int p, int perpage) {
        this.p = p;
        this.perpage = perpage;
    }
}
