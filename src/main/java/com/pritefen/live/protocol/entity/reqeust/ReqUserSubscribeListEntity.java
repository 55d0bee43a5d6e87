/*
 * Request with the two int fields p and size, copied as given from the constructor with no bounds
 * check.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqUserSubscribeListEntity extends BaseRequestEntity {
    public int p;
    public int size;

    public ReqUserSubscribeListEntity(int p, int size) {
        this.p = p;
        this.size = size;
    }
}
