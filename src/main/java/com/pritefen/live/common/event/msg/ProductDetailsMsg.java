/*
 * Event message on EventHub.UI.Msg carrying a status code plus three string identifiers, groupId,
 * tag and merchandiseid, all set once by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ProductDetailsMsg extends EventHub.UI.Msg {
    /**
     * 已开始
     */
    public static int STATUS_START = 1;
    /**
     * 已结束
     */
    public static int STATUS_CLOSE = 2;
    /**
     * Plain int; the constructor accepts any value, not only STATUS_START (1) or STATUS_CLOSE (2).
     */
    public int status;

    public String groupId;
    public String tag;
    public String merchandiseid;

    public ProductDetailsMsg(int status, String groupId, String tag, String merchandiseid) {
        this.status = status;
        this.groupId = groupId;
        this.tag = tag;
        this.merchandiseid = merchandiseid;
    }
}
