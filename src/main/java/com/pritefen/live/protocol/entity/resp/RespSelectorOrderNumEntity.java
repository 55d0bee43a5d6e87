/*
 * Wraps a single order count, carried as a String in orderCount, under data.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class RespSelectorOrderNumEntity extends BaseResp implements Serializable {

    public SelctorOrderNumEntity data;

    public class SelctorOrderNumEntity implements Serializable{
        public String orderCount;
    }
}
