/*
 * Response whose data wraps one page of HomeProductBean items along with totalCount, totalPages
 * and zeroShowcaseImgUrl.
 */
package com.pritefen.live.ui.partner.bean;

import com.pritefen.live.protocol.entity.resp.BaseResp;
import com.pritefen.live.protocol.entity.resp.HomeProductBean;

import java.util.List;

public class RespPartnerProductEntity extends BaseResp {
    public PartnerProductEntity data;

    public class PartnerProductEntity{
        public String zeroShowcaseImgUrl;
        public int totalCount;
        public int totalPages;
        public List<HomeProductBean> data;
    }

}
