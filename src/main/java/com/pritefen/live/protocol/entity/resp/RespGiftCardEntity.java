package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespGiftCardEntity extends BaseResp {
    public GiftCard data;
    public class GiftCard{
        public List<GiftCardEntity> items;
        public int totalPages;
    }
    public class GiftCardEntity{
        public String usercouponId;
        public String couponId;    //优惠券id（使用优惠券时确认订单接口需要解码该ID)
        public String amount;    //优惠券面额:
        public String money;   //使用金额
        public String remark;     //使用说明
        public String status;     //状态
        public String title; //标题
        public String balance;
        public String tagId;
        public int collectRule;//使用规则  0未使用 1当面领取 2快递领取 3快递自动赠送 4奖励优惠券 5首次捕获优惠券
        public long couponEndTime; //到期绝对时间
        /**
         * Here couponStartTime is a long, unlike the String field of the same name in
         * RespDiscountInfoEntity; values cannot be copied across directly.
         */
        public long couponStartTime;//起始绝对时间
        public String endTime;       //到期相对时间
        public String startTime;     //起始相对时间
        public int validType;    //1 绝对日期 2 相对日历
        public int useLimit;    //可用数量
        public int useScope; //使用范围, 0.不限制 1.小于投放时间 2.小于等于投放时间 3.大于投放时间 4.大于等于投放时间 5.金额不变
        public String salerId;//优惠券使用商家id
        public int userType;//用户类型   1 认证用户 2 非认证用户 3 所有用户

        /**
         * Starts false and changes only when the payload or calling code sets it.
         */
        public boolean isSelect = false;
    }
}
