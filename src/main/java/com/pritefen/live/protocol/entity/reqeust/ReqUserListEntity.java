/*
 * Request built from five values: the constructor copies all of them into public fields unchanged
 * and checks none, so a null userId or a zero size is kept exactly as passed.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqUserListEntity extends BaseRequestEntity{

    public int p;
    public int size;
    public int operationSource;
    public int wasRead;
    public String userId;


    public ReqUserListEntity(int p, int size, int operationSource, int wasRead, String userId) {
        this.p = p;
        this.size = size;
        this.operationSource = operationSource;
        this.wasRead = wasRead;
        this.userId = userId;
    }
}
