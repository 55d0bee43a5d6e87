/*
 * Extends EventHub.Msg directly rather than EventHub.UI.Msg and carries the single isShow flag.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class MyPageToMsg extends EventHub.Msg {
    /**
     * 我的已经显示,切换tab
     */
    public boolean isShow;

    public MyPageToMsg(boolean isShow){
        this.isShow = isShow;
    }
}
