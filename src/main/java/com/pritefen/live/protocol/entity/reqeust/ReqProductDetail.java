/*
 * Holds a merchandise id set by the constructor, plus an optional city id, spec id list and room
 * id, which stay null unless assigned after construction. merchTypeIdList is a single String, not
 * a List.
 */
package com.pritefen.live.protocol.entity.reqeust;

/**
 * @Description:商品详情
 */
public class ReqProductDetail extends BaseRequestEntity {

    public ReqProductDetail(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    /**
     * 商品id
     */
    public String merchandiseId;

    /**
     * 城市id
     */
    public String cityId;

    /**
     * 商品类型id列表
     * <p>
     * 直播间传id自己的全部商品后，不可重置，
     * 上面直播间的"倒计时抢优惠券"变成了按照商品规格维度进行设置关联，
     * 这里需要新增参数"指定商品的某几个规格里面设置倒计时"，
     * 这样设置了的商品，在直播间倒计时支队这个规格展示，
     * 其他规格不显示
     */
    public String merchTypeIdList;

    /**
     * 房间号，存在表示在直播间，优先走直播间价格，直播结束走正常流程
     */
    public String roomId;
}
