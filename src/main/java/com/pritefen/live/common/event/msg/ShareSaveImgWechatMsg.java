/*
 * Event message on EventHub.UI.Msg carrying two flags, isShow and a boolean named type, both set
 * by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ShareSaveImgWechatMsg extends EventHub.UI.Msg {
    public boolean isShow;
    public boolean type;

    public ShareSaveImgWechatMsg(boolean isShow,boolean type) {
        this.isShow = isShow;
        this.type = type;
    }
}
