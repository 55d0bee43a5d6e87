/*
 * Request to bind an already registered WeChat account by mobile and code. The constructor also
 * fills the device fields inherited from ReqEquipmentntity, taking them from JPushUtils and
 * YHDXUtils. Those values are read when the object is built, so an instance keeps whatever they
 * held at that moment.
 */
package com.pritefen.live.protocol.entity.reqeust;

import com.pritefen.live.utils.JPushUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * 绑定已注册微信
 */
public class ReqBindingWechatEntity extends ReqEquipmentntity {

    public String mobile;
    public String code;

    public ReqBindingWechatEntity(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
        this.jpushid= JPushUtils.getJPushID();
        this.versionname= YHDXUtils.app_version_info;
        this.versioncode=YHDXUtils.app_version_code;
        this.platform=YHDXUtils.platform;
        this.mobileversion=YHDXUtils.mobile_version;
        this.mobilemodel=YHDXUtils.mobile_model;
    }
}
