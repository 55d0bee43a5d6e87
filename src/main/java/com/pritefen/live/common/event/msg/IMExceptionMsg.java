/*
 * Event carrying a type code; the constants define 1 for forced offline and 2 for failed login,
 * but any int is stored unchecked.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class IMExceptionMsg  extends EventHub.UI.Msg {

    public final static int FORCE_OFFLINE_EXCEPTION = 0x01;
    public final static int FAILED_LOGIN_EXCEPTION = 0x02;

    public IMExceptionMsg(int type){
        this.type = type;
    }

    public int type;
}
