/*
 * Event message on EventHub.UI.Msg carrying one isFinishCountDown flag; its false initializer is
 * always overwritten by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class RightsCountDownMsg extends EventHub.UI.Msg {
    public boolean isFinishCountDown = false;

    public RightsCountDownMsg(boolean isFinishCountDown) {
        this.isFinishCountDown = isFinishCountDown;
    }
}
