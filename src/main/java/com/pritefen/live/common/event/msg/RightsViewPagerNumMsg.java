/*
 * Event message on EventHub.UI.Msg carrying one int, curPager, with no range check.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class RightsViewPagerNumMsg extends EventHub.UI.Msg {
    public int curPager;

    public RightsViewPagerNumMsg(int curPager) {
        this.curPager = curPager;
    }
}
