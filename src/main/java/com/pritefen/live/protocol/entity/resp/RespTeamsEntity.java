/*
 * Describes a page of team members: a total plus a list of TeamEntity, each holding Strings for
 * order total, names, dates, amount, brokerage and two fields with underscore names such as
 * recommend_rank_ratio.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespTeamsEntity extends BaseResp {


    public Team data;

    public class Team {

        public int total;
        public List<TeamEntity> data;
    }

    public class TeamEntity implements Serializable {

        public String ordertotal;
        public String nickname;
        public String avatar;
        public String dateline;
        public String recommend_rank_ratio;
        public String userid;
        public String amount;
        public String recommend_bestir_day;
        public String brokerage;
        public String closetime;


    }


}
