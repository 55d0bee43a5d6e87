/*
 * UI event message reporting a file path with a qrcode marker.
 */
package com.pritefen.live.common.event.msg;

import com.pritefen.live.common.event.EventHub;

public class DownloadMsg extends EventHub.UI.Msg{

    public String filePath;

    public int qrcode; // 0：不是二维码图片；非0：是二维码图片,1：显示分享二维码预览页

    /**
     * Leaves qrcode at 0, the value its comment gives for a non-QR image.
     */
    public DownloadMsg(String filePath) {
        this.filePath = filePath;
    }

    public DownloadMsg(String filePath, int  qrcode) {
        this.filePath = filePath;
        this.qrcode = qrcode;
    }
}
