/*
 * Message callback request carrying the message id, its time and its body, all as strings.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 消息回调
 */
public class ReqCallbackMessageEntity extends BaseRequestEntity {
    public String msgid;
    public String msgtime;
    public String msg;


    public ReqCallbackMessageEntity(String msgid, String msgtime, String msg) {

        this.msgid = msgid;
        this.msgtime = msgtime;
        this.msg = msg;
    }
}
