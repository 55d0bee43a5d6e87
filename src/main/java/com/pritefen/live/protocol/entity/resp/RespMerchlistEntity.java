/*
 * Recent sales list response, Serializable at both levels, listing items with id, short name and
 * share icon.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 最近售卖列表（共享）
 */
public class RespMerchlistEntity extends BaseResp implements Serializable {
    public List<Merchlist> data;

    public class Merchlist implements Serializable {
        public String merchandiseid;//商品id
        public String abbreviation;//商品名称
        public String shareicon;//没有拼团的商品 0元购物
        /**
         * A primitive boolean, so select is false for every item unless it is set.
         */
        public boolean select;
    }
}
