/*
 * Declares the subject detail contract: the presenter loads one subject by id and looks up a
 * product's specification type, and the view receives each result through its own callbacks.
 */
package com.pritefen.live.ui.home.contract;

import com.pritefen.live.protocol.entity.resp.RespProductSpecifyType;
import com.pritefen.live.protocol.entity.resp.RespSubjectDetailEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class SubjectDetailContract {

    public interface Presenter extends BasePresenter{

        void getSubjectList(String id);

        void getProductDetailCacheSpcifyType(String productId);

    }

    public interface View extends BaseView<Presenter>{

        void completeSubjectList(RespSubjectDetailEntity entity);

        void getProductDetailCacheSpcifyTypeSuccess(RespProductSpecifyType type);

        void getProductDetailCacheSpcifyTypeFailure();

    }

}
