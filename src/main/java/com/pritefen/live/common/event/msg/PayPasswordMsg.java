/*
 * Event for a pay-password operation. optionType is SETTING_PWD 1, SETTING_UPDATE 2 or
 * SETTING_VERIFICATION 3, optionStatus is a boolean, and neither is checked.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class PayPasswordMsg extends EventHub.UI.Msg {
    public boolean optionStatus;
    public int optionType;
    public final static int SETTING_PWD = 1;
    public final static int SETTING_UPDATE = 2;
    public final static int SETTING_VERIFICATION = 3;

    public PayPasswordMsg(boolean optionStatus, int optionType){
        this.optionStatus = optionStatus;
        this.optionType = optionType;
    }
}
