/*
 * Describes a paged order list as a tree of public-field holders: a page wrapper with counts,
 * orders with buyer details, express entries with delivery status, and suborders.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespSelectorOrderDetailsEntity extends BaseResp implements Serializable {

    public SelectorOrderDetailsEntity data;

    /**
     * These inner classes are non-static, so each instance needs an enclosing
     * RespSelectorOrderDetailsEntity; totalPages sits beside totalCount for paging.
     */
    public class SelectorOrderDetailsEntity {

        public int totalCount;
        public int totalPages;
        public List<OrderDetailsEntity> data;
    }

    public class OrderDetailsEntity {

        public String nickName;
        public String avatar;
        public String dateline;
        public String userId;
        public List<ExpressEntity> expressArray;
    }

    public class ExpressEntity {

        public String expressId;
        public int deliveryStatus;
        public String deliveryStatusDesc;
        public List<SubOrder> suborders;
    }

    public class SubOrder {

        public String merchTypeContent;
        /**
         * quantity is a String, not a number, so arithmetic on it needs parsing first.
         */
        public String quantity;

    }
}
