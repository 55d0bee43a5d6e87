package com.pritefen.live.protocol.entity.resp;

/**
 * 创建晒单
 */
public class RespCreatestoryEntity extends BaseResp{
	/*{
    "status": 200,
    "statusstr": "保存成功"
	}*/
	
	
	
	public Object data;
	/*
	status:200,   //	结果状态
	statusstr:"保存成功"  //	结果说明字符串*/
}
