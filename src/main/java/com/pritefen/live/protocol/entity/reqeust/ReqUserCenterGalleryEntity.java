/*
 * Adds no fields of its own, so an instance holds only what BaseRequestEntity defines.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqUserCenterGalleryEntity extends BaseRequestEntity {
}
