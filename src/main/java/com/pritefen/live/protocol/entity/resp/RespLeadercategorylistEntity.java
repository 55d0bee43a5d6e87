/*
 * Category list response: data gives a category id, a name, a total and a Product list.
 * Merchandise and Groupon describe list items with status, price, tags and sharing fields.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ProductLine;

import java.util.List;

public class RespLeadercategorylistEntity extends BaseResp {

    public LeadercategorylistEntity data;

    public class LeadercategorylistEntity {
        public int total;
        public String classid;
        /**
         * Holds the shared Product type; the Merchandise class below is a separate ProductLine
         * subtype.
         */
        public List<Product> data;
        public String classname;
    }



    public class Merchandise extends ProductLine {//列表商品结构

        public String salerstatus;
        public String merchandiseid;
        public String title;
        public String classid;
        public Groupon groupon;
        public String buyertotal;
        public String soldout;
        public List<String> tags;
        public String abbreviation;
        public String itemimage;
        public String onsale;
        public String price;
        public String tagid;
    }

    public class Groupon {
        /**
         * Starts at 0, while the other Groupon fields start as empty strings rather than null.
         */
        public int grouponid = 0;
        public String grouponruleid = "";
        public String slogon = "";
        public String brokerage = "";
        public String shareurl = "";
        public String shareicon = "";
    }

}
