/*
 * UI event message whose only content is a from string, stored as given.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class EmptyMsg extends EventHub.UI.Msg {

    public String from;

    public EmptyMsg(String from) {
        this.from = from;
    }
}
