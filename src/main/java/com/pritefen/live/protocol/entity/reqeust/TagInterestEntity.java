/*
 * Plain holder of one select flag, which defaults to false; unlike the request classes around it,
 * it extends nothing.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 登陆时，保存用户感兴趣的标签
 */
public class TagInterestEntity {
    public boolean select;

}
