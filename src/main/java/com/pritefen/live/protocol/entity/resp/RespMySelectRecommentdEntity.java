/*
 * Recommendation list response: data has a total and a list of layouts, each with an image, a
 * title and Product items. Merchandise extends ProductLine with many sale, groupon, delivery and
 * display fields, all strings except tags and the nested Groupon.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ProductLine;

import java.util.List;

/**
 * 推荐列表
 */
public class RespMySelectRecommentdEntity extends BaseResp {

    public MySelectRecommentdEntity data;


    public class MySelectRecommentdEntity {
        public int total;
        public List<Recommendlayout> data;
    }

    public class Recommendlayout {
        public String image;
        public String title;
        /**
         * Elements are the shared Product type from the entity package.
         */
        public List<Product> merchandises;

    }

    public class Merchandise extends ProductLine {
        public String deliverytime;
        public String editstate;
        public String duration;
        public String salerstatus;
        public String endtime;
        public String merchandiseid;
        public String rank;
        public String valid;
        public String description;
        public String image;
        public String title;
        public String coverimage;
        public String rulename;
        public Groupon groupon;
        public String buyertotal;
        public String soldout;
        public String price;
        public String grouponnum;
        public List<String> tags;
        public String itemimage;
        public String abbreviation;
        public String targetnum;
        public String contactinfor;
        public String slogontype;
        public String groupondateline;
        public String onsale;
        public String grouponstatus;
        public String squarecoverimage;
        public String manualsetbuyertotal;
        public String mediaid;
        public String tagTitle;
        /**
         * This top-level brokerage is a separate field from groupon.brokerage; the two are not
         * linked.
         */
        public String brokerage;
        public String ordernum;
        public String deliverytype;
        public String dateline;
        public String grouponruletype;
        public String grouponrulestatus;
        public String salerid;
    }


    public class Groupon {
        /**
         * Starts at 0; the other Groupon fields start as empty strings, so they read "" rather
         * than null.
         */
        public int grouponid = 0;
        public String grouponruleid = "";
        public String slogon = "";
        public String brokerage = "";
        public String shareurl = "";
        public String shareicon = "";
    }

}
