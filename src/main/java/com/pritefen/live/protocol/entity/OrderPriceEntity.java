/*
 * Holds the parts of an order price as money strings that default to "0.00" (goldCount defaults to
 * "0"); toString renders them as a JSON object.
 */
package com.pritefen.live.protocol.entity;

public class OrderPriceEntity {
    public String giftcard = "0.00";
    public String discount = "0.00";
    public String gold = "0.00";
    public String goldCount = "0";
    public String fregiht = "0.00";
    public String total = "0.00";
    public String mSatisFy = "0.00";

    @Override
    public String toString() {
        return "{\"giftcard\":\"" + giftcard + "\",\"discount\":\"" + discount + "\",\"gold\":\"" + gold + "\",\"goldCount\":\"" + goldCount + "\",\"fregiht\":\"" + fregiht + "\",\"total\":\"" + total + "\"}";
    }
}
