/*
 * Gift card transaction history: GiftCardDetail holds totalCount and a list of entries, each with
 * a trade id, date, money, an int trade type and a remark.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespGiftCardDetailEntity extends BaseResp {
    public GiftCardDetail data;
    public class GiftCardDetail{
        public int totalCount;
        public List<GiftCardDetailEntity> list;
    }
    public class GiftCardDetailEntity{
        public String userCouponTradeId;//礼品卡流水id
        public String dateline;     //日期 yyyy-mm-dd
        public String money;       //礼品卡金额
        public int tradeType; //交易类型
        public String tradeRemark;//使用说明
    }
}
