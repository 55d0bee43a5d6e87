/*
 * Holds page p plus optional categoryid and type; the one-argument constructor leaves both extras
 * at the int default of 0.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 商品分类
 */
public class ReqMerchandiseCategoryEntity extends BaseRequestEntity{

    public ReqMerchandiseCategoryEntity(int p) {
        this.p = p;
    }

    public ReqMerchandiseCategoryEntity(int p, int categoryId, int type) {
        this.p = p;
        this.categoryid = categoryId;
        this.type = type;
    }

    public int p;

    public int categoryid;

    public int type;
}
