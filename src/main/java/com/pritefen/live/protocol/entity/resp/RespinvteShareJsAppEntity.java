/*
 * Share response whose data carries two share payloads: one for a featured merchandise item with
 * its prices, and a common one with a list of featured picture strings. Both payloads hold title,
 * subtitle, icon, QR code, image and link fields as strings, and the nested classes are static, so
 * each can be created without an outer instance.
 */
package com.pritefen.live.protocol.entity.resp;

import java.util.List;

public class RespinvteShareJsAppEntity extends BaseResp {
    public Data data;
    public static class Data{
        public FeaturedMerchShareInfo featuredMerchShareInfo;
        public CommonShareInfo commonShareInfo;
    }
    public static class FeaturedMerchShareInfo{
        public String merchTitle;
        public String title;
        public String subTitle;
        public String icon;
        public String vipPrice;
        public String price;
        public String qrCode;
        public String image;
        public String wxUrl;
        public String weappUrl;
        public String weappShareImage;
        public String featuredShareImg;
        public String shareWeappImage;
    }
    public static class CommonShareInfo{
        public String title;
        public String subTitle;
        public String icon;
        public String qrCode;
        public String image;
        public String wxUrl;
        public String weappUrl;
        public String weappShareImage;
        public String shareWeappImage;

        public List<String> featuredPictures;
    }

}
