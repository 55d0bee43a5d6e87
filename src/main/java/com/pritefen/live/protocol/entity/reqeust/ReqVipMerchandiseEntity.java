/*
 * Empty subclass of BaseRequestEntity that adds no fields, so an instance holds only inherited
 * data.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqVipMerchandiseEntity extends BaseRequestEntity{
}
