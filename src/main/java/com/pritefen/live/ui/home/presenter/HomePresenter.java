/*
 * Loads each section of the home screen through RequestHandler and forwards each reply to the
 * HomeContract view. Each getter builds a request entity and registers an HttpTaskListener tagged
 * with the view, and that listener's onResponse calls the view's complete method. detach cancels
 * by that tag, so it belongs where the view goes away. Floor replies are normalised so the view
 * always gets a non-null data object whose reqType names the ad slot. The timeline sends null when
 * it has no data.
 */
package com.pritefen.live.ui.home.presenter;

import android.util.Log;

import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqFloorListEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqHomePromotionEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqNullEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqSubjectEntity;
import com.pritefen.live.protocol.entity.resp.ResFloorEntity;
import com.pritefen.live.protocol.entity.resp.RespHomeHeadEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveTimeline;
import com.pritefen.live.protocol.entity.resp.RespPromotionEntity;
import com.pritefen.live.protocol.entity.resp.RespSubjectEntity;
import com.pritefen.live.ui.home.contract.HomeContract;
import com.pritefen.live.utils.BusinessUtils;

public class HomePresenter implements HomeContract.Presenter{

    private final String TAG = HomePresenter.class.getSimpleName();

    private HomeContract.View view;


    /**
     * Registers itself with the view at once, so the view holds its presenter as soon as
     * construction ends.
     */
    public HomePresenter(HomeContract.View view){
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        // Every request in this class passes the view as its tag, and this cancels by that same
        // tag.
        RequestHandler.cancalTag(view);
    }


    /**
     * 获取首页头部分类
     * */
    @Override
    public void getHomeHead() {
        RequestHandler.homeHead(new ReqNullEntity(), new HttpTaskListener<RespHomeHeadEntity>(RespHomeHeadEntity.class) {
            @Override
            public void onResponse(RespHomeHeadEntity response, ResponseStatus status) {
                try {
                    // The reply and status go through unchecked, so the view must handle failed
                    // requests and null bodies itself; any exception it throws is only logged.
                    view.completeHomeHead(response, status);
                }catch (Exception e){
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }

    /**
     * 促销商品
     * */
    @Override
    public void getPromotionProduct() {
        // The promotion list is requested for the current price type from BusinessUtils.
        RequestHandler.promotionProductList(new ReqHomePromotionEntity(BusinessUtils.getPriceType()), new HttpTaskListener<RespPromotionEntity>(RespPromotionEntity.class) {
            @Override
            public void onResponse(RespPromotionEntity response, ResponseStatus status) {
                try {
                    view.completePromotionProduct(response, status);
                }catch (Exception e){
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }

    /**
     * 发现主题
     * */
    @Override
    public void getSubjectList(int currentPageNo) {
        // Page size is fixed at 10; only the page number comes from the caller.
        RequestHandler.homeSubjectList(new ReqSubjectEntity(BusinessUtils.getPriceType(), currentPageNo, 10), new HttpTaskListener<RespSubjectEntity>(RespSubjectEntity.class) {
            @Override
            public void onResponse(RespSubjectEntity response, ResponseStatus status) {
                try {
                    view.completeSubjectList(response, status);
                }catch (Exception e){
                    Logger.e(TAG, Log.getStackTraceString(e));
                }
            }
        }, view);
    }


    /**
     * 二维码上方广告位
     * */
    @Override
    public void getUpFloorResourc() {
        RequestHandler.homeUpFloorList(new ReqFloorListEntity(), new HttpTaskListener<ResFloorEntity>(ResFloorEntity.class) {
            @Override
            public void onResponse(ResFloorEntity response, ResponseStatus status) {
                try {
                    // reqType 1 marks the reply as the slot above the QR code so completeFloor can
                    // route it. With no data, a placeholder carrying only reqType 1 is sent
                    // instead.
                    if (response.data != null){
                        response.data.reqType = 1;
                        view.completeFloor(response, status);
                    }else{
                        view.completeFloor(getErrorRes(1), status);
                    }
                }catch (Exception e){
                    // If anything above throws, a placeholder for slot 1 is sent so the slot still
                    // gets a reply, then the trace is logged.
                    view.completeFloor(getErrorRes(1), status);
                    Logger.e(TAG, Log.getStackTraceString(e));
                }

            }
        }, view);
    }

    /**
     * 二维码下方广告位
     * */
    @Override
    public void getDownFloorResourc() {
        RequestHandler.homeDownFloorList(new ReqFloorListEntity(), new HttpTaskListener<ResFloorEntity>(ResFloorEntity.class) {
            @Override
            public void onResponse(ResFloorEntity response, ResponseStatus status) {
                try {
                    if (response.data != null){
                        // Same handling as the upper slot, but reqType 2 marks the slot below the
                        // QR code.
                        response.data.reqType = 2;
                        view.completeFloor(response, status);
                    }else{
                        view.completeFloor(getErrorRes(2), status);
                    }
                }catch (Exception e){
                    view.completeFloor(getErrorRes(2), status);
                    Logger.e(TAG, Log.getStackTraceString(e));
                }

            }
        }, view);
    }

    /**
     * 首页直播时间轴
     * */
    @Override
    public void getLiveTimeline() {
        RequestHandler.homelivetimeline(new ReqNullEntity(), new HttpTaskListener<RespLiveTimeline>(RespLiveTimeline.class) {
            @Override
            public void onResponse(RespLiveTimeline response, ResponseStatus status) {
                try {
                    // An empty data field becomes a null entity, so the view only has to check the
                    // entity for null.
                    if (response.data != null){
                        view.completeLiveTimeline(response, status);
                    }else{
                        view.completeLiveTimeline(null, status);
                    }
                }catch (Exception e){
                    view.completeLiveTimeline(null, status);
                    Logger.e(TAG, Log.getStackTraceString(e));
                }

            }
        }, view);
    }

    /**
     * Builds a floor reply whose new DataBans has only reqType set here, so the view can tell
     * which slot failed; getErrorRes(2), for example, yields data.reqType == 2.
     */
    public ResFloorEntity getErrorRes(int type){
        ResFloorEntity resFloorEntity = new ResFloorEntity();
        ResFloorEntity.DataBans dataBans = new ResFloorEntity.DataBans();
        dataBans.reqType = type;
        resFloorEntity.data = dataBans;
        return resFloorEntity;
    }
}
