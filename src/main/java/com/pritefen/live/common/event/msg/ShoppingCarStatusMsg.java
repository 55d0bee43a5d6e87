/*
 * Event message on EventHub.UI.Msg carrying an int action code, with named codes ITEM_REMOVE (1)
 * and ITEM_REFRESH (2) that the constructor does not enforce.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class ShoppingCarStatusMsg extends EventHub.UI.Msg {
    /**
     * 移除item
     */
    public static final int ITEM_REMOVE = 1;
    /**
     * 刷新item
     */
    public static final int ITEM_REFRESH = 2;

    public int action;

    public ShoppingCarStatusMsg(int action) {
        this.action = action;
    }
}
