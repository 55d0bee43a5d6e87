/*
 * Event message on EventHub.UI.Msg carrying showVideoIcon as an int rather than a boolean.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class VideoIconShowMsg extends EventHub.UI.Msg {

    public int showVideoIcon;
    public VideoIconShowMsg(int showVideoIcon) {

        this.showVideoIcon = showVideoIcon;
    }
}
