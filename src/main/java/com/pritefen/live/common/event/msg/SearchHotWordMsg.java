/*
 * Event message on EventHub.UI.Msg carrying one hotWord string, stored as given.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class SearchHotWordMsg extends EventHub.UI.Msg {
    public String hotWord;

    public SearchHotWordMsg(String hotWord) {
        this.hotWord = hotWord;
    }
}
