/*
 * Holds share data for a product. data wraps a list of ProductShareEntity rows, a Groupon summary
 * and an int total. Each row pairs a FriendEntity user with that user's suborders and one
 * share-order record. All nested types are non-static inner classes, so each instance belongs to
 * an enclosing response.
 */
package com.pritefen.live.protocol.entity.resp;

import com.pritefen.live.protocol.entity.FriendEntity;

import java.util.List;

/**
 * 商品被分享的信息
 */
public class RespProductShareEntity extends BaseResp {


    public class ProductShareEntity {
        public FriendEntity user;

        public List<Suborders> suborders;

        public Shareorder shareorder;
    }

    public class RespProductShare{
        public List<ProductShareEntity> data;

        public Groupon groupon;

        /**
         * 拼团的总数
         */
        public int total;
    }


    public class Groupon {

        public String buyertotal;
        public String brokerage;
        public String shareurl;
        public String abbreviation;
        public String itemimage;
        public String slogin;
        public String buyernum;
        /**
         * grouponid is an int but grouponruleid is a String, so matching either of them against
         * other ids needs a matching type.
         */
        public int grouponid;
        public String grouponruleid;
        public String shareicon;
    }

    public class Suborders {

        public String expressid;
        public String quantity;
        public String merchtypecontent;
    }

    public class Shareorder {

        public int is_like;
        public List<String> images;
        public String files;
        public String sticking;
        public int likecount;
        public String userid;
        public String dateline;
        public String expressid;
        public String shareorderid;
        public String description;
        public String typeid;
        public String orderid;
    }

    public RespProductShare data;

}
