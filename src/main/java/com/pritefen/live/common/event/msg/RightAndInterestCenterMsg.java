/*
 * Event message carrying one isShow flag; it extends EventHub.Msg rather than EventHub.UI.Msg.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class RightAndInterestCenterMsg extends EventHub.Msg {
    public boolean isShow;

    public RightAndInterestCenterMsg(boolean isShow) {
        this.isShow = isShow;
    }
}
