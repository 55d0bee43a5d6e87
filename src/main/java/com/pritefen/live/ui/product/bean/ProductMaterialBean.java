/*
 * Serializable product detail list item whose data holds the material response.
 */
package com.pritefen.live.ui.product.bean;

import com.pritefen.live.protocol.entity.resp.RespProductDetailMaterialEntity;

import java.io.Serializable;

public class ProductMaterialBean extends ProductDetailBean implements Serializable{
    public RespProductDetailMaterialEntity data;

}
