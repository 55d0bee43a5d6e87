/*
 * UI event message reporting an image or video material outcome with a caller tag.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ChatMaterialMsg extends EventHub.UI.Msg{
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIODE = 2;

    /**
     * SUCCEED and FAIL reuse the values 1 and 2 of the TYPE_ constants, so status and type are
     * read only by field.
     */
    public static final int SUCCEED = 1;
    public static final int FAIL = 2;

    public int status;
    public int type;
    public String tag;

    public ChatMaterialMsg(int status, int type, String tag) {
        this.status = status;
        this.type = type;
        this.tag = tag;
    }
}
