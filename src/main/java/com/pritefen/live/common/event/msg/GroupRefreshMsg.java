/*
 * Holds a numeric groupon id and a merchandise id, both stored exactly as passed to the
 * constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 处理开团
 */
public class GroupRefreshMsg extends EventHub.UI.Msg {
    public int grouponid;
    public String merchandiseid;

    public GroupRefreshMsg(int grouponid, String merchandiseid) {
        this.grouponid = grouponid;
        this.merchandiseid = merchandiseid;
    }
}
