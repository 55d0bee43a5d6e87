/*
 * Wraps one int user type for a home recommend request.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqHomeRecommendEntity extends BaseRequestEntity {
    public int userType;

    public ReqHomeRecommendEntity(int userType) {
        this.userType = userType;
    }
}
