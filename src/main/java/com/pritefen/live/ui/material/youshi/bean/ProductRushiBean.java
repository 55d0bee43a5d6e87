/*
 * Serializable ProductDetailBean with an extra data field holding a RespRushiShuoEntity.
 */
package com.pritefen.live.ui.material.youshi.bean;

import com.pritefen.live.ui.product.bean.ProductDetailBean;

import java.io.Serializable;

public class ProductRushiBean extends ProductDetailBean implements Serializable{

    public RespRushiShuoEntity data;
}
