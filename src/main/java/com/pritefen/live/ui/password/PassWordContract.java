/*
 * Pairs the view and presenter interfaces of the pay-password screens: the presenter issues verify
 * and set requests, and the view receives each result through the matching complete callback.
 */
package com.pritefen.live.ui.password;

import com.pritefen.live.protocol.entity.resp.RespPassWordEntity;
import com.pritefen.live.ui.BasePresenter;
import com.pritefen.live.ui.BaseView;

public class PassWordContract {

    public interface View extends BaseView<PassWordContract.Presenter> {

        void completeVerifyPassWord(RespPassWordEntity bean);

        void completeSetPassWord(RespPassWordEntity bean);
    }


    public interface Presenter extends BasePresenter {

        void verifyPassWord(String old_password);

        void setPassWord(String old_password, String new_password);


    }

}
