/*
 * Carries page p, page size and an int resource for a live list request, all taken from the
 * caller.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqLiveListEntity extends BaseRequestEntity {
    public int p;
    public int size;
    public int resource;

    public ReqLiveListEntity(int p, int size, int resource) {
        this.p = p;
        this.size = size;
        this.resource = resource;
    }
}
