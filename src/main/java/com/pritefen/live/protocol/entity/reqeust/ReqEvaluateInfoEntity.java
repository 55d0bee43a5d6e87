/*
 * Identifies one evaluation by order id, express id and merchandise id; the constructor copies all
 * three and checks none of them for null.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqEvaluateInfoEntity extends BaseRequestEntity {
    public String orderId;
    public String expressId;
    public String merchandiseId;

    public ReqEvaluateInfoEntity (String orderId , String expressId , String merchandiseId){
        this.orderId = orderId;
        this.expressId = expressId;
        this.merchandiseId = merchandiseId;
    }
}
