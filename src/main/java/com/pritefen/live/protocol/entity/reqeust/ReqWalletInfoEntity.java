/*
 * Request holding the ints p and size, both copied as given from the constructor with no checks.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqWalletInfoEntity extends BaseRequestEntity {
    public int p;
    public int size;

    public ReqWalletInfoEntity(int p, int size) {
        this.p = p;
        this.size = size;
    }
}
