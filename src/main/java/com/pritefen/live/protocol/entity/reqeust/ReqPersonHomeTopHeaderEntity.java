/*
 * Wraps one shopkeeper id, set by the constructor, for a personal home page header query.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 个人主页 头部信息
 */
public class ReqPersonHomeTopHeaderEntity extends BaseRequestEntity{
    public ReqPersonHomeTopHeaderEntity(String shopkeeperId) {
        this.shopkeeperId = shopkeeperId;
    }

    public String shopkeeperId;

}
