/*
 * Event naming a popup option: OPTION_PUSH 1, OPTION_UPGRADE 2 or OPTION_CREATE_GROUP 3. The
 * constructor does not check the value.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class PopWindowsMsg extends EventHub.UI.Msg {
    public int option;

    public final static int OPTION_PUSH = 1;                 // 消息推送
    public final static int OPTION_UPGRADE = 2;              // 版本更新
    public final static int OPTION_CREATE_GROUP = 3;         // 刷新团购

    public PopWindowsMsg(int option){
        this.option = option;
    }
}
