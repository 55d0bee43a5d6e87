/*
 * Holds claim history: a page count, counts of expired, used, unclaimed and unused codes, and a
 * list of claimed codes with the claimer's name, avatar and start time.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 领取历史
 */
public class RespCouponcodedetailEntity extends BaseResp{


	/*data*/
	public Couponcode data;
	
	public class Couponcode{
        public int pagetotal;
	    public CouponcodeTotal total;
	    public List<CouponcodeEntity> data;
	}
	public class CouponcodeTotal{
        public String expirenum;
	    public String usenum;
	    public String noreceivenum;
        public String nousenum;
	}
	public class CouponcodeEntity{
        public String couponcode;
        public String nickname;
	    public String avatar;
	    public String starttime;
	}
}
