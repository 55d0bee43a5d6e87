/*
 * Empty request for address categories; it carries only the inherited tag and json fields.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 地址栏分类
 */
public class ReqAddressCategoryEntity extends BaseRequestEntity {

    public ReqAddressCategoryEntity ( ) {
    }

}
