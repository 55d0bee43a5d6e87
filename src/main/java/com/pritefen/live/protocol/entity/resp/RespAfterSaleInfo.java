package com.pritefen.live.protocol.entity.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 获取售后信息
 */
public class RespAfterSaleInfo implements Serializable {

    public int serviceStatus;//售后状态：0是处理中， 1是待初审退货申请 ，2是待用户退货，3是已退货待初审， 4是初审通过待复审，5是审核通过待退款，6是退款失败 ，7是退款成功，8是空，9是售后创建，10是初复审不通过关闭售后
    /**
     * Accepts either the phone or the mobile key.
     */
    @SerializedName(value = "phone", alternate = "mobile")
    public String phone;//发件人电话
    public String serviceReason;//退货原因
    public String serviceReasonInfo;//申请说明
    public String rejectedReason;//审核理由
    public String refundChannel;//退货途径
    public String reasonDesc;//具体原因
    public String refundStatus;
    public String refundFee;//申请退款金额
    public List<String> imageList;//申请图片（图片列表）
    public String damageCount;//损坏数量
    public ResPaySuborderState paySuborderCompenstate;
}
