package com.pritefen.live.ui.search;

import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

import java.util.List;

/**
 * 搜索商品
 */

public class SearchContract {
    /**
     * Drives product search for the search page.
     */
    interface Presenter extends BasePresenter{
        /**联想搜索
         * @param search_type 搜索类型
         * @param content_type 请求类型
         * @param content (关键字)
         */
        void search(int search_type, int content_type, String content);
    }

    /**
     * View side of the search page. complete() gets replace = true with null data when a search
     * returns nothing.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 拼团成功回调
         * @param mid 商品id
         * @param groupid 团id
         * @param copyUrl 拼团连接
         */
        void completeCreategroupon(boolean isShare, String mid, String groupid,String copyUrl);
        /**
         * 关团成功回调
         */
        void completeClosegroupon(String tag, String merchandiseId);
        /**
         * @param replace 如果是ture将清除所以数据，重新展示
         */
        void complete(boolean replace, List<Product> data);
    }
}
