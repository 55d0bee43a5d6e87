/*
 * Order status response with date and time strings and a list of MerchandiseEntity items, which
 * declare no fields.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

/**
 * 订单状态判断是否1.0跟2.0的订单
 *
 */
public class RespOrderStatusEntity extends BaseResp {
    public Entity data;

    public class Entity {
        public String date;
        public String time;
        public List<MerchandiseEntity> list;
    }

    public class MerchandiseEntity {

    }
}
