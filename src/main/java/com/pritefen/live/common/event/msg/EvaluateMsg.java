/*
 * UI event message carrying one boolean telling whether an evaluation succeeded.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class EvaluateMsg extends EventHub.UI.Msg{

    public boolean evaluateSuccess;

    public EvaluateMsg(boolean evaluateSuccess) {
        this.evaluateSuccess = evaluateSuccess;
    }
}
