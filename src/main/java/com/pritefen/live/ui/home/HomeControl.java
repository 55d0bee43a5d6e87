/*
 * Builds the home screen's item list from four separately loaded parts: an upper and a lower set
 * of floor modules, an optional promotion block and an optional live timeline block. Each loader
 * method updates its own part and then, when something changed, calls completeLoad. completeLoad
 * rebuilds the whole list in a fixed order and hands it to the registered callback. Floor entries
 * get an item type mapped from the server's layout code. The finish flags are public fields that
 * callers set through setLoadSttus and reset through resetFloorload; dealSubjectData does not
 * touch them.
 */
package com.pritefen.live.ui.home;

import android.text.TextUtils;

import com.pritefen.live.protocol.entity.HomePromotionTitleBean;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.HomeFloorBean;
import com.pritefen.live.protocol.entity.resp.HomeHeadBean;
import com.pritefen.live.protocol.entity.resp.HomeLiveTimelineBean;
import com.pritefen.live.protocol.entity.resp.HomePromotionBean;
import com.pritefen.live.protocol.entity.resp.HomeTitleBean;
import com.pritefen.live.protocol.entity.resp.ResFloorEntity;
import com.pritefen.live.protocol.entity.resp.RespLiveTimeline;
import com.pritefen.live.protocol.entity.resp.RespPromotionEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeControl {
    /**
     * Both floor lists are replaced wholesale by dealSubjectData rather than merged, so each call
     * shows only the latest response for that half.
     */
    private List<HomeFloorBean> homeAbove = new ArrayList<>();
    private List<HomeFloorBean> homeBelow = new ArrayList<>();
    private HomePromotionBean homePromotionBean = null;
    private HomeLiveTimelineBean homeLiveTimelineBean=null;
    /**
     * isLiveTimeFinsh is set by livePromotion on every path, while the two floor flags only change
     * through setLoadSttus and resetFloorload.
     */
    public boolean isAnoveFinsh,isLiveTimeFinsh;
    public boolean isBelowFinsh,isPromotionFinsh;
    /*===首页声明FloorType类型===*/
    public static final int CONTENT_SINGLE = 1; //单元素
    public static final int CONTENT_TWO = 2; //双元素
    public static final int CONTENT_THREE= 3; //三元素
    public static final int CONTENT_LEFT= 4; //左大图
    public static final int CONTENT_RIGHT = 5; //右大图


    /**
     * May stay null, in which case completeLoad still builds the list but notifies no one.
     */
    private CompleteLoadCallBack completeLoadCallBack;
    public void setCompleteLoadCallBack(CompleteLoadCallBack completeLoadCallBack) {
        this.completeLoadCallBack = completeLoadCallBack;
    }
    public void resetFloorload(){
        isAnoveFinsh=false;
        isBelowFinsh=false;
    }

    public boolean isFloorLoad(){
        return isAnoveFinsh && isBelowFinsh;
    }
    public boolean isLiveTimeFinsh(){
        return isLiveTimeFinsh;
    }

    /**
     * pos 1 marks the upper floors loaded and pos 2 the lower ones; any other value is ignored, so
     * isFloorLoad needs both calls.
     */
    public void setLoadSttus(int pos){
        if(pos==1){
            isAnoveFinsh=true;
        }else if(pos==2){
            isBelowFinsh=true;
        }
    }

    public void dealSubjectData(List<ResFloorEntity.FloorRspList> floors, boolean isAbove) {
        // An empty or null response still clears that half and republishes, so floors from an
        // earlier load disappear.
        if (floors == null || floors.size() == 0) {
            if(isAbove)
                homeAbove.clear();
            else
                homeBelow.clear();
            completeLoad();
            return;
        }
        List<HomeFloorBean> floorDatas=new ArrayList<>();
        for (int i = 0; i < floors.size(); i++) {
            ResFloorEntity.FloorRspList item = floors.get(i);
            int type = item.type;

            HomeFloorBean floorBean = new HomeFloorBean();
            floorBean.floorEntityList = item.floorRspList;
            // Tags every head bean with the half it came from before the floor is added.
            setFloorStatus(floorBean.floorEntityList, isAbove);
            floorBean.setItemType(getsujectType(type));
            floorDatas.add(floorBean);

        }
        /*===首页-分层===*/
        if (isAbove){
            homeAbove.clear();
            // completeLoad copies entries into a fresh list, so clearing the old list here does
            // not change lists already handed to the callback.
            homeAbove = floorDatas;
        }else{
            homeBelow.clear();
            homeBelow=floorDatas;
        }

        completeLoad();
    }

    public void promotion(RespPromotionEntity.DataBean data) {
        // completeLoad runs only when an existing block is removed, so repeated empty responses do
        // not republish an unchanged list.
        if (data == null) {
            if (homePromotionBean != null) {
                homePromotionBean = null;
                completeLoad();
            }
            return;
        }

        if (data.header == null || data.header == null || data.body == null) {
            if (homePromotionBean != null) {
                homePromotionBean = null;
                completeLoad();
            }
        } else if (isEmpty(data.header.tomorrow) && isEmpty(data.header.today) &&
                isEmpty(data.header.yesterday)) {
            if (homePromotionBean != null) {
                homePromotionBean = null;
                completeLoad();
            }
        } else {
            // Valid data always creates a new bean and republishes, even if the content matches
            // the previous one.
            homePromotionBean = new HomePromotionBean();
            homePromotionBean.data = data;
            completeLoad();
        }
    }


    public void livePromotion(RespLiveTimeline dataObj) {
        if (dataObj==null){
            isLiveTimeFinsh=true;
            if (homeLiveTimelineBean != null) {
                homeLiveTimelineBean = null;
                completeLoad();
            }
            return;
        }

        // The block is shown only when num is above zero; for example, num 0 removes any block
        // already shown.
        if (dataObj!=null&&dataObj.data!=null&&dataObj.data.num>0){
            homeLiveTimelineBean = new HomeLiveTimelineBean();
            homeLiveTimelineBean.data=dataObj.data;
            completeLoad();
        }else {
            if (homeLiveTimelineBean != null) {
                homeLiveTimelineBean = null;
                completeLoad();
            }
        }

        isLiveTimeFinsh=true;
    }
    public void setFloorStatus(List<HomeHeadBean> floorBeans, boolean isAbove){
        if (floorBeans != null && floorBeans.size() != 0) {
            Iterator<HomeHeadBean> iterator = floorBeans.iterator();
            while (iterator.hasNext()) {
                HomeHeadBean s = iterator.next();
                s.isAbove = isAbove;
            }
        }
    }
    private boolean isEmpty(List<HomePromotionTitleBean> datas) {
        return datas == null || datas.size() == 0;
    }


    /*===首页-整合数据===*/
    public void completeLoad() {
        List<HomeBean> homeDatas = new ArrayList<HomeBean>();
        homeDatas.addAll(homeAbove);
        if (homePromotionBean != null){
            homeDatas.add(homePromotionBean);
        }
        homeDatas.addAll(homeBelow);
        if (homeLiveTimelineBean!=null){
            homeDatas.add(homeLiveTimelineBean);
        }
        if(completeLoadCallBack!=null)
        completeLoadCallBack.completeLoad(homeDatas);
    }


    public interface CompleteLoadCallBack {
        public void completeLoad(List<HomeBean> homeBeanList);
    }

    /*判断HomeTitleBean是否存在*/
    public boolean isHomeTitleBean(List<HomeBean> homeBeans){
        boolean isHomeTitleBean=false;
        if (homeBeans==null||homeBeans.isEmpty())
            return isHomeTitleBean;
        for (HomeBean homeBean : homeBeans) {
            if (homeBean instanceof HomeTitleBean)
                if (TextUtils.equals("为你推荐",((HomeTitleBean) homeBean).title))
                return true;
        }
        return isHomeTitleBean;
    }

    public int getsujectType(int type) {
        return getMoudleType(type);
    }

    /*获取分层类型*/
    private int getMoudleType(int type) {
        // Maps 1→6, 2→7, 3→8, 4→9 and 5→10; an unknown code falls back to 6, the single-element
        // layout, for example 0 gives 6.
        int moudleType = 6;
        switch (type) {
            case CONTENT_SINGLE:
                moudleType = 6;
                break;
            case CONTENT_TWO:
                moudleType = 7;
                break;
            case CONTENT_THREE:
                moudleType = 8;
                break;
            case CONTENT_LEFT:
                moudleType = 9;
                break;
            case CONTENT_RIGHT:
                moudleType = 10;
                break;
        }
        return moudleType;
    }
}
