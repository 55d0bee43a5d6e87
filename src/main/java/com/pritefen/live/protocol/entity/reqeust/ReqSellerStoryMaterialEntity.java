/*
 * Carries a merchandise id and p, with type preset to "merch" on every instance.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * 卖家后台动态更新
 */
public class ReqSellerStoryMaterialEntity extends BaseRequestEntity {
    /***
     * 商品类型区分卖家动态内容
     */
    public String type = "merch";
    /***
     * 商品Id
     */
    public String merchandiseId;
    /***
     * 动态页码
     */
    public int p;

    /**
     * The constructor does not take type, so it keeps its initializer value unless reassigned.
     */
    public ReqSellerStoryMaterialEntity(String id, int p) {
        this.merchandiseId = id;
        this.p = p;
    }
}
