package com.pritefen.live.protocol.entity;

/**
 * Reward entry for a task; which cash or coupon fields apply depends on type.
 */
public class TaskAwardEntity {
    public int type;// 【1：商品优惠券，2：主播优惠券，3：余额】
    public int cash;// 【余额-元，无则乘以100分钟数】
    public int couponid;// 【优惠券Id】
    public int couponnumber;// 【优惠券数量】
    public int money;//满多少金额才可使用
    public int amount;//优惠券金额
}
