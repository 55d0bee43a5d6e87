/*
 * Share item for internship merchandise: share and short URLs, merchandise id, slogan,
 * abbreviation, rule and share icon, all strings.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespInternshipShareItem extends BaseResp {

    public ShareItem data;

    public class ShareItem{
        public String shareUrl;
        public String shortUrl;
        public String merchandiseId;
        public String slogan;
        public String abbreviation;
        public String rule;
        public String shareIcon;
    }
}
