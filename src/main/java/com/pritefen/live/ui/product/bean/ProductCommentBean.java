/*
 * Product detail list item whose data holds the comments response; its type comes from the
 * inherited setItemType.
 */
package com.pritefen.live.ui.product.bean;

import com.pritefen.live.protocol.entity.resp.RespProductDetailsComments;

public class ProductCommentBean extends ProductDetailBean {
    public RespProductDetailsComments data;
}
