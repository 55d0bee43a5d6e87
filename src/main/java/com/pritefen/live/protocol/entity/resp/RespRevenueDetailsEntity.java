/*
 * Describes one account change or withdrawal, with the actor, amount, resulting balance,
 * withdrawal channel and status, and a list of AccountLogDetailsBean log entries in data.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespRevenueDetailsEntity extends BaseResp{


    public DataBean data;

    public static class DataBean {
        /**
         * 操作人头像,如果存在
         */
        public String actionAvatar;
        /**
         * 操作时间
         */
        public String actionTime;
        /**
         * 操作人id
         */
        public String actionUserId;
        /**
         * amount and balance are Strings, so parse them, for example with BigDecimal, before doing
         * arithmetic.
         */
        public String amount;
        /**
         * 账户余额
         */
        public String balance;
        public String cardNo;
        /**
         * 变动类型
         *
         */
        public int changeType;
        public String dateline;
        public String idName;
        public String title;
        /**
         *
         * 提现渠道名称：1 银行卡 2微信 3支付宝
         */
        public int wdChannel;

        /**
         * 失败原因
         */
        public String wdMsg;
        public String withdrawDateline;
        /**
         * The withdrawStatus field below is a String even though its states are numbers, so
         * compare it as text, as in "2".equals(withdrawStatus).
         */
        public String withdrawId;
        /**
         * 3. 提现状态 -3全部 0待审核 1审核拒绝  2 审核通过 4外部转账中 3已打款
         */
        public String withdrawStatus;
        /**
         * 账变日志
         */
        public List<AccountLogDetailsBean> logDetails;
    }
}
