/*
 * Event message on EventHub.UI.Msg carrying an action string and an int type, with four named
 * action strings.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class WithdrawMsg extends EventHub.UI.Msg {

    public static final String STATUS_BINDING = "binding";

    public static final String STATUS_POST = "post";

    public static final String STATUS_PROTOCOL = "protocol";

    public static final String STATUS_UNBIND = "unbind";

    public String action = "";

    public int type;

    /**
     * The one-argument form leaves type at 0.
     */
    public WithdrawMsg(String action) {
        this.action = action;
    }

    public WithdrawMsg(String action, int type) {
        this.action = action;
        this.type = type;
    }
}
