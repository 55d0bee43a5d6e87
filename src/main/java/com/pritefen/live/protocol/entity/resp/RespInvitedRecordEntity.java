/*
 * Invited record response whose data is a flat list of FanInfo entries, each with profile, date,
 * amount, level and rebate text.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespInvitedRecordEntity extends BaseResp {

    public List<FanInfo> data;

    /**
     * A grouped shape with its own fansList of the same FanInfo type.
     */
    public class InvitedRecordEntity {
        public String avatar;
        public String total;
        public List<FanInfo> fansList;
        public String nickname;
    }

    public class FanInfo {
        public String date;
        public String userId;
        public String nickname;
        public String amount;
        public String avatar;
        public String level;
        public String rebateText;
    }
}
