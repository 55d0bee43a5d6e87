/*
 * UI event message with a key and one of two counts.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class AttentionUserNotifyNumMsg extends EventHub.UI.Msg {
    public String key;
    public int videoNum;
    public int productNum;

    /**
     * The constructors differ only in argument order: (String, int) sets productNum and (int,
     * String) sets videoNum; the count not set stays 0.
     */
    public AttentionUserNotifyNumMsg(String key, int productNum) {
        this.key = key;
        this.productNum = productNum;
    }

    public AttentionUserNotifyNumMsg(int videoNum, String key) {
        this.key = key;
        this.videoNum = videoNum;
    }
}
