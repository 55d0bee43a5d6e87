package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 程序启动后检查登录信息状态
 */
public class ReqPrivilegeInformationEntity extends BaseRequestEntity{
}
