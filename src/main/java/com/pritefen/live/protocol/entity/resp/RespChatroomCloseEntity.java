package com.pritefen.live.protocol.entity.resp;

/**
 * 关闭讨论组
 */
public class RespChatroomCloseEntity extends BaseResp {
	/*data*/
	public Object data;//data:{},

	/*{"status": 200,
  "statusstr": "关闭聊天窗成功"}*/
}
