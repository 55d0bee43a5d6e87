/*
 * Event message on EventHub.UI.Msg carrying a token string, with one constructor that also passes
 * a receiver object to the superclass constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class RefreshTokenMsg extends EventHub.UI.Msg {
    public String token;

    public RefreshTokenMsg(String token) {
        this.token = token;
    }
    public RefreshTokenMsg(Object receiver, String token) {
        super(receiver);
        this.token = token;
    }
}
