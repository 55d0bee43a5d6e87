package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespDiscountInfoEntity extends BaseResp {
    public DiscountInfo data;

    public class DiscountInfo {
        public List<DiscountInfoEntity> items;
        public int totalPages;

    }

    /**
     * Non-static inner class; every instance is tied to an enclosing RespDiscountInfoEntity.
     */
    public class DiscountInfoEntity implements Serializable {
        public String usercouponId;
        public String couponId;    //优惠券id（使用优惠券时确认订单接口需要解码该ID)
        public String amount;    //优惠券面额
        public String money;   //使用金额
        public String remark;     //使用说明
        public String status;     //状态
        public String title;    //优惠券标题
        public String balance;
        public String tagId;
        public String tagInfo;
        public int collectRule;//使用规则  0未使用 1当面领取 2快递领取 3快递自动赠送 4奖励优惠券 5首次捕获优惠券
        /**
         * couponEndTime is a long, while the start and expiry companions are Strings; convert
         * before comparing them.
         */
        public long couponEndTime; //到期绝对时间
        public String couponExpireTime;
        public String couponStartTime;//起始绝对时间
        public String endTime;       //到期相对时间
        public String startTime;     //起始相对时间
        public String description;   //描述
        public int validType;    //1 绝对日期 2 相对日历
        public int useLimit;    //可用数量
        public int useScope; //使用范围, 0.不限制 1.小于投放时间 2.小于等于投放时间 3.大于投放时间 4.大于等于投放时间 5.金额不变
        public String couponStartingTime;
        public String salerId;//优惠券使用商家id
        public int userType;//用户类型   1 认证用户 2 非认证用户 3 所有用户
        public int canUseStatus;//3 已使用
        /**
         * Starts true and stays so unless the payload or calling code sets it false.
         */
        public boolean isAvailable = true;
    }
}
