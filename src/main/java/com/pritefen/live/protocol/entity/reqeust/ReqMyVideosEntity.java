/*
 * Holds a user id, page p, page size and two int flags, operationSource and wasRead. The single
 * five-argument constructor sets them all together; its four trailing ints can be swapped without
 * a compile error.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqMyVideosEntity extends BaseRequestEntity {
    /**
     * 用户id
     */
    public String userId;
    public int p;

    public ReqMyVideosEntity(String userId, int p, int size, int operationSource, int wasRead) {
        this.userId = userId;
        this.p = p;
        this.size = size;
        this.operationSource = operationSource;
        this.wasRead = wasRead;
    }

    public int size;

    public int operationSource;
    public int wasRead;
}
