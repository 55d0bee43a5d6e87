/*
 * Binds a guide salesperson; the constructor copies salerId into the capitalized SalerId field.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 绑定导购销售接口
 */
public class ReqBindGuideSalerEntity extends BaseRequestEntity {

    public String SalerId;

    public ReqBindGuideSalerEntity(String salerId) {
        SalerId = salerId;
    }
}
