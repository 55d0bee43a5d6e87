/*
 * UI event message carrying avatar, nickname and mobile strings, each stored as passed, null
 * included.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class AvatarMsg extends EventHub.UI.Msg {

    public String avatra;
    public String nickName;
    public String mobile;

    public AvatarMsg(String avatra, String nickName, String mobile) {
        this.avatra = avatra;
        this.nickName = nickName;
        this.mobile = mobile;
    }

}
