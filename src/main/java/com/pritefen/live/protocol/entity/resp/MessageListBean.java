/*
 * One message list row: id, sender, receiver, type and is_read as ints, createtime as a boxed Long
 * that may be null, readtime as a String, and the nested MessageBean.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public  class MessageListBean implements Serializable{

    public int id;
    public Long createtime;
    public String readtime;
    public int sender; //发送者
    public int receiver; //接收者
    public int type;
    public int is_read; //是否已读
    public MessageBean message;
}
