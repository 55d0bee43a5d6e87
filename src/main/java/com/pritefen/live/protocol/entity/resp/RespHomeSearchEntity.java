/*
 * Search results held as a list of HomeProductBean inside an inner DataBean.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespHomeSearchEntity extends BaseResp {

    public DataBean data;
    public class DataBean {
        public List<HomeProductBean> data;

    }
}
