/*
 * Request entity that carries the storyId of the material to delete, on top of BaseRequestEntity's
 * fields.
 */
package com.pritefen.live.ui.material.youshi.bean;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqMaterialDeleteEntity extends BaseRequestEntity {
    /**
     * 素材Id
     */
    public String storyId;

    public ReqMaterialDeleteEntity(String storyId) {
        this.storyId = storyId;
    }
}
