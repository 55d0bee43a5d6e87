/*
 * Event message carrying two strings, wxNum and wxCode, both assigned by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ZxsWXInfoHasMsg extends EventHub.UI.Msg {
    public String wxNum;
    public String wxCode;

    public ZxsWXInfoHasMsg(String wx,String code)
    {
        this.wxNum = wx;
        this.wxCode = code;
    }
}
