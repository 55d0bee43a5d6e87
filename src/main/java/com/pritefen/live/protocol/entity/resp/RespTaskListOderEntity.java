/*
 * Describes a page of task orders: the wrapper has total, totalCount and the order list; each
 * order names buyer and seller ids, a count and an amount as Strings, a date, and an itemList of
 * merchandise with cover image and title.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespTaskListOderEntity extends BaseResp {

    public Entity data;

    public class Entity {
        public int total;
        public int totalCount;
        public List<Order> data;
    }

    public class Order {
        public String orderId;
        public String buyerId;
        public String buyerName;
        public String salerId;
        public String avatar;
        public String merchandiseCount;
        public String  orderAmount;
        public String orderDate;
        public List<ItemList> itemList;
    }

    public class ItemList {
        public String merchandiseId;
        public String squarecOverImage;
        public String title;
    }
}
