/*
 * Delivery information response: data holds explanation texts, delivery times, a description list
 * and a flatDistrict pair of city and province titles and ids.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class RespDeliveryIntro extends BaseResp implements Serializable {
    public DeliveryIntro data;

    public class DeliveryIntro implements Serializable {
        //配送说明
        public String explain;
        /** 满多少免邮*/
        public String expressFee;
        /** 配送时间*/
        public String deliveryTime;
        public String localDeliveryTime;
        public List<String> descriptionList;
        public flatDistrictEntity flatDistrict;
    }
    /**
     * This is a non-static inner class, so building one by hand needs an enclosing
     * RespDeliveryIntro instance; its ids are ints and its titles are Strings.
     */
    public class flatDistrictEntity implements Serializable {
        public String cityTitle;
        public int cityId;
        public String provinceTitle;
        public int provinceId;
    }

}
