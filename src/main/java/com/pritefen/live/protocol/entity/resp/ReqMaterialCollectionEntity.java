/*
 * Request that carries one int mid, set by the constructor; although it sits in the resp package,
 * it extends the request base class BaseRequestEntity.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

//素材收藏
public class ReqMaterialCollectionEntity extends BaseRequestEntity {

    public int mid;//素材ID

    public ReqMaterialCollectionEntity(int mid) {
        this.mid = mid;
    }
}
