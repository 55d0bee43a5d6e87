/*
 * Carries scene and type strings, both copied as given, in the same shape as the QR code request.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqInviteSelectionOrMemberEntity extends BaseRequestEntity {
    public String scene;
    public String type;

    public ReqInviteSelectionOrMemberEntity(String scene, String type) {
        this.scene = scene;
        this.type = type;
    }
}
