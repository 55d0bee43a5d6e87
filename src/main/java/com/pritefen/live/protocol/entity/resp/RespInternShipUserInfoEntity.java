/*
 * Intern user summary: total number and amount as Strings, an internStatus code, and a list of
 * InternUser entries, each with ids, avatar, nickname and date.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespInternShipUserInfoEntity extends BaseResp {
    public InternShipUserInfo data;

    public class InternShipUserInfo {
        public List<InternUser> internUserList;
        public String totalNumber;
        public String totalAmount;
        public String internStatus;//1 未申请 2 待审核 3 申请未通过 4审核通过
    }

    public class InternUser {
        public String userId;
        public String salerInternUserId;
        public String avatar;
        public String nickname;
        public String date;
    }

}
