package com.pritefen.live.protocol.entity.resp;

/**
 * 开启讨论组
 */
public class RespChatroomDisableEntity extends BaseResp {
	/*data*/
	public Object data;//data:{},

	/*{"status": 200,
  "statusstr": "关闭聊天窗成功"}*/
}
