/*
 * Returns the new group buy's numeric id and a URL to copy.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 创建拼团
 */
public class RespCreategrouponEntity extends BaseResp{

	/*data*/
	public Creategroupon data;
	
	public class Creategroupon{
        public int grouponid;
	    public String copyurl;
	}
	
}
