/*
 * Pairs a presenter that requests manager info with a view that receives it as a SelectionWXEntity
 * through completeManagerInfo. The class is marked deprecated.
 */
package com.pritefen.live.ui.setting.contract;

import com.pritefen.live.protocol.entity.resp.RespSelectionWXCardEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

@Deprecated
public class InviteManagerContract {
    public interface Presenter extends BasePresenter {
        void getManagerInfo();
    }

    public interface View extends BaseView<Presenter> {
        void completeManagerInfo(RespSelectionWXCardEntity.SelectionWXEntity selectionWXEntity);
    }
}
