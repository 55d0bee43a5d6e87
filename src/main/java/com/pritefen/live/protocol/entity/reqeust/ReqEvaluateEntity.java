/*
 * Builds an evaluation request for an order: order, merchandise and express ids, text, grade,
 * image and video URL strings, cover images and a duration. Callers go through the static builder,
 * which constructs the entity and then stores its JSON form in the inherited json field.
 */
package com.pritefen.live.protocol.entity.reqeust;

import com.pritefen.live.utils.GsonUtils;

public class ReqEvaluateEntity extends BaseRequestEntity {
    private String orderId;
    private String description;
    private String imageUrls;
    private String merchandiseId;
    private String grade;
    private String expressId;
    private String videoUrls;
    private String videoCoverImages;
    private int durations;

    /**
     * The fields are private and have no setters, so the values are fixed once the entity is
     * built.
     */
    public ReqEvaluateEntity (String orderId, String description, String imageUrls, String merchandiseId, String grade, String expressId, String videoUrls, String videoCoverImages, int durations){
        this.orderId = orderId;
        this.description = description;
        this.imageUrls = imageUrls;
        this.merchandiseId = merchandiseId;
        this.grade = grade;
        this.expressId = expressId;
        this.videoUrls = videoUrls;
        this.videoCoverImages = videoCoverImages;
        this.durations = durations;
    }

    public static ReqEvaluateEntity builderReqEvaluateEntity(String orderId, String description, String imageUrls, String merchandiseId, String grade, String expressId, String videoUrls, String videoCoverImages, int durations) {
        ReqEvaluateEntity mReqEvaluateEntity = new ReqEvaluateEntity(orderId, description, imageUrls, merchandiseId, grade, expressId, videoUrls, videoCoverImages, durations);
        // Runs after the constructor, so the JSON reflects every argument; json itself is still
        // unset at the moment of this call.
        mReqEvaluateEntity.json = GsonUtils.toJson(mReqEvaluateEntity);
        return mReqEvaluateEntity;
    }
}
