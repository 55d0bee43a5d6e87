/*
 * Unread count response; data is a plain int that reads zero when not set.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespGetUnReadMessageCountEntity extends BaseResp {
    public int data;
}
