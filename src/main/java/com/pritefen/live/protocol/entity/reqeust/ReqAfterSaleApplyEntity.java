/*
 * After-sale application carrying sub-order id, damage count, phone, reason, description and
 * images, all as strings. The fields are private and assigned only in the constructor. imageList
 * is a single string rather than a list.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqAfterSaleApplyEntity extends BaseRequestEntity {

    private String suborderId;
    private String damageCount;
    private String mobile;
    private String serviceReason;
    private String reasonDesc;
    private String imageList;

    public ReqAfterSaleApplyEntity(String suborderId, String damageCount, String mobile, String serviceReason, String reasonDesc, String imageList) {
        this.suborderId = suborderId;
        this.damageCount = damageCount;
        this.mobile = mobile;
        this.serviceReason = serviceReason;
        this.reasonDesc = reasonDesc;
        this.imageList = imageList;
    }
}
