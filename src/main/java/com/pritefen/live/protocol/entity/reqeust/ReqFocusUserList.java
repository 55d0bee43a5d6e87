/*
 * Holds a page number p, a page size and a user id; callers set them directly, since there is no
 * constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqFocusUserList extends BaseRequestEntity {
    public int p;
    public int size;
    public String userId;
}
