/*
 * Event carrying one countDownFinish flag, set by the constructor and read from the public field.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class HomeCountDownMsg extends EventHub.UI.Msg {

    public boolean countDownFinish;

    public HomeCountDownMsg(boolean countDownFinish){
        this.countDownFinish = countDownFinish;
    }
}
