/*
 * Response extending BaseResp whose data field wraps a list of HomeProductBean one level down,
 * read as data.data; DataBean is a non-static inner class.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class ResCategoryListEntity extends BaseResp {

    public DataBean data;

    public class DataBean {
        public List<HomeProductBean> data;
    }
}
