/*
 * Adds no fields or methods to BaseRequestEntity.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqMyteamamountEntity extends BaseRequestEntity {
}
