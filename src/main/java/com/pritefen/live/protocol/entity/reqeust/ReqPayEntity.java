/*
 * Field holder with no constructor for a pay call: address, merchandise, a String-to-Integer
 * merchtype map, order type, gift card data and a user coupon id. Every field is null until
 * assigned.
 */
package com.pritefen.live.protocol.entity.reqeust;

import java.util.Map;

public class ReqPayEntity extends BaseRequestEntity {

    /**
     * addressid : 121212
     * merchandiseid : 1234
     * merchtype : {"1234":1,"1235":2}
     * ordertype : recommend,
     * gift_card_ids : ["21","22"]
     */

    public String addressid;
    public String merchandiseid;
    public Map<String,Integer> merchtype;
    public String ordertype;
    public String gift_card_ids;//"1234", "1235"
    public String gift_card_money;//"1234", "1235"
    public String usercouponid;
}
