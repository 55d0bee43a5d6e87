/*
 * Event message on EventHub.UI.Msg carrying one isShow flag, set only by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ShareSaveImgMsg extends EventHub.UI.Msg {
    public boolean isShow;

    public ShareSaveImgMsg(boolean isShow) {
        this.isShow = isShow;
    }
}
