/*
 * Message category row whose constructor sets only name, leaving isNotRead and type at 0 and the
 * other string fields null until they are filled.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class MessageCenterTitleEntity implements Serializable{
    public String name;
    public String title;
    public int isNotRead;//0没有未读  1有未读
    public String id;
    public int type;
    public String status;
    public String promptUrl;
    public String promptMsg;

    public MessageCenterTitleEntity(String name) {
        this.name = name;
    }
}
