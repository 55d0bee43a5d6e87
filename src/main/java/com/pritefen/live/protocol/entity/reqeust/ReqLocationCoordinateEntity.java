/*
 * Holds two doubles, lng and lat, which callers set directly; both default to 0.0.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqLocationCoordinateEntity extends BaseRequestEntity {
    public double lng;
    public double lat;
}
