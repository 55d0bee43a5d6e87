/*
 * Event carrying one countDownFinish flag, set by the constructor and read by subscribers from the
 * public field.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class MyPracticeSelectionCountDownMsg extends EventHub.UI.Msg {

    public boolean countDownFinish;

    public MyPracticeSelectionCountDownMsg(boolean countDownFinish){
        this.countDownFinish = countDownFinish;
    }
}
