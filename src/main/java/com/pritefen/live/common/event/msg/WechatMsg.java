/*
 * Event message on EventHub.UI.Msg carrying an access_token string; its initializer is always
 * replaced by the constructor argument.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class WechatMsg extends EventHub.UI.Msg {

    public String access_token = "";

    public WechatMsg(String access_token) {
        this.access_token = access_token;
    }
}
