/*
 * Empty subclass of BaseRequestEntity, with no fields or methods.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqGoldAmount extends BaseRequestEntity {
}
