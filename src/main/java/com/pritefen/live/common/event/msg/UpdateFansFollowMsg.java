/*
 * Event message on EventHub.UI.Msg carrying one isUpdate flag, set only by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class UpdateFansFollowMsg extends EventHub.UI.Msg {
    public boolean isUpdate;
    public UpdateFansFollowMsg(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
