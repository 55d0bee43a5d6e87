/*
 * Invite code owner data: userId, avatar, nickname and a list of CouponsBean entries describing
 * coupons. Most coupon fields are kept as Strings, while isRepeated, isDelete and userType are
 * ints.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespInviteCodeEntity extends BaseResp implements Serializable{

    public InviteCodeEntity data;

    /**
     * Static and Serializable, so entries can be built or serialized without an outer instance.
     * Number-like values such as quantity, amount and validDay stay Strings and need parsing by
     * the reader.
     */
    public static class CouponsBean implements Serializable {

        public String dateline;

        public String quantity;

        public String title;

        public String validType;

        public String collectRule;

        public String useLimit;

        public String endTime;

        public int isRepeated;

        public int isDelete;

        public String amount;

        public String money;

        public String remark;

        public String tagId;

        public String receiveNum;

        public String validDay;

        public String category;

        public String isAutoGenerate;

        public String useScope;

        public String salerId;

        public int userType;

    }

    public class InviteCodeEntity implements Serializable{
        public String userId;

        public String avatar;

        public String nickname;

        public List<CouponsBean> coupons;
    }
}
