/*
 * Holds the page number, expire flag and order flag for a discount list request; the constructor
 * derives size from expire and fixes category at 1.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqDiscountEntity extends BaseRequestEntity {
    public int expire;
    public int p;
    public int size;
    public int category;
    public int isOrder;

    public ReqDiscountEntity(int expire, int p, int isOrder) {
        this.expire = expire;
        this.p = p;
        // An expire of 1 gives a size of 100, and any other value, such as 0, gives 20.
        if (expire == 1) {
            this.size = 100;
        } else {
            this.size = 20;
        }
        this.category = 1;
        this.isOrder = isOrder;
    }
}
