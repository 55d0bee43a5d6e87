/*
 * Groups a material task's tag, QR code link, official text and list of task ids; presentSize is
 * not set by the constructor and starts at 0.
 */
package com.pritefen.live.protocol.entity;

import java.util.List;

public class MaterialTask {
    public String tag;
    public String qrcodeUrl;
    public String official;
    public List<String> items; //任务id列表
    public int presentSize;

    public MaterialTask(String tag, String qrcodeUrl, String official, List<String> items) {
        this.tag = tag;
        this.qrcodeUrl = qrcodeUrl;
        this.official = official;
        this.items = items;
    }
}
