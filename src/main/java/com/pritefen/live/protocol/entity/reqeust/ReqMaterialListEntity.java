/*
 * Holds four values for a material list query, tid, a category id, a city id and page number p,
 * all set together by the single constructor.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description: 直播间推广 素材列表
 */
public class ReqMaterialListEntity extends BaseRequestEntity{
    public String tid;
    /**
     * 分类id
     */
    public String cid;
    /**
     * - 城市id
     */
    public String city_id;
    /**
     * 页数
     */
    public int p;

    public ReqMaterialListEntity(String tid, String cid,String city_id, int p) {
        this.tid = tid;
        this.cid = cid;
        this.city_id = city_id;
        this.p = p;
    }
}
