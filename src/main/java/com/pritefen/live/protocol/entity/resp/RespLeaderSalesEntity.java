/*
 * Leader recent sales response: data pairs a total with a list of shared Product objects.
 * Merchandise extends ProductLine with sale status, groupon, tag and price fields.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.ProductLine;

import java.util.List;

public class RespLeaderSalesEntity extends BaseResp {

    public LeaderSalesEntity data;


    public class LeaderSalesEntity {
        public int total;
        /**
         * Elements are the shared Product type, not the Merchandise class declared in this file.
         */
        public List<Product> data;
    }


    public class Merchandise extends ProductLine {//最近售卖-团长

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
         * Unlike the Groupon in the leader list response, the id here is an int that starts at 0,
         * and the strings start empty.
         */
        public int grouponid = 0;
        public String grouponruleid = "";
        public String slogon = "";
        public String brokerage = "";
        public String shareurl = "";
        public String shareicon = "";
    }

}
