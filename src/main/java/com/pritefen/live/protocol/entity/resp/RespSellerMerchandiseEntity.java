/*
 * Describes a seller's merchandise page: a total count plus a list of items, where each item can
 * carry a nested Groupon holding price, share and brokerage fields.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespSellerMerchandiseEntity extends BaseResp {

    public SellerMerchandiseEntity data;

    public class SellerMerchandiseEntity {

        public int total;
        public List<MerchandiseEntity> data;

    }



    public class MerchandiseEntity {

        public String merchandiseid;
        public String title;
        /**
         * Status-like fields such as soldout, onsale, salerstatus and sellout are Strings, so
         * checks on them compare text rather than numbers.
         */
        public String manualsetbuyertotal;
        public String soldout;
        public String itemimage;
        public String shareicon;
        public String salerstatus;
        public String onsale;
        public Groupon groupon;
        public String sellout;

        public class Groupon {

            public String slogon;
            public String brokerage;
            /**
             * grouponid is an int while grouponruleid is a String, so the two ids are handled
             * differently.
             */
            public int grouponid;
            public String grouponruleid;
            public String price;
            public String shareicon;
            public String shareurl;
        }

    }
}
