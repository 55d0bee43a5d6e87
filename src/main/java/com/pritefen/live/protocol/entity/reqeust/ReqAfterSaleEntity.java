/*
 * Empty after-sale request with no fields beyond the inherited tag and json.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 售后
 */
public class ReqAfterSaleEntity extends BaseRequestEntity {
    public ReqAfterSaleEntity ( ) {
    }
}
