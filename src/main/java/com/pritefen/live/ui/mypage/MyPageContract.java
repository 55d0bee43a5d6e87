/*
 * Pairs the presenter and view contracts of the my-page screen. The presenter exposes one request
 * per data set: user info, manager info, getZXSWXInfo, growth info, and an edit of avatar and
 * nickname. The view gets each result through a matching complete callback.
 */
package com.pritefen.live.ui.mypage;

import com.pritefen.live.protocol.entity.MyPageEntity;
import com.pritefen.live.protocol.entity.resp.RespGrowUpEntity;
import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

/**
 * Description:定义业务UI
 */
public class MyPageContract {

    public interface Presenter extends BasePresenter {
        void getUserInfo();

        void getManagerInfo();

        void getZXSWXInfo();

        void getGrowUpInfo();

        void editinfo(String avatar, String nickname);
    }

    public interface View extends BaseView<Presenter> {
        void completeUserInfo(MyPageEntity respEntity);

        void completeManagerInfo(RespSelectionWXCardEntity.SelectionWXEntity entity);

        void completeZXSWXInfo(RespSelectionWXCardEntity.SelectionWXEntity entity);

        void completeGrowUpInfo(RespGrowUpEntity.GrowUpEntity entity);

        void completeEditinfo();
    }

}
