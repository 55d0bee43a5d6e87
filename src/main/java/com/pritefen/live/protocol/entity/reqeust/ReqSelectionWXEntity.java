/*
 * Carries a WeChat id and a QR code image reference for a partner.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 开启使用微信
 */
public class ReqSelectionWXEntity extends BaseRequestEntity {
    /***
     * 小伙伴微信号
     */
    public String weChatId;
    /***
     * 小伙伴微信图片
     */
    public String weChatQRCode;

    /**
     * Leaves both fields null; since they are public, callers can assign them afterwards.
     */
    public ReqSelectionWXEntity() {
    }

    public ReqSelectionWXEntity(String weChatId, String weChatQRCode) {
        this.weChatId = weChatId;
        this.weChatQRCode = weChatQRCode;
    }
}
