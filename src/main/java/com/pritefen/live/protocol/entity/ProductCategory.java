/*
 * Holds a category's classname and classid as one ProductLine entry.
 */
package com.pritefen.live.protocol.entity;

/**
 * 售卖商品分类
 */

public class ProductCategory extends ProductLine {
    public String classname;
    public String classid;
}
