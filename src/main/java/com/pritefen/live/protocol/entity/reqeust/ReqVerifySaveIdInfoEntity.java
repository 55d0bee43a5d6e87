/*
 * Request carrying the idName and idCard strings, stored exactly as they are passed to the
 * constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqVerifySaveIdInfoEntity extends BaseRequestEntity {
    public String idName;
    public String idCard;

    public ReqVerifySaveIdInfoEntity(String idName, String idCard) {
        this.idName = idName;
        this.idCard = idCard;
    }
}
