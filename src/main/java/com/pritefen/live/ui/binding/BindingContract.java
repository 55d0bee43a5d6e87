/*
 * Declares the binding screen's presenter (bind a mobile number, bind a Wechat code, submit an
 * invitation) and the view callbacks it fires when binding or recommending finishes.
 */
package com.pritefen.live.ui.binding;

import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public interface BindingContract {

    interface View extends BaseView<Presenter> {

        void completeBinding();

        void completeRecommend();
    }

    interface Presenter extends BasePresenter {

        void bindingMobile(String phone, String code);

        void bindingWechat(String wxCode);

        void recommend(String invitation);

    }
}
