/*
 * Returns search results as a list of Product entries in data.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.Product;

import java.util.List;

public class RespSearchProductEntity extends BaseResp {
    public List<Product> data;
}
