/*
 * Event message on EventHub.UI.Msg carrying a list of URL strings, stored by reference without
 * copying.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

import java.util.List;

public class SaveShareImageMsg extends EventHub.UI.Msg {
    public List<String> url;

    public SaveShareImageMsg(List<String> url) {
        this.url = url;
    }


}
