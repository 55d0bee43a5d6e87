/*
 * Payload-free UI event message; its explicit super() call changes nothing.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

//城市切换
public class ChangeCityMsg extends EventHub.UI.Msg {

    public ChangeCityMsg() {
        super();
    }
}
