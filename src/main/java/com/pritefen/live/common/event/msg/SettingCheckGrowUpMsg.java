/*
 * Event message on EventHub.UI.Msg carrying one isCheck flag, set only by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class SettingCheckGrowUpMsg extends EventHub.UI.Msg {
    public boolean isCheck;

    public SettingCheckGrowUpMsg(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
