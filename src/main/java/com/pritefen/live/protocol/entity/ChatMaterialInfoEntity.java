/*
 * Describes one chat material item by message type, link and thumbnail, plus a local selection
 * flag.
 */
package com.pritefen.live.protocol.entity;

public class ChatMaterialInfoEntity {

    /**
     * MerchandiseInfo：商品
     */
    public String msgtype;

    public String url;
    /**
     * 使用缩略图
     */
    public String thumb;
    /**
     * 使用本地选中状态，没有设置到发送消息
     */
    public boolean select;
}
