/*
 * UI event message with three bottom-bar flags and an optional image address.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

/**
 * 控制底部栏下按钮
 */
public class BottomIsShowRightMsg extends EventHub.UI.Msg {
    public boolean isShow;//是否显示
    public boolean isVideo;//是否有视频
    public boolean isError;//是否错误页
    public String discvoerImage;//图片地址

    public BottomIsShowRightMsg(boolean isShow, boolean isVideo, boolean isError) {
        this.isShow = isShow;
        this.isVideo = isVideo;
        this.isError = isError;
    }

    /**
     * Fluent setter returning this so the image chains onto construction, e.g. new
     * BottomIsShowRightMsg(true, false, false).discvoerImage(url); without it the field stays
     * null.
     */
    public BottomIsShowRightMsg discvoerImage(String discvoerImage) {
        this.discvoerImage = discvoerImage;
        return this;
    }
}
