/*
 * UI event message holding one status flag, which defaults to true without an argument.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class EditslogonMsg extends EventHub.UI.Msg {

    public EditslogonMsg(){
        this.status = true;
    }

    public EditslogonMsg(boolean status){
        this.status = status;
    }

    public boolean status;
}
