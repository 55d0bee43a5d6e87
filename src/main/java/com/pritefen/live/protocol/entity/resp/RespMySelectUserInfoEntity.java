package com.pritefen.live.protocol.entity.resp;

/**
 * 推客基本信息
 */
public class RespMySelectUserInfoEntity extends BaseResp {

    public MySelectUserInfoEntity data;


    public class MySelectUserInfoEntity {
        public String description;//描述
        public String avatar;//头像
        public String phone;//手机
        public String nickname;//昵称
        public String shareurl;//分享地址
        public String shareqrcode;//商家码
        public String userid;//用户id
        /**
         * fansnum is a string, so parse it before any arithmetic.
         */
        public String fansnum;//粉丝数
        public String shareicon;//分享图片

    }
}
