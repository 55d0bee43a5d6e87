/*
 * UI event message for chat actions: an action string plus, depending on the constructor, an extra
 * string or a chatroom user.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.protocol.entity.resp.RespChatroomGoingEntity;

public class ChatActionUIMsg extends EventHub.UI.Msg{

    public String action;
    public String ext;
    public RespChatroomGoingEntity.Chatroomusers newUser;
    /**
     * userid has no constructor parameter; it stays null unless a caller assigns it after
     * construction.
     */
    public String userid;

    public ChatActionUIMsg(String action) {
        this.action = action;
    }

    public ChatActionUIMsg(String action, RespChatroomGoingEntity.Chatroomusers newUser) {
        this.action = action;
        this.newUser = newUser;
    }

    public ChatActionUIMsg(String action, String ext) {
        this.action = action;
        this.ext = ext;
    }
}
