/*
 * Event message on EventHub.UI.Msg with no fields, so its type alone is the signal.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class RightShowGiftMsg extends EventHub.UI.Msg {

}
