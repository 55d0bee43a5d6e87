/*
 * Subclass of GoupMsg with no fields or logic of its own; both constructors pass their arguments
 * unchanged to GoupMsg.
 */
package com.pritefen.live.common.event.msg;

public class GoupProductShareMsg extends GoupMsg{

    public GoupProductShareMsg(int status, String groupId, String tag, String merchandiseid, boolean isShare) {
        super(status, groupId, tag, merchandiseid, isShare);
    }
    public GoupProductShareMsg(int status, String groupId, String tag, String merchandiseid) {
        super(status, groupId, tag, merchandiseid);
    }

}
