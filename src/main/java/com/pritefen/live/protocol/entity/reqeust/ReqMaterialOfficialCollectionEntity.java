/*
 * Carries only a page number p, set by the one constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqMaterialOfficialCollectionEntity extends BaseRequestEntity {
    public int p;
    public ReqMaterialOfficialCollectionEntity(int p) {
        this.p = p;
    }
}
