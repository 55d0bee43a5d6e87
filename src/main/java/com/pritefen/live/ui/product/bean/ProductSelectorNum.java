/*
 * Product detail list item carrying the selector order count entity in data.
 */
package com.pritefen.live.ui.product.bean;

import com.pritefen.live.protocol.entity.resp.RespSelectorOrderNumEntity;

/**
 * 功能描述：精选订单数量
 */
public class ProductSelectorNum extends ProductDetailBean {

    public RespSelectorOrderNumEntity.SelctorOrderNumEntity data;

}
