/*
 * Share details in an inner ShareEntity: title, subtitle, share URL and share icon strings.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespHomeShareEntity extends BaseResp {
    public ShareEntity data;

    public class ShareEntity {
        public String title;
        public String subTitle;
        public String shareUrl;
        public String shareIcon;;
    }
}
