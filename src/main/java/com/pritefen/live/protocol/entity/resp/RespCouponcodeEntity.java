/*
 * Holds a coupon list response: a total and a display count, plus a list of coupons. Each coupon
 * has its validity window, amounts, owner, title and claim counts as strings.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 优惠券列表
 */
public class RespCouponcodeEntity extends BaseResp{


	/*data*/
	public Couponcode data;
	
	public class Couponcode{
        public int total;
	    public int display;
	    public List<CouponcodeEntity> data;
	}
	public class CouponcodeEntity{
        public String couponcodeid;
        public String starttime;
        public String endtime;
        public String validtype;
	    public String usertype;
        public String quantity;
        public String money;
	    public String amount;
	    public String usescope;
        public String salerid;
        public String salername;
	    public String remark;
        public String title;
        public String validday;
        public String receivenum;
        public String couponid;
        public String formatdate;
        public String total;
        public String dateline;
        /**
         * The only int field in the coupon record; all the other fields arrive as strings.
         */
        public int uselimit;

    }
}
