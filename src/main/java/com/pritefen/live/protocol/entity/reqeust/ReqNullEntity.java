/*
 * Adds no fields or methods to BaseRequestEntity.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqNullEntity extends BaseRequestEntity{
    /**
     * 如果有内容了，建议抽象
     */
}
