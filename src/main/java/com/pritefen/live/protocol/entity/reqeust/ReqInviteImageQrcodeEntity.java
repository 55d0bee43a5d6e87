/*
 * Carries scene and type strings for an invite QR code image request.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqInviteImageQrcodeEntity extends BaseRequestEntity{
    public String scene;
    public String type;

    public ReqInviteImageQrcodeEntity(String scene, String type) {
        this.scene = scene;
        this.type = type;
    }
}
