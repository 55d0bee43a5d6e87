/*
 * Static helpers that write price strings into a HomePriceView, mostly by forwarding straight to
 * the matching setter. The id argument, where present, is not read by any of them. Only the income
 * price depends on the user: it is shown for partners and hidden otherwise.
 */
package com.pritefen.live.ui.home;

import android.view.View;

import com.pritefen.live.ui.home.view.HomePriceView;
import com.pritefen.live.utils.BusinessUtils;

public class HomePriceUtils {
    private static HomePriceUtils instance;

    private HomePriceUtils(){

    }
    /**
     * Creates the single instance lazily, checking again inside the lock on HomeUtils.class so two
     * threads arriving together build only one.
     */
    public static HomePriceUtils getInstance(){
        if (instance == null) {
            synchronized (HomeUtils.class) {
                if (instance == null) {
                    instance = new HomePriceUtils();
                }
            }
        }
        return instance;
    }
    /**
     * Only price and firstSize reach the view; id is not read here.
     */
    public static void setDetailsPriceById(HomePriceView view,String id,String price, int firstSize) {
        view.setDetailsPrice(price,firstSize);
    }

    public static void setPriceByIdentity(HomePriceView view,String id,String price) {
        view.setPrice(price);
    }

    /**
     * Takes linePrice before id, the reverse of the order in setPriceByIdentity.
     */
    public static void setLinePriceByIdentity(HomePriceView view,String linePrice,String id) {
        view.setLinePrice(linePrice);
    }

    /*===设置收益价格===*/
    public static void setIncomePrice(HomePriceView view,String incomePrice){
        // For non-partners the whole view is set to GONE, so nothing else it shows stays visible
        // either.
        if(BusinessUtils.isPartner()){
            view.setVisibility(View.VISIBLE);
            view.setIncomePrice(incomePrice);
        }else{
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Also takes the price before id, like setLinePriceByIdentity.
     */
    public static void setDetailLinePriceByIdentity(HomePriceView view,String detailslinePrice,String id) {
        view.setDetailsLinePrice(detailslinePrice);
    }

    /*设置现价*/
    public static void setThirdPriceByIdentity(HomePriceView view,String id,String thirdPrice) {
        view.setThirdPrice(thirdPrice);
    }

    /*===设置拼团价格===*/
    public static void setPromotionTime(HomePriceView view,String id,String promotionPrice) {
            view.setPromotionPrice(promotionPrice);
    }



}
