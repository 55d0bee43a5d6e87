/*
 * Holds a page number p and a page size for a live manager list, both from the caller.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqLiveManagerEntity extends BaseRequestEntity {
    public int p;
    public int size;
    public ReqLiveManagerEntity(int p,int size){
        this.p = p;
        this.size = size;
    }
}
