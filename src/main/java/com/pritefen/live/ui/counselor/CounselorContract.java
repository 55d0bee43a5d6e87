/*
 * Links the guide-saler screen to its presenter. The presenter sends the lookup and bind requests,
 * and the view gets each reply through the matching complete callback.
 */
package com.pritefen.live.ui.counselor;

import com.pritefen.live.protocol.entity.reqeust.ReqBindGuideSalerEntity;
import com.pritefen.live.protocol.entity.reqeust.ReqGetGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseBindGuideSalerEntity;
import com.pritefen.live.protocol.entity.resp.ReseGetGuideSalerEntity;

/**
 * 服务营养师实现接口
 *
 */

public class CounselorContract {

    public interface View {
        /**
         * The presenter passes null here when a lookup succeeds but has no usable data.
         */
        void completeGetGuideSaler(ReseGetGuideSalerEntity entity);
        void completeBindGuideSaler(ReseBindGuideSalerEntity entity);
    }

    public interface Presenter {
        void getGuideSaler(ReqGetGuideSalerEntity req);
        void bindGuideSaler(ReqBindGuideSalerEntity req);
    }
}
