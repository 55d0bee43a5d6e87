/*
 * UI event message whose status is one of ITEM_REFRESH, ITEM_HOT or ITEM_DELAY.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 检测是否需要执行请求接口
 */
public class ConferenceMsg extends EventHub.UI.Msg {

    public static final int ITEM_REFRESH = 1;
    public static final int ITEM_HOT = 2;
    public static final int ITEM_DELAY = 3;


    public int status;
    public String presentationid;
    public String hot;

    /**
     * Leaves hot and presentationid null; the three-argument form sets them along with status.
     */
    public ConferenceMsg(int status) {
        this.status = status;
    }

    public ConferenceMsg(int status,String hot,String presentationid){
        this.status = status;
        this.hot = hot;
        this.presentationid = presentationid;
    }
}
