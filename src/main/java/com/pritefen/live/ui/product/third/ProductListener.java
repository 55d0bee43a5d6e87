/*
 * Callback contract for product screens. One method reports that a product in a list was updated
 * and names the fragment that sent the update; the other delivers specification-type data.
 */
package com.pritefen.live.ui.product.third;

import android.app.Activity;

import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;

public interface ProductListener {

    /**
     * 操作某一列表的数据的更新后刷新
     * @param mBaseCommonFragment
     * @param product
     * @param fromClass   哪个Fragment发来到更新
     */
    void onProductRefresh(Activity mBaseCommonFragment, Product product, String fromClass);

    void onSpecifyData(RespProductSpecifyType mRespProductSpecify);
}
