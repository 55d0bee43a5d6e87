/*
 * UI event message carrying one isRefresh flag, stored as given by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 礼品卡刷新
 */
public class GiftCardRefreshMsg extends EventHub.UI.Msg {

    public boolean isRefresh;

    public GiftCardRefreshMsg(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
