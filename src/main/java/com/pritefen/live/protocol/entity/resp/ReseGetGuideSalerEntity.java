/*
 * Guide saler details: name, avatar, user id, QR code and guide text.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class ReseGetGuideSalerEntity extends BaseResp implements Serializable {

    public Entity data;

    public static class Entity {
        public String salerName;
        public String salerAvatar;
        /**
         * 0 means a member and 1 means not a member.
         */
        public int isNotMember; //是否是会员 0是会员 1不是会员
        public String userid;
        public String qrcode;
        public String guideText;
    }
}
