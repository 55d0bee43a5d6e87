/*
 * Event carrying a number held as a String, stored as passed.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class MyPageMsg extends EventHub.UI.Msg {

    public String number;

    public MyPageMsg(String number){
        this.number = number;
    }

}
