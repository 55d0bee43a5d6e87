/*
 * Carries cart totals: an item count as an int, with price and promotion figures held as strings.
 */
package com.pritefen.live.protocol.entity;

public class TotalEntity {
    public int totalCount;
    public String totalPrice;
    public String promotionTotal;
    public String promotionSatifyTotal;
    public String promotionNewTotal;//新客更多促销信息
    public String promotionSVIPTotal;//SVIP更多促销信息
}
