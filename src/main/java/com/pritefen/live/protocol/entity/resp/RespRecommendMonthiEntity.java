/*
 * Holds monthly order statistics for a user, with user info, totals and the qualification flag as
 * Strings and one MonthEntity per month in data.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespRecommendMonthiEntity extends BaseResp{


    public RecommendMonthiEntity data;

    public class RecommendMonthiEntity{
        public Userinfo userinfo;
        public List<MonthEntity> data;

        public String diffmonthnum;
        /**
         * ordernum and orderamount are Strings, so parse them before summing or comparing.
         */
        public String ordernum;
        public String orderamount;
        public String qualified;
    }

    public class MonthEntity{
        public String firstmonth;
        public String ordermonth;
        public String ordernum;
        public String monthordernum;
        public String amount;
    }

    public class Userinfo{
        public String mobile;
        public String nickname;
        public String avatar;
    }
}
