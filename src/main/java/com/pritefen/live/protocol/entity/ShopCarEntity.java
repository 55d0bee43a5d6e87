/*
 * Serializable per-shop cart totals: item count, price, shipping fee, buy price and amount, all
 * kept as strings.
 */
package com.pritefen.live.protocol.entity;

import java.io.Serializable;

public class ShopCarEntity implements Serializable{
    public String shop_id;
    public String shop_name;
    public String merch_num;
    public String sum_price;
    public String sum_expressfee;
    public String sum_buyprice;
    public String sum_amount;
}
