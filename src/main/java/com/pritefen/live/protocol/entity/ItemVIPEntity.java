/*
 * Serializable item that carries either an image url or an IntgMerchTypeList, depending on which
 * constructor built it; the field the chosen constructor does not set is left null.
 */
package com.pritefen.live.protocol.entity;

import com.pritefen.live.protocol.entity.resp.ReseVIPMerchadniseEntity;

import java.io.Serializable;

public class ItemVIPEntity implements Serializable {
    public String url;
    public ReseVIPMerchadniseEntity.IntgMerchTypeList intgMerchTypeList;

    public ItemVIPEntity(String url) {
        this.url = url;
    }

    public ItemVIPEntity(ReseVIPMerchadniseEntity.IntgMerchTypeList intgMerchTypeList) {
        this.intgMerchTypeList = intgMerchTypeList;
    }
}
