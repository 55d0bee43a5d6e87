/*
 * Declares the contract between the home screen and its presenter. The presenter side has one
 * request per home section, and the view side gets each section's parsed reply with its request
 * status. HomePresenter implements the presenter side and calls the matching complete method from
 * each reply.
 */
package com.pritefen.live.ui.home.contract;

import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.resp.ResFloorEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveTimeline;
import com.pritefen.live.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class HomeContract {

    public interface Presenter extends BasePresenter{

        void getHomeHead();//获取主页头部

        void getPromotionProduct();//促销商品列表

        void getSubjectList(int currentPageNo);//发现主题列表

        void getUpFloorResourc();//二维码上方广告位

        void getDownFloorResourc();//二维码下方广告位

        void getLiveTimeline();//首页直播时间轴

    }

    public interface View extends BaseView<Presenter>{

        void completeHomeHead(RespHomeHeadEntity body, ResponseStatus status);

        void completePromotionProduct(RespPromotionEntity respPromotion, ResponseStatus status);

        void completeSubjectList(RespSubjectEntity entity, ResponseStatus status);

        /**
         * Both floor requests report here; the presenter sets data.reqType to 1 or 2 so this one
         * callback can tell the two ad slots apart.
         */
        void completeFloor(ResFloorEntity entity, ResponseStatus status);

        void completeLiveTimeline(RespLiveTimeline respLiveTimeline, ResponseStatus status);

    }

}
