/*
 * Invite data in an inner Data class: image, title, subtitle, weapp URL and images, a QR code
 * string and a wxUrl, all strings.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespInviteSelectionOrMemberEntity extends BaseResp {

    public Data data;

    public class Data{
        public String image;
        public String title;
        public String subTitle;
        public String weappUrl;
        public String qrCode;
        public String weappImage;
        public String weappShareImage;
        public String wxUrl;
    }
}
