/*
 * Returns one chat member's avatar, nickname and user id.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * 讨论组用户信息
 */
public class RespChatroomGetuserEntity extends BaseResp{

	/*data*/
	public GetuserEntity data;
	
	public class GetuserEntity implements Serializable{
        public String avatar;// 用户头像
	    public String nickname;// 用户名字
	    public String userid;// 用户ID
    }
}
