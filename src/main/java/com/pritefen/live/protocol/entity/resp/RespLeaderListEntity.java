/*
 * Leader category list response: data holds one category with id, name, total and merchandise
 * list, and each merchandise may carry a Groupon with sharing details.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 首页鲜厨
 */
public class RespLeaderListEntity extends BaseResp {
    public LeadercategorylistEntity data;

    public class LeadercategorylistEntity {
        public String classid;
        public int total;
        public String classname;
        public List<Merchandise> merchandise;

    }

    public class Merchandise {
        public String merchandiseid;
        public String tagid;
        public String classid;
        public String abbreviation;
        public String price;
        public String buyertotal;
        public Groupon groupon;
        public String itemimage;

    }

    public class Groupon {
        /**
         * Every field starts as an empty string, so a Groupon whose fields were never assigned
         * gives "" rather than null.
         */
        public String grouponid = "";
        public String grouponruleid = "";
        public String slogon = "";
        public String brokerage = "";
        public String shareurl = "";
    }
}
