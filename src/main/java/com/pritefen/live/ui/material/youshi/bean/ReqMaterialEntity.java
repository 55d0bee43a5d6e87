/*
 * Paged request entity with p and size and an optional merchandiseId.
 */
package com.pritefen.live.ui.material.youshi.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqMaterialEntity extends BaseRequestEntity {
    public int p;
    public int size;
    public String merchandiseId;

    public ReqMaterialEntity(String merchandiseId, int p, int size) {
        this.p = p;
        this.size = size;
        this.merchandiseId = merchandiseId;
    }

    /**
     * Leaves merchandiseId null.
     */
    public ReqMaterialEntity(int p, int size) {
        this.p = p;
        this.size = size;
    }
}
