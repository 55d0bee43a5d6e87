/*
 * Live banner response whose data is a list of HomeHeadBean entries.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespLiveBannerEntity extends BaseResp {
    public List<HomeHeadBean> data;
}
