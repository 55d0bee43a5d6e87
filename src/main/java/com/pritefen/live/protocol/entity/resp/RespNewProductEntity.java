/*
 * New product response: a header image URL, paging counts and a list of HomeProductBean items.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespNewProductEntity extends BaseResp {

    public DataBean data;

    public static class DataBean {
        public String imageUrl;
        public int totalCount;
        public int totalPages;
        public List<HomeProductBean> data;
    }

}
