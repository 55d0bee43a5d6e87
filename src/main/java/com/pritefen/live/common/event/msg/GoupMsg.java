/*
 * UI event message for group-buy actions, carrying a status code, group and merchandise ids, a tag
 * and a share flag. The static helpers build one and publish it at once, turning an Integer
 * request code into the tag string.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class GoupMsg extends EventHub.UI.Msg {
    public String groupId;
    public String tag;
    public String merchandiseid;

    public boolean isShare;
    /**
     * 0 微信分享，1跳转到下单拼团页面，2已经开团，3跳转到开团页面
     */
    public int status;

    public GoupMsg(int status, String groupId, String tag, String merchandiseid, boolean isShare) {
        this.status = status;
        this.groupId = groupId;
        this.tag = tag;
        this.merchandiseid = merchandiseid;
        this.isShare = isShare;
    }

    /**
     * Four-argument form fixes isShare to false.
     */
    public GoupMsg(int status, String groupId, String tag, String merchandiseid) {
        this.status = status;
        this.groupId = groupId;
        this.tag = tag;
        this.merchandiseid = merchandiseid;
        this.isShare = false;
    }

    /**
     * Publishes status 0; requestCode 7 becomes tag "7", while a null requestCode or groupId
     * becomes the string "null" through String.valueOf.
     */
    public static void startGoup(Integer requestCode, String groupId, String merchandiseid, boolean isShare) {
        String tag = String.valueOf(requestCode);
        GoupMsg msg = new GoupMsg(0, String.valueOf(groupId), tag, merchandiseid, isShare);
        msg.publish();
    }

    /**
     * Same as startGoup, including the String.valueOf conversions, but publishes status 1.
     */
    public static void closeGoup(Integer requestCode, String groupId, String merchandiseid, boolean isShare) {
        String tag = String.valueOf(requestCode);
        GoupMsg goupMsg = new GoupMsg(1, String.valueOf(groupId), tag, merchandiseid, isShare);
        goupMsg.publish();
    }

}
