/*
 * Search request bundling a type, the searchKey text and the ints p and size; the constructor
 * copies all four and does not trim or null-check searchKey.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqVideoSearchEntity extends BaseRequestEntity {

    public int type;
    public String searchKey;
    public int p;
    public int size;

    public ReqVideoSearchEntity(int type, String searchKey, int p, int size) {
        this.type = type;
        this.searchKey = searchKey;
        this.p = p;
        this.size = size;
    }
}
