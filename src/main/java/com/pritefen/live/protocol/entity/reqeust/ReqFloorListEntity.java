/*
 * Defines two int constants, HOMEABOVE as 1 and HOMEBELOW as 2, and no fields.
 */
package com.pritefen.live.protocol.entity.reqeust;

public class ReqFloorListEntity extends BaseRequestEntity {
    public static final int HOMEABOVE = 1;
    public static final int HOMEBELOW = 2;
}
