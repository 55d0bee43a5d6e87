/*
 * Request for the province, city and district list; it declares no fields.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 *省市区
 */
public class ReqCityEntity extends BaseRequestEntity {
    public ReqCityEntity ( ) {
    }
}
