package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 帮助刷新
 */


public class InviteSelectorH5Msg extends EventHub.UI.Msg {
}
