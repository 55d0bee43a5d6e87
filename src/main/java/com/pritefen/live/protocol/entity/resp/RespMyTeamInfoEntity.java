/*
 * Team info response: team size, rebate and order totals as strings, plus a list of members with
 * profile, volumes, rebate, ratio and flags.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespMyTeamInfoEntity extends BaseResp {

    public MyTeamInfoEntity data;

    public class MyTeamInfoEntity {
        public String teamNum;
        public String teamRebate;
        public String orderNum;
        public List<TeamEntity> teamList;
    }

    public class TeamEntity {
        public String initial;
        public String avatar;
        /**
         * diffTime is a long, and intern and isFirst further down are int flags.
         */
        public long diffTime;
        public String rebateAmount;
        public String teamVolume;
        public String ratio;
        public String userId;
        public String nickname;
        public String salerVolume;
        public String salerAmount;
        public String doubleRebateDate;
        public int intern;
        public int isFirst;
    }
}
