/*
 * UI event message carrying one int index; the constructor stores it unchecked.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 切换底部tab
 */
public class BottomMenuChangeMsg extends EventHub.UI.Msg{

    public int index;

    public BottomMenuChangeMsg(int index) {
        this.index = index;
    }
}
