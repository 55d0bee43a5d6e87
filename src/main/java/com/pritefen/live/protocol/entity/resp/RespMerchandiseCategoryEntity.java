/*
 * Category product list response: data wraps a list of the shared Product type.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.Product;

import java.util.List;

/**
 * 秒杀蜂商品品型列表
 */
public class RespMerchandiseCategoryEntity extends BaseResp {
    public CategoryEntity data;

    public class CategoryEntity {
        public List<Product> data;
    }
}
