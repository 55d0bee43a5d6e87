package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 *  实名认证资料提交
 */
public class AuthFinshMsg extends EventHub.UI.Msg {
}
