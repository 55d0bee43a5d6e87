/*
 * One promotion time slot: a list of HomeProductBean, start and end times, and package fields.
 * setData stores the given list reference without copying it.
 */
package com.pritefen.live.protocol.entity.resp;

import java.io.Serializable;
import java.util.List;

public class PromotionEntity implements Serializable{
    public List<HomeProductBean> data;
    public long startTime;	//:活动时间，开始 如果为活动曝光，则需要该字段，否则不需要
    public long endTime;//:活动时间，结束
    public int diffTime;//:时间段使用的超时标记时间，默认-1重新请求
    public String timeTag;//:时间段的标签
    public int promotionPackageType;//	:活动类型	0：普通用户，1：橱窗主用户
    public String promotionPackageId;//	:活动ID
    public int isSelect;//	:是否是选中	0：否，1：是

    public void setData(List<HomeProductBean> data) {
        this.data = data;
    }
}
