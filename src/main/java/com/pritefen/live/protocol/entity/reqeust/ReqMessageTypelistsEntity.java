/*
 * Holds a conversation type, a seller id and page p for a dialog list query; type and sellerid are
 * both Strings, so swapping them at the constructor call still compiles.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 对话列表
 */
public class ReqMessageTypelistsEntity extends BaseRequestEntity {

    public ReqMessageTypelistsEntity(String type, String sellerid, int p) {
        this.type = type;
        this.sellerid = sellerid;
        this.p = p;
    }

    /**
     * type : 1
     * p : 1
     */

    public String type;
    public String sellerid;
    public int p;

}
