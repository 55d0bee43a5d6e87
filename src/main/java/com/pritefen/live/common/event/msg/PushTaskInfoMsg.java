/*
 * Event message on EventHub.UI.Msg carrying one taskId string, stored as given.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class PushTaskInfoMsg extends EventHub.UI.Msg {
    public String taskId;

    public PushTaskInfoMsg(String taskId) {
        this.taskId = taskId;
    }
}
