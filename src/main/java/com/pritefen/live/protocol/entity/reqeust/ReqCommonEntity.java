/*
 * Request base holding a tag plus version, platform and device fields. Each field initializer
 * copies the current YHDXUtils static value when an instance is created. setTag returns this cast
 * to T so calls can be chained. Unlike BaseRequestEntity, it has no json field.
 */
package com.pritefen.live.protocol.entity.reqeust;

import com.pritefen.live.utils.YHDXUtils;

/**
 * 请求的基类
 */
public class ReqCommonEntity<T> {

    public String tag;
    protected int vsersion_code= YHDXUtils.app_version_code;
    protected String vsersion_info=YHDXUtils.app_version_info;
    protected String platform=YHDXUtils.platform;
    protected String mobile_version=YHDXUtils.mobile_version;
    protected String mobile_model=YHDXUtils.mobile_model;
    public T setTag(String tag){
        this.tag = tag;
        return (T)this;
    }
}
