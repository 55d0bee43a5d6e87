/*
 * Event message on EventHub.UI.Msg carrying a number as a String, stored without parsing.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class UpgradeProssMsg extends EventHub.UI.Msg {

    public String number;

    public UpgradeProssMsg(String number) {
        this.number = number;
    }
}
