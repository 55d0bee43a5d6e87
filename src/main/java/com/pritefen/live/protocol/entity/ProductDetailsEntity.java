/*
 * Plain data holder for product detail records: top-level scalar fields are Strings with lowercase
 * names, alongside lists of carousel files, specification types and promotions plus user and
 * groupon objects. It has no methods, so every value arrives by direct field assignment, for
 * example from a JSON parser. All nested classes are non-static inner classes, so creating one
 * needs an enclosing ProductDetailsEntity instance.
 */
package com.pritefen.live.protocol.entity;

import java.util.List;

public class ProductDetailsEntity {
    public String merchandiseid;
    public String title;
    public String content;
    public String description;           //原生
    public String coverimage;           //原生
    public String carousels;           //原生
    public String dateline;          //原生
    public String expresspath;       //原生
    public String despatchtype;      //原生
    public String despatchpath;      //原生
    public String mtype;             //原生
    public String delivery;          //原生
    public String price;          //原生
    public String limiteddistrict;          //原生
    public String projecteddeliverytime;          //原生
    public String myorders;          //原生
    public String buyertotal;
    public String onsale;
    public String rank;
    public String saleitem;
    public String is_sale;
    public String classid;
    public String expresscompany;
    public String expressfee;
    public String shareorderimage;
    public String shareordernum;
    public String brokerage;
    public String shareicon;
    public String abbreviation;
    public String presell;
    public String canusecoupon;

    public String manualsetbuyertotal;
    public String streamid;

    public List<Carousel> carousel;
    public List<Merchtypes> merchtypes;
    public List<Promotion> promotion;
    public User user;
    public Groupon groupon;
    public String recommended;
    public String tagid;

    public class Carousel {
        public String fileid;
        public String url;
    }

    /**
     * One specification row; quantity, price, supplyprice and repositoryfee are kept as text
     * exactly as received.
     */
    public class Merchtypes {
        public String merchtypeid;
        public String rank;
        public String content;
        public String quantity;
        public String price;
        public String supplyprice;
        public String repositoryfee;
    }

    /**
     * Unlike the other fields in this file, historynum and isnew are ints, so a JSON parser must
     * find numbers for them rather than arbitrary text.
     */
    public class Promotion {

        public String promotionid ;
        public String merchandiseid  ;
        public String merchtypeid;
        public String validtype ;
        public String amount  ;
        public String num  ;
        public String difftime ;
        public int historynum;
        public int isnew   ;

    }

    public class Projecteddeliverytime{
        public String projecteddeliverytime;

    }

    public class User{
        public String userid;
        public String nickname;
        public String weixinid;
        public String avatar;
        public String pinyin;

    }
    /**
     * grouponid is a String here, whereas Product.Groupon holds it as a long.
     */
    public class Groupon{
        public String grouponid;
        public String grouponruleid;
        public String brokerage;
        public String state;
    }
}
