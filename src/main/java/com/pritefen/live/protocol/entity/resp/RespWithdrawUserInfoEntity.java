/*
 * Withdrawal account response: data pairs the list of bound cards with the withdrawal settings.
 * The settings keep limits, ratios and amounts as strings and only latestwithdarw as an int, so
 * comparing an amount against a limit needs parsing first.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespWithdrawUserInfoEntity extends BaseResp {

    public class WithdrawUserInfo{
        public List<Cards> cards;
        public Withdraw withdraw;
    }

    public class Cards{
        public String idname;
        public String bank;
        public String debitcardid;
        public String idcard;
        public String cardno;
    }

    public class Withdraw{
        public String canwithdraw;
        public String minmoney;
        public String daylimit;
        public String monthratio;
        public String withdrawamount;
        public String daywithdrawed;
        public String monthwithdrawed;
        public List<String> hints;
        public String taxPoint;
        public int latestwithdarw;
        public String oneratio;
        public String ruleurl;
        public String saurl;
    }

    public WithdrawUserInfo data;
}
