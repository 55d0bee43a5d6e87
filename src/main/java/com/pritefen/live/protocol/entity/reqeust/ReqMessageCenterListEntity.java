/*
 * Holds a message type, a paging offset and a page size. All three are private and set once by the
 * constructor, and nothing in this class reads them back.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 消息中心（粉丝通知，福利通知...）
 */
public class ReqMessageCenterListEntity extends BaseRequestEntity {

    private int type;//5-粉丝，21-福利（包含所有优惠券发放和失效提醒），22-红包（包含所有红包到账）
    private String offset;//分页参数，0时为第一页，时间戳为用于查询早于某一时间消息的参数
    private int num;//每页多少
    public ReqMessageCenterListEntity(int type,String offset,int num){
        this.type = type;
        this.offset = offset;
        this.num = num;
    }

}
