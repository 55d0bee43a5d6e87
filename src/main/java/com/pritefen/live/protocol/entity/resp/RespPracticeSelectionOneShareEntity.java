/*
 * Carries share content for a practice selection: title, subtitle, share link and icon under data.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespPracticeSelectionOneShareEntity extends BaseResp {

    public ShareData data;

    /**
     * subTitle can be an empty string, as in the sample.
     */
    public class ShareData {
    /**
     * subTitle :
     * title : 看料理实力
     * shareUrl : http://h5.example/homePage/marketResearch#/step2
     * shareIcon : http://images.example/images/weixinLogo.png
     */

        public String subTitle;
        public String title;
        public String shareUrl;
        public String shareIcon;

    }
}
