/*
 * Event carrying a merchandise id and a long playTime; the constructor takes playTime first, then
 * the id.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class LiveShowExplainMsg extends EventHub.UI.Msg{

    public String merchandiseId;

    public long playTime;

    public LiveShowExplainMsg(long playTime, String merchandiseId){
        this.playTime = playTime;
        this.merchandiseId = merchandiseId;
    }
}
