/*
 * Event message on EventHub.UI.Msg carrying an int changetTo, with two named codes, CHANGETOSEEKER
 * (1) and CHANGETOSELLER (2).
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class SalerAndSellerChangeMsg extends EventHub.UI.Msg {
    public static final int CHANGETOSEEKER = 1;
    public static final int CHANGETOSELLER = 2;
    public int changetTo;

    /**
     * Any int is accepted; nothing limits changetTo to the two constants.
     */
    public SalerAndSellerChangeMsg(int changetTo) {
        this.changetTo = changetTo;
    }
}
