/*
 * Returns a single configuration URL string inside data.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 不同环境获取不同配置  YHDXLib
 */
public class RespConfigEntity extends BaseResp {

	public URL data;

	public class URL {
		public String url;
	}
}
