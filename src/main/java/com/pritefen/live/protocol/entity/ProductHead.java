/*
 * Carries a title and image as one ProductLine entry.
 */
package com.pritefen.live.protocol.entity;

/**
 * 首页底部商品【标题和【即将上市】】标记
 */

public class ProductHead extends  ProductLine{
    public String title;
    public String image;
}
