/*
 * Event message on EventHub.UI.Msg whose success flag is private and exposed only through
 * getReceiverSuccess, so it cannot be changed after construction.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ReceiverCouponMsg extends EventHub.UI.Msg {
    private boolean receiverSuccess;

    public ReceiverCouponMsg(boolean receiverSuccess) {
        this.receiverSuccess = receiverSuccess;
    }

    public boolean getReceiverSuccess() {
        return receiverSuccess;
    }
}
