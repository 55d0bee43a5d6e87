/*
 * Event message on EventHub.UI.Msg carrying one int videoType, set only by the constructor.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class VideoPlayerActivityPlayMsg extends EventHub.UI.Msg {

    public int videoType;

    public VideoPlayerActivityPlayMsg(int videoType) {

        this.videoType = videoType;
    }
}
