/*
 * Event message on EventHub.UI.Msg carrying an int status, with named codes SUPRE_VIP (1) and
 * ZXS_VIP (2) that the constructor does not enforce.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class VIPStatusMsg extends EventHub.UI.Msg {
    public int status;
    public static int SUPRE_VIP = 1;//开通超级会员
    public static int ZXS_VIP = 2;//开通正式会员

    public VIPStatusMsg(int status) {
        this.status = status;
    }
}
