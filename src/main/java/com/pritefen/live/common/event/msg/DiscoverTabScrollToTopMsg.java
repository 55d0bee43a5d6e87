/*
 * UI event message carrying one int index, stored by the constructor without checks.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class DiscoverTabScrollToTopMsg extends EventHub.UI.Msg {

    public int index;

    public DiscoverTabScrollToTopMsg(int index) {
        this.index = index;
    }
}
