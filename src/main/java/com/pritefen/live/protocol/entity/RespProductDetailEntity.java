/*
 * Response wrapper whose data payload is a single Product model.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.resp.BaseResp;

public class RespProductDetailEntity extends BaseResp {
    public Product data;
}
