/*
 * Event message on EventHub.UI.Msg carrying two ints, curIndex and type, stored without checks.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class TaskMsg extends EventHub.UI.Msg {
    public int curIndex;
    public int type;

    public TaskMsg(int curIndex, int type) {
        this.curIndex = curIndex;
        this.type = type;
    }
}
