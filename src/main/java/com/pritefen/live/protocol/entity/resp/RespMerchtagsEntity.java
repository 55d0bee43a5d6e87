/*
 * Response whose data is a string-to-string map, created empty so it is non-null until it is
 * replaced.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.HashMap;

/**
 * 最近售卖-搜索-确定
 */
public class RespMerchtagsEntity extends BaseResp {

    public HashMap<String, String> data = new HashMap<>();

}
