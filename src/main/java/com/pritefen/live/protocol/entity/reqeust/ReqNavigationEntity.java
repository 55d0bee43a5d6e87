/*
 * Adds no fields or methods to BaseRequestEntity.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqNavigationEntity extends BaseRequestEntity {

}
