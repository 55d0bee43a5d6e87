/*
 * Invited member summary response: one DataBean with the inviter's profile, totals and rule text,
 * a list of captioned step images, and a list of FansListBean fans.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespInvitedMemberInfoEntity extends BaseResp {

    public DataBean data;

    public static class DataBean {
        public List<flowImageListBean> flowImageList;
        public String imgUrl;
        public String rule;
        public String nickname;
        /**
         * total is an int count, while totalAmount is kept as a string.
         */
        public int total;
        public String avatar;
        public String totalAmount;
        public String userId;
        public List<FansListBean> fansList;
    }

    public static class flowImageListBean {
        public String text;
        public String image;
    }
}
