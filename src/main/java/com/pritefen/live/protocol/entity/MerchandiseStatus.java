package com.pritefen.live.protocol.entity;

public class MerchandiseStatus {

    // key= 1表示为开团的key seller团生成的key
    // key= 2表示为参团的key  团的key

    //slogon 是  type = 1 slogon的html片段，当type = 2的时候为参团的Html片段

    //"status": "商品有没有处于原生团的参团或者开团"

    //shareurl字段为分享的链接

    //grouponruleid 当status=2  的时候  这个必须返回的而且页面有跳转

    public String status;
    /**
     * All values are strings, so status and key compare as text such as "1" or "2".
     */
    public String key;
    public String slogon;
    public String grouponid;
    public String shareurl;
    public String merchandiseid;
    public String grouponruleid;

}
