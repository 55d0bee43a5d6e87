/*
 * Pairs a view and a presenter for the live-room product screen: the presenter starts three
 * requests and the view receives each result through its matching complete callback. setPresenter,
 * showMessage and showErrorView come from BaseView and are called by LiveProductPresenter.
 */
package com.pritefen.live.ui.productlive.presenter;

import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;
import com.pritefen.live.ui.productlive.bean.RespProductRelatedEntity;
import com.pritefen.live.ui.productlive.bean.RespProductSelectItemEntity;
import com.pritefen.live.ui.productlive.bean.RespRelatedTopEntity;

public class LiveProductContract {


    public interface View extends BaseView<Presenter> {

        void completeSelectedRroductList(RespProductSelectItemEntity data);
        void completeLiveRoomProductList(RespProductRelatedEntity data);
        void completeStickyMerch(RespRelatedTopEntity data);


    }

    public interface Presenter extends BasePresenter {

        void loadLiveRoomProductList(String  roomId,String videoUserId);
        void loadSelectedProductList(int type, int p, int size);
        void setMerchSticky(String roomId,String spuId);

    }

}
