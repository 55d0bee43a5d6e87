/*
 * Declares how rights calculator data is loaded: one presenter method, and view callbacks for an
 * error, empty, or loaded result.
 */
package com.pritefen.live.ui.rightsandinterests;

import com.pritefen.live.protocol.entity.resp.RespRightsCalculatorEntity;

public class RightsCalculatorContract {

    interface View {

        void showErrorView();

        void showEmptyView();

        void completeRightsCalculatorData(RespRightsCalculatorEntity.RightsCalculatorBean rightsCalculatorBean);

        void showMessage(String msg);
    }

    interface Presenter {
        void getRightsCalculator();
    }

}
