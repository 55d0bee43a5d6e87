/*
 * Declares the coupon list screen and its presenter. The clean flag restarts paging from the first
 * page, and the view callbacks report whether more pages remain along with the page data, which is
 * null when nothing came back.
 */
package com.pritefen.live.ui.coupon;

import com.pritefen.live.protocol.entity.resp.RespCouponcodeEntity;
import com.pritefen.live.protocol.entity.resp.RespCouponcodedetailEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class CouponContract {

    public interface Presenter extends BasePresenter{
        void loadCouponcode(boolean clean,String expire);
        void couponcodedetail(boolean clean,String id,String couponcode_id,String expire);
    }

    public interface View extends BaseView<Presenter>{
        void completeCouponcode(boolean clean,boolean isHaveMore, boolean isShowFoot, RespCouponcodeEntity.Couponcode dataList);
        void completeCouponcodedetail(boolean clean,boolean isHaveMore, RespCouponcodedetailEntity.Couponcode dataList);
    }
}
