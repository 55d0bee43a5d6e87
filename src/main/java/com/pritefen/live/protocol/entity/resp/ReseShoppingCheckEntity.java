/*
 * Cart checkout check with its totals as strings, plus a setMoney helper that rewrites those
 * totals in place.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.utils.BigDecimalUtils;

import java.io.Serializable;

public class ReseShoppingCheckEntity extends BaseResp implements Serializable{

  public Entity data;

  public class Entity {
    public String total_price;
    public String total_expressfee;
    public String total_amount;
    public String pass;
    public String free_shipping_amount; //离免邮还差多少钱
  }

  /**
   * Replaces total_price, total_amount, total_expressfee and free_shipping_amount with
   * BigDecimalUtils.divs(value, "100", 2) and leaves pass unchanged. The results overwrite the
   * inputs, so a second call applies the conversion again. Null data returns at once.
   */
  public static void setMoney(Entity data){
    if(data == null){
      return;
    }
    data.total_price = BigDecimalUtils.divs(data.total_price,"100",2);
    data.total_amount = BigDecimalUtils.divs(data.total_amount,"100",2);
    data.total_expressfee = BigDecimalUtils.divs(data.total_expressfee,"100",2);
    data.free_shipping_amount = BigDecimalUtils.divs(data.free_shipping_amount,"100",2);
  }
}
