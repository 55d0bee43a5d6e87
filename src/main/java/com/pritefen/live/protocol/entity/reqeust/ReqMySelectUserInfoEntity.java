/*
 * Wraps one data field of the nested profile type below, which stays null until assigned.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 精选带货-精选团长
 */
public class ReqMySelectUserInfoEntity extends BaseRequestEntity{
    /**
     * 标题：团长个人简介
     * 封面：团长头像
     * 金额：团长昵称    广告语：简介
     * 右箭头，点击跳转团长个人单页，
     */
    public MySelectUserInfoEntity data;
    /**
     * This is a non-static inner class, so creating one needs an enclosing
     * ReqMySelectUserInfoEntity instance.
     */
    public class  MySelectUserInfoEntity{
        public String nickname;
        public String userid;
        public String avatar;
        public String description;

    }
}
