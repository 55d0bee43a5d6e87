/*
 * UI event message carrying the target tab index as an unchecked int.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 切换发现页tab
 */
public class DiscoverSwitchTabMsg extends EventHub.UI.Msg {

    public int tabIndex;

    public DiscoverSwitchTabMsg(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
