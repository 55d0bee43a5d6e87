/*
 * Event message pairing an isShow flag with a wxHelpUrl string, both public fields set by the
 * constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ZxsWXInfoWriteMsg extends EventHub.UI.Msg {
    public boolean isShow;
    public String wxHelpUrl;
    public ZxsWXInfoWriteMsg(boolean isShow, String wxHelpUrl)
    {
        this.wxHelpUrl = wxHelpUrl;
        this.isShow = isShow;
    }
}
