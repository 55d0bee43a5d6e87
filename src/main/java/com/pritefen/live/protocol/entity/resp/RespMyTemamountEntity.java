/*
 * Team amount response: one object with the parent user, commission and counts, a rule URL, a rank
 * ratio and a string array for the ranking time window.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespMyTemamountEntity extends BaseResp {

    public TemamountEntity data;


    public class TemamountEntity {
        public String parentUserNickname;//上级名字
        public String amount;//本月预估配置佣金
        public String userTotal;//朋友数
        public String ruleurl;//规则录入地址
        public String parentUserMobile;//上级电话
        public String userCloseTotal;//朋友成团数
        public String orderTotal;//个人历史配置
        public String recommend_rank_ratio;//排行比例
        /**
         * An array, so the value holds several strings rather than one.
         */
        public String[] recommend_start_end_time;//排行榜显示或者不显示 0 > 0|零时 1:00-5:59

    }
}
