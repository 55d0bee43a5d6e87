/*
 * Evaluation detail response. Its static DataBean carries groupon, merchandise, leader and share
 * fields, plus the author's avatar, nickname, ids and a list of image strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespEvaluateDetailEntity extends BaseResp {

    public DataBean data;

    /**
     * Static nested class, so it can be created without an outer instance. Price and buyNum are
     * Strings, while type and slogonType are ints.
     */
    public static class DataBean {

        public String grouponId;
        public String grouponRuleId;
        public String merchandiseId;
        public String merchandiseTitle;
        public String price;
        public String buyNum;
        public String merchandiseImage;
        public String shareUrl;
        public String shareShortUrl;
        public String shareIcon;
        public String leaderId;
        public String leaderName;
        public String description;
        public String dateline;
        public int type;
        public String abbreviation;
        public String salerStatus;
        public String slogon;
        public int slogonType;
        public String avatar;
        public String nickName;

        public String shareOrderId;

        public String userId;
        public List<String> images;
    }
}
