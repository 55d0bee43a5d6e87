/*
 * Carries an invite selector image response: the base response plus one nested object with four
 * string image and link fields.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespInviteSelectorImageEntity extends BaseResp {

    public InviteSelectorImage data;

    public class InviteSelectorImage {
        public String weappUrl;
        public String weappImage;
        public String qrCode;
        public String image;
    }
}
