/*
 * Holds promotion data for a product in plain serializable fields: status, limit type and counts,
 * start, end and countdown times, display tags and an optional gift description. Counts, times and
 * amounts are stored as strings.
 */
package com.pritefen.live.protocol.entity;

import java.io.Serializable;
import java.util.List;

public class PromoteEntity implements Serializable {
    public String promote_id;
    public String preheat_date;
    public int  status;
    public String  limit_type;
    /*  已秒杀*/
    public String limit_already_num;

    public String  start_date;
    public String  end_date;
    public String  limit_num;
    public String  count_down;
    public String  amount;

    public GiftMerchtype gift_merchtype ;

    public List<Tags> tags;
    public static class Tags implements Serializable{
        public String type;
        public String text;
    }
    /**
     * GiftMerchtype is a non-static inner class, so creating one needs an enclosing PromoteEntity
     * instance. Tags is static and needs none.
     */
    public class GiftMerchtype implements Serializable{
        public String merchtypeid;
        public String title;
        public String image;
        /* 1送x件*/
        public String num;
    }
}
