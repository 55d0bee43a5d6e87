/*
 * Captures device and app details for a request: the constructor reads a push id from JPushUtils
 * and version, platform and model values from static fields of YHDXUtils. Each instance keeps the
 * values that were current when it was built.
 */
package com.pritefen.live.protocol.entity.reqeust;

import android.telephony.TelephonyManager;

import com.pritefen.live.AppContext;
import com.pritefen.live.utils.JPushUtils;
import com.pritefen.live.utils.YHDXUtils;

public class ReqEquipmentntity extends BaseRequestEntity{
    public String jpushid;
    public String versionname;
    public int versioncode;
    public String platform;
    public String mobileversion;
    public String mobilemodel;
    public ReqEquipmentntity(){
        jpushid = JPushUtils.getJPushID();
        versionname = YHDXUtils.app_version_info;
        versioncode = YHDXUtils.app_version_code;
        platform = YHDXUtils.platform;
        mobileversion = YHDXUtils.mobile_version;
        mobilemodel = YHDXUtils.mobile_model;
    }

    /**
     * Returns the telephony device id, or the initial empty string when the lookup throws, for
     * example when the permission is missing; the exception is only printed.
     */
    private String getDeviceId() {
        String deviceId = "";
        try{
            deviceId = ((TelephonyManager) AppContext.getApp().getSystemService(AppContext.getApp().TELEPHONY_SERVICE)).getDeviceId();
        }catch (Exception e){
            e.printStackTrace();
        }
        return deviceId;
    }
}
