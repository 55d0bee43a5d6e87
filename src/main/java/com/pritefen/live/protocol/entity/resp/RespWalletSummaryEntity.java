/*
 * Wallet summary response whose data carries income, expenditure and balance, each kept as a
 * string.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 钱包摘要
 */
public class RespWalletSummaryEntity extends BaseResp{

    public class WalletSummary{
        public String income;
        public String expenditure;
        public String balance;
    }

    public WalletSummary data;
}
