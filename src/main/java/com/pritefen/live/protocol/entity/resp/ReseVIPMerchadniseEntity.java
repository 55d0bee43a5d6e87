/*
 * Describes a VIP item returned by the server: its title and id, carousel images, a group-buy
 * record, an order note and the list of purchasable type options.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

/**
 * 获取vip商品接口
 */
public class ReseVIPMerchadniseEntity extends BaseResp implements Serializable {
    public Entity data;

    public class Entity implements Serializable{
        public String title;
        public String merchandiseId;
        /**
         * Group-buy ids and brokerage for this item, all held as strings.
         */
        public IntgGroupon intgGroupon;
        public List<String> carouselList;
        /**
         * Each entry is one selectable variant with its own price, group price, stock and sold-out
         * text.
         */
        public List<IntgMerchTypeList> intgMerchTypeList;
        public String vipUserOrderNote;
    }

    public class IntgMerchTypeList  implements Serializable{
        public String merchTypeId;
        public String content;
        public String soldout;
        public String quantity;
        public String price;
        public String grouponPrice;
        public boolean select;
    }

    public class IntgGroupon implements Serializable{
        public String brokerage;
        public String grouponId;
        public String grouponRuleId;
    }
    public class CarouselFileList implements Serializable{
        public String url;
        public String fileId;
    }
}
