/*
 * Share item holding URLs, merchandise id, slogan, abbreviation and icon, plus an internshipUrl
 * string, all in an inner ShareItem.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespIntershipSelectorShareItemEntity extends BaseResp {

    public ShareItem data;

    public class ShareItem{
        public String shareUrl;
        public String shortUrl;
        public String merchandiseId;
        public String slogan;
        public String abbreviation;
        public String shareIcon;
        public String internshipUrl;
    }
}
