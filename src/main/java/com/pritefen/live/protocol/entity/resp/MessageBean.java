/*
 * Message payload with title, content and image, platform link fields, and a nested
 * MessageCenterExtraData. isSave starts false and can change through setSave or directly, because
 * it is public.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class MessageBean implements Serializable{


    public String title;
    public String content;
    public String image;
    public String platformTitle;
    public String platformImageUrl;
    public String platformUrl;
    public boolean isSave = false;
    public MessageCenterExtraData extraData;

    public void setSave(boolean isSave) {
        this.isSave = isSave;
    }
}
