/*
 * Event with no fields and an empty constructor, so its type alone is the signal.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 更改提醒历时
 */
public class OrderReminderMsg extends EventHub.UI.Msg {
    public OrderReminderMsg() {
    }
}
