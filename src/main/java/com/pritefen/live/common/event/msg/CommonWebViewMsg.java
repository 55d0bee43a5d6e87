/*
 * UI event message carrying one opaque string, commonData, passed through without parsing.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class CommonWebViewMsg extends EventHub.UI.Msg{
    public String commonData;

    public CommonWebViewMsg(String commonData) {
        this.commonData = commonData;
    }
}
