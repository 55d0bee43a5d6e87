/*
 * UI event message with no payload; its arrival alone is the signal.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class CarPushMsg extends EventHub.UI.Msg {

    public CarPushMsg() {
        super();
    }
}
