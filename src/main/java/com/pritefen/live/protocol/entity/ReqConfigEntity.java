/*
 * Request body that carries one integer type, set through the constructor.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.reqeust.BaseRequestEntity;

public class ReqConfigEntity extends BaseRequestEntity {

    public int type;
    public ReqConfigEntity(int type){
        this.type= type;
    }
}
