/*
 * Event carrying one boolean status, set by the constructor and read by subscribers from the
 * public field.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 更新首页立即审核
 */

public class ImmediatelyApplyPracticeSelectionMsg extends EventHub.UI.Msg{

    public boolean status;

    public ImmediatelyApplyPracticeSelectionMsg(boolean status){
        this.status = status;
    }

}
