/*
 * Carries one special topic's share content: image, title, subtitle and two link fields, wxUrl and
 * jsAppUrl.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespShareSubjectEntity extends BaseResp{

    public ShareSubjectEntity data;


    public class ShareSubjectEntity {

        public String image;
        public String subTitle;
        public String title;
        public String wxUrl;
        public String jsAppUrl;
    }
}
