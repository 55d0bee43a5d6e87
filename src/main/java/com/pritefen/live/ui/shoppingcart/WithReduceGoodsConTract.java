package com.pritefen.live.ui.shoppingcart;

import com.pritefen.live.protocol.entity.resp.ResWithReduceGoodsEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * Ties the full-reduction goods page to its presenter. The presenter loads pages for a selected
 * main goods id and passes each page to the view, with first-page and has-more flags.
 */
public class WithReduceGoodsConTract {

    /***
     * 满减详情页 View 接口
     */
    public interface View extends BaseView<Presenter> {
        /**
         * 完成获取满减商品数据
         *
         * @param isRefresh 是否为第一页
         * @param data 数据
         * @param hasMore 是否还有下一页
         *
         */
        void completeWithReduceGoodsData( boolean isRefresh, ResWithReduceGoodsEntity.WithReduceGoodsData data,boolean hasMore);
    }

    /***
     * 满减详情页 Presenter 接口
     */
    public interface Presenter extends BasePresenter {

        /**
         * 获取满减商品数据
         *
         * @param refresh 是否刷新
         * @param selectMainGoodsId 所选主商品 id
         *
         */
        void getWithReduceGoodsData(boolean refresh,String selectMainGoodsId);
    }
}
