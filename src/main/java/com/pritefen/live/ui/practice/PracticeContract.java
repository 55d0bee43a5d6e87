/*
 * Contract for the practice task screen: the presenter loads the task info and the paged share
 * material list, and the view receives each result through a matching complete callback.
 */
package com.pritefen.live.ui.practice;

import com.pritefen.live.protocol.entity.reqeust.ReqPracticeTaskEntity;
import com.pritefen.live.protocol.entity.resp.ResePracticeShareMatListEntity;
import com.pritefen.live.protocol.entity.resp.ResePracticeTaskEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * 说明: 实践中心
 */

public class PracticeContract {

    public static interface Presenter extends BasePresenter {

        void loadPracticeInfo(ReqPracticeTaskEntity requestBody);

        void loadPracticeShareMatList(boolean refresh);
    }

    public static interface View extends BaseView<Presenter> {

        void completePracticeInfo(ResePracticeTaskEntity entity);

        /**
         * entity is null when the load failed, and moreResultFlag is then false; on success the
         * flag tells whether another page can still be requested.
         */
        void completePracticeShareMatList(boolean refresh, boolean moreResultFlag, ResePracticeShareMatListEntity.Entity entity);
    }
}
