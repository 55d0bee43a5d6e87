/*
 * Event with no fields and an empty constructor, so its type alone is the signal.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class LiveCreateMsg extends EventHub.UI.Msg {
    public LiveCreateMsg() {
    }

}
