/*
 * UI event message carrying a single action string, stored as given.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 聊天
 */
public class ChatActionMsg extends EventHub.UI.Msg{

    public String action;

    public ChatActionMsg(String action) {
        this.action = action;
    }
}
