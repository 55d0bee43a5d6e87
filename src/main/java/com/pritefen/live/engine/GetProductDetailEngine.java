/*
 * Fetches a product's details by id and, on success, builds a buy-now Product and opens the order
 * page from the application context.
 */
package com.pritefen.live.engine;

import com.pritefen.live.AppContext;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.Product;
import com.pritefen.live.protocol.entity.reqeust.ReqProductDetails;
import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.ui.order.OrderActivity;

public class GetProductDetailEngine {
   private volatile static GetProductDetailEngine mInstance;

   public static GetProductDetailEngine getInstance(){
        if (mInstance == null) {
            synchronized (GetProductDetailEngine.class) {
                if (mInstance == null) {
                    mInstance = new GetProductDetailEngine();
                }
            }
        }
        return mInstance;
    }

    private GetProductDetailEngine(){

    }

    /**
     * 获取商品详情并跳转下单页
     * @param merchid 商品id
     */
    public void getProductDetailById(String merchid){

        RequestHandler.getProductDetailCacheSpcifyType(new ReqProductDetails(merchid), new HttpTaskListener<RespProductSpecifyType>(RespProductSpecifyType.class) {
            @Override
            public void onResponse(RespProductSpecifyType response, ResponseStatus status) {
                // The transport status, the response code COMPLETE and a non-null data block must
                // all hold. Otherwise the call ends silently, with no toast and no navigation.
                if (ResponseStatus.isSucceed(status)) {
                    if (response.code == Constants.COMPLETE && response.data != null) {
                        Product product = new Product().buildForBuyRightNow(response);
                        // When the product has spec types, the first one gets a quantity of 1 so
                        // the order page opens with one item selected.
                        if (product.intgMerchTypeList != null && !product.intgMerchTypeList.isEmpty())
                            product.intgMerchTypeList.get(0).editCount = 1;
                        // The application context is used because the callback holds no activity
                        // reference.
                        OrderActivity.gotoActivity(AppContext.getApp(), 2, product,"", 5);
                    }
                }
            }
        }, null);
    }
}
