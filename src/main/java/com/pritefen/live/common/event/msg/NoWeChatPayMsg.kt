/*
 * UI event message flagging whether payment is made by WeChat Pay.
 */
package com.pritefen.live.common.event.msg

import com.pritefen.live.common.event.EventHub

class NoWeChatPayMsg(var isByWeChatPay: Boolean) : EventHub.UI.Msg()
