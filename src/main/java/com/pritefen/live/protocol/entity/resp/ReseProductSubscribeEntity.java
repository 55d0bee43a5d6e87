package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

/**
 * 关注商品
 */

public class ReseProductSubscribeEntity extends BaseResp implements Serializable{
}
