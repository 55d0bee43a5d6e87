package com.pritefen.live.protocol.entity.resp;

public class TaskListBean {
    public String userNum;
    /**
     * 0 未完成 1已完成  未领取
     * 2已完成  已领取
     */
    public int status;

    /**
     * 类型
     * 0常规
     * 1成长
     * 2常规每日
     * 50新手
     * 51新用户
     */
    public int type;
    public int coupon;
    public int glod;
    public String id;
    public String title;
    public String content;
    public int awardType;
    public String award;

    /**
     * These sums are separate fields and are not computed from glod or coupon here.
     */
    public int sum_glod;
    public int sum_coupon;
}
