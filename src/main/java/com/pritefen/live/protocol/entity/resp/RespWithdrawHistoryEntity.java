/*
 * Withdrawal history response: data holds a total, the list of withdrawal records and a list of
 * hint strings. Every record field, including money and status, is a string.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespWithdrawHistoryEntity extends BaseResp {

    public class WithdrawList {
        public int total;
        public List<WithdrawEntity> withdrawlist;
        public List<String> hints;
    }

    public class WithdrawEntity {
        public String dateline;
        public String type;
        public String cardno;
        public String money;
        public String withdrawstatus;
        public String withdrawid;
        public String wdmsg;
        public String idname;
        public String bill;
    }

    public WithdrawList data;

}
