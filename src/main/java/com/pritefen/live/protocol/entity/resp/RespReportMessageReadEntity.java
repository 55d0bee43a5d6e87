/*
 * The response to a read report, whose data is a plain String.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * 上报消息已读  返回
 *
 */
public class RespReportMessageReadEntity extends BaseResp{

    public String data;

}
