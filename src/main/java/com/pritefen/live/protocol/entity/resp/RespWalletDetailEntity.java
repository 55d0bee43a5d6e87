/*
 * Wallet detail response: data holds paging totals and a list of entries, each with amount,
 * balance, change type and acting user as fields. Amounts and balances are strings, so any
 * arithmetic needs parsing first.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespWalletDetailEntity extends BaseResp{
    public class WalletDetail{
        public int totalCount;
        public int totalPages;
        public List<WalletDetailEntity> data;
    }

    public class WalletDetailEntity{
        public String title;
        public String accountLogId;
        public String userId;
        public String amount;
        public String dateline;
        public int changeType;
        public String changeTypeId;
        public String changeTypeName;
        public String balance;

        public String actionUserId;
        public String actionAvatar;
        public String actionTime;
    }

    public WalletDetail data;
}
