/*
 * Carries an express id and a user id for a logistics info request; both are stored as given.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqLogisticsInfoEntity extends BaseRequestEntity {
    public String expressId;
    public String userId;

    public ReqLogisticsInfoEntity(String expressId, String userId) {
        this.expressId = expressId;
        this.userId = userId;
    }
}
