/*
 * Invite list response. Entity holds reward amount, invite count, share and page URLs, price and
 * an itemList of Inviter entries. Each Inviter has a nickname, amount, avatar and invite date, all
 * kept as Strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespInviteListEntity extends BaseResp {
    /** 被邀请用户信息*/
    public class Inviter{
        public String nickName;
        public String amount;
        public String avatar;
        public String inviteDate;
    }
    public class Entity{
        public String rewardAmount;
        public String inviteCount;
        public String itemImage;
        public String shareTitle;
        public String shareIcon;
        public String shareUrl;
        public String realUrl;
        public String bannerUrl;
        public String helpUrl;
        public String ruleUrl;
        public String price;
        public List<RespInviteListEntity.Inviter> itemList;
    }
    public Entity data;
}
