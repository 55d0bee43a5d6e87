/*
 * Carries a temporary credential set in data: a secret id, a secret key and a session token, plus
 * begin and expiry times as long values.
 */
package com.pritefen.live.protocol.entity.resp;

/**
 * Describe:腾讯云临时秘钥
 */
public class RespQCloudTemKeyEntity extends BaseResp{

    public DataBean data;

    public static class DataBean {

        /**
         * 初始生效时间
         */
        public long beginTime;
        /**
         * 过期时间
         */
        public long expiredTime;
        public String sessionToken;
        public String tmpSecretId;
        public String tmpSecretKey;
    }
}
