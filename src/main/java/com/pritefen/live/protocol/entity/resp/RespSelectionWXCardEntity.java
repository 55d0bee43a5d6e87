/*
 * Describes a user's WeChat card: nickname, user id, WeChat id, avatar, help and cue texts, a QR
 * code and a gift image, plus the show, modified and userType flags.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;

public class RespSelectionWXCardEntity extends BaseResp {


    public SelectionWXEntity data;


    public static class SelectionWXEntity implements Serializable{

        public String nickname;

        public String userId;

        public String avatar;

        public String weChatHelp;

        /**
         * 添加微信卡片：是否展示开启，0关闭1开启
         */
        public String show;
        /**
         * show is a String even though it holds 0 or 1, so compare it as "1".equals(show).
         * modified and userType are ints.
         */
        public String weChatId;

        public String cue;


        /**
         * 是否可以修改 0不可以 1 通过可以
         */
        public int modified;
        public String modifyLeaderText;
        /**
         * 微信二维码
         */
        public String weChatQRCode;

        /**
         * 0非，1店长，2为助理，3KOL，4KSL
         */
        public int userType;

        /**
         * 优享卡/添加微信世界欢迎送卡片图片
         */
        public String giftImgUrl;

     }
}
