/*
 * Event carrying only a merchandise id, stored as passed and read from the public field.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 关团后重新刷新
 */
public class GroupCloseRefreshMsg extends EventHub.UI.Msg {
    public String merchandiseid;


    public GroupCloseRefreshMsg(String merchandiseid) {
        this.merchandiseid = merchandiseid;
    }

}
