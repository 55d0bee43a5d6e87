/*
 * Pairs the presenter call that submits a number and code with the view callback that reports its
 * outcome.
 */
package com.pritefen.live.ui.uploadqrcode;

import com.pritefen.live.ui.BaseView;

public class WeChatCardContract {
    public interface Presenter {
        void uploadZXSWXInfo(String wxnumber,String wxcode);
    }

    public interface View extends BaseView<Presenter> {
        void uploadSuccessZXSWXInfo(boolean result);
    }
}
