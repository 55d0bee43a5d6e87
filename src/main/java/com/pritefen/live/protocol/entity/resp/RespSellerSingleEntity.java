/*
 * Holds one seller, reusing the element type of RespSellerListsEntity's list.
 */
package com.pritefen.live.protocol.entity.resp;

public class RespSellerSingleEntity extends BaseResp {

    public RespSellerListsEntity.SellerEntity data;
}
