/*
 * SVip invite share item: share and short URLs, icon, abbreviation, merchandise id, slogan and an
 * image URL, all strings.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespInviteSVipShareItem extends BaseResp {

    public ShareItem data;

    public class ShareItem {
        public String shareUrl;
        public String shortUrl;
        public String shareIcon;
        public String abbreviation;
        public String merchandiseId;
        public String slogan;
        public String imageUrl;
    }
}
