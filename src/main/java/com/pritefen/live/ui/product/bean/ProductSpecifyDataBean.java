/*
 * Product detail list item carrying the specification type response in data.
 */
package com.pritefen.live.ui.product.bean;

import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;

/**
 * 功能描述：规格
 */
public class ProductSpecifyDataBean extends ProductDetailBean {

    public RespProductSpecifyType data;



}
