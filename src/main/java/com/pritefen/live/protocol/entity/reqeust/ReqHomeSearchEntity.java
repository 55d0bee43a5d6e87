/*
 * Carries a search key, page p, page size and price type; all four are copied from the caller
 * without checks.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqHomeSearchEntity extends BaseRequestEntity {
    public String key;
    public int p;
    public int size;
    public int priceType;

    public ReqHomeSearchEntity(String key, int p, int size, int priceType) {
        this.key = key;
        this.p = p;
        this.size = size;
        this.priceType = priceType;
    }
}
