/*
 * Shipment view model with one address record, one express record, a status code, and lists of
 * product cover images and timeline entries. The four nested static classes are plain field
 * holders, and none of them implements Serializable.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class LogisticsInfoEntity {

    public AddressBean address;
    public ExpressBean express;
    public int expressStatus; //0.未发货；1.已发货；2.配送中；3.派送中；4.已收货
    public List<MerchandiseListBean> merchandiseList;
    public List<ExpressListBean> expressList;

    public static class AddressBean {

        public String recipient;
        public String tel;
        public String address;
    }

    public static class ExpressBean {

        public String company;
        public String expressNo;
    }

    public static class MerchandiseListBean {

        public String squareCoverImage;
    }

    /**
     * Each entry pairs a time string with its content text; the list keeps the order in which
     * entries were received.
     */
    public static class ExpressListBean {

        public String time;
        public String content;
    }
}
