/*
 * Requests one intern record's details in pages: the private p, size and salerInternId are all set
 * once by the constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqIntershipDetailInfoEntity extends BaseRequestEntity {
    private int p;
    private int size;
    private String salerInternId;

    public ReqIntershipDetailInfoEntity (int p, int size, String salerInternId){
        this.p = p;
        this.size = size;
        this.salerInternId = salerInternId;
    }
}
