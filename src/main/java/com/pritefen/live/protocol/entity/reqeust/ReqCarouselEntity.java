/*
 * Empty request for the home carousel; it carries only the inherited fields.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 *获取首页轮播图
 */
public class ReqCarouselEntity extends BaseRequestEntity {
    public ReqCarouselEntity ( ) {
    }
}
