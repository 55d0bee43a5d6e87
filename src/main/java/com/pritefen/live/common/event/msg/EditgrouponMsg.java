/*
 * UI event message with one status flag; the no-argument constructor sets it to true.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class EditgrouponMsg extends EventHub.UI.Msg {

    public EditgrouponMsg(){
        this.status = true;
    }

    public EditgrouponMsg(boolean status){
        this.status = status;
    }

    public boolean status;
}
