/*
 * Request holding the ints p and size, both stored unchanged from the constructor; nothing else is
 * declared here.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqVideoMyVideosEntity extends BaseRequestEntity {

    public int p;
    public int size;

    public ReqVideoMyVideosEntity(int p, int size) {
        this.p = p;
        this.size = size;
    }

}
