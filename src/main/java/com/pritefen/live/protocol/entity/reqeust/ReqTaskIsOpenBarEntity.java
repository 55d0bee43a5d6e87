/*
 * Adds no fields; the constructor only calls the superclass constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 请求任务开关
 */
public class ReqTaskIsOpenBarEntity extends BaseRequestEntity {
    public ReqTaskIsOpenBarEntity() {
        super();
    }
}
