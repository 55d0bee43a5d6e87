/*
 * Holds a gift card list request: the expire flag and page p come from the caller, size is fixed
 * at 10 and category at 3.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqGiftCardEntity extends BaseRequestEntity {
    public int expire;
    public int p;
    public int size;
    public int category;

    public ReqGiftCardEntity(int expire, int p) {
        this.expire = expire;
        this.p = p;
        this.size = 10;
        this.category = 3;
    }
}
