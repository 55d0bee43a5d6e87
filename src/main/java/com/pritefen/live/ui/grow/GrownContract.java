/*
 * Pairs the growth screen's view and presenter interfaces. The presenter loads the growth summary
 * and pages of growth records, and the view receives each result.
 */
package com.pritefen.live.ui.grow;

import com.pritefen.live.protocol.entity.resp.RespGrownInfoEntity;
import com.pritefen.live.protocol.entity.resp.RespGrownPersonalEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class GrownContract {
    public interface View extends BaseView<Presenter> {
        /**
         * hasmore turns list paging on or off, and isempty flags a reply with no records, in which
         * case GrowPresent passes a null entity.
         */
        void completeGrownInfoList(boolean refresh, boolean hasmore, boolean isempty,RespGrownPersonalEntity entity);
        void completeGrownPersonData(boolean refresh,RespGrownInfoEntity entity);
    }

    public interface Presenter extends BasePresenter {
        void loadGrowInfoList(boolean refresh);//获取成长值记录列表
        void loadGrowPersonData();//获取个人成长值信息
    }
}
