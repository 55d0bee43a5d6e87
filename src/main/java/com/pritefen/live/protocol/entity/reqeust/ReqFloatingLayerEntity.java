/*
 * Carries a province id for a floating layer request, stored unchanged.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqFloatingLayerEntity extends BaseRequestEntity {
    public String provinceId;

    public ReqFloatingLayerEntity(String provinceId) {
        this.provinceId = provinceId;
    }
}
