/*
 * Holds a private page number p and page size, both taken from the caller.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqInternshipRecordEntity extends BaseRequestEntity{
    private int p;
    private int size;

    public ReqInternshipRecordEntity(int p, int size){
        this.p = p;
        this.size = size;
    }
}
