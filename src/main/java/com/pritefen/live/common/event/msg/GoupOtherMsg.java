/*
 * Carries a group-purchase open or close event. startGoup and closeGoup each build one with status
 * 0 or 1, a tag, the group and merchandise ids, the share flag and a copy URL. Each then publishes
 * it at once through the inherited publish().
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.logger.Logger;

public class GoupOtherMsg extends EventHub.UI.Msg{

    public String groupId;
    public int status;
    public String tag;
    public String merchandiseid;
    public String copyurl;
    public boolean isShare;

    /**
     * Leaves isShare false; use the six-argument constructor to set it.
     */
    public GoupOtherMsg(int status, String groupId, String tag, String merchandiseid,String copyurl) {
        this.status = status;
        this.groupId = groupId;
        this.tag = tag;
        this.merchandiseid = merchandiseid;
        this.isShare = false;
        this.copyurl = copyurl;
    }

    public GoupOtherMsg(int status, String groupId, String tag, String merchandiseid, boolean isShare,String copyurl) {
        this.status = status;
        this.groupId = groupId;
        this.tag = tag;
        this.merchandiseid = merchandiseid;
        this.isShare = isShare;
        this.copyurl = copyurl;
    }

    /**
     * 开团
     */
    public static void startGoup(Object object, String groupId, String merchandiseid,boolean isShare,String copyurl) {
        // A String argument is used as the tag as given, and any other object yields
        // Logger.makeTag of its class. A null object is not a String, so it reaches getClass() and
        // throws NullPointerException.
        String tag;
        if (object instanceof String) {
            tag = (String) object;
        } else {
            tag = Logger.makeTag(object.getClass());
        }
        // String.valueOf turns a null groupId into the text "null".
        GoupOtherMsg goupOtherMsg = new GoupOtherMsg(
                0, String.valueOf(groupId), tag, merchandiseid,isShare,copyurl);
        goupOtherMsg.publish();
    }

    /**
     * 关团
     */
    public static void closeGoup(Object object, String groupId, String merchandiseid,boolean isShare,String copyurl) {
        // A String argument is used as the tag itself, as in startGoup; otherwise the class tag.
        GoupOtherMsg goupOtherMsg = new GoupOtherMsg(
                1, String.valueOf(groupId), object instanceof String ? (String) object : Logger.makeTag(object.getClass()), merchandiseid,isShare,copyurl);
        goupOtherMsg.publish();
    }
}
