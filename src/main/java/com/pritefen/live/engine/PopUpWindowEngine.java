/*
 * Asks the server for the home page popup and publishes the returned data as a PopUpWindowMsg,
 * keeping the latest result in mPopUpWindowCheck. isCheck decides when this happens. Without a
 * token, it checks only when the current activity is MainActivity, after a 3000 ms delay on the UI
 * handler. With a token, it checks at once. The holder class creates the single instance on the
 * first getInstance call.
 */
package com.pritefen.live.engine;

import android.text.TextUtils;

import com.pritefen.live.AppContext;
import com.pritefen.live.common.event.msg.PopUpWindowMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.HttpTaskListener;
import com.pritefen.live.protocol.RequestHandler;
import com.pritefen.live.protocol.ResponseStatus;
import com.pritefen.live.protocol.entity.reqeust.ReqCheckPopUpEntity;
import com.pritefen.live.protocol.entity.resp.RespPopUpWindowCheckEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.UIHandlerUtils;

public class PopUpWindowEngine {

    public static final String TAG = PopUpWindowEngine.class.getName();

    private RespPopUpWindowCheckEntity.PopUpWindowCheckEntity mPopUpWindowCheck;
    private boolean isLoad;
    /**
     * Set while the popup request is in flight and cleared as soon as the listener runs, whether
     * or not the call succeeded.
     */
    private boolean mLoading = false;

    public boolean isShow = false;

    private PopUpWindowEngine() {
    }

    public static PopUpWindowEngine getInstance() {
        return PopUpWindowEngineHolder.instance;
    }

    private static class PopUpWindowEngineHolder {
        public static final PopUpWindowEngine instance = new PopUpWindowEngine();
    }

    /**
     * Returns true in every branch, including when there is no token and the current activity is
     * not MainActivity, so nothing is scheduled.
     */
    public boolean isCheck() {

        if (TextUtils.isEmpty(HeaderUtils.getToken())) {
            if (AppContext.getApp().getcurrentActivity() != null && AppContext.getApp().getcurrentActivity() instanceof MainActivity) {
                //未登录，进入首页，获取弹窗
                UIHandlerUtils.get().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        checkPopUpWindowStatus();
                        checkRightCenterExist();
                    }
                }, 3000);
            }
        } else {
            checkRightCenterExist();
            checkPopUpWindowStatus();
        }

        return true;
    }

    public void checkPopUpWindowStatus() {

        // With no current activity, the request is skipped and mLoading is left unchanged.
        if (AppContext.getApp().getcurrentActivity() == null) {
            Logger.e(TAG, "check is popupWindow return");
            return;
        }

        mLoading = true;

        ReqCheckPopUpEntity entity = new ReqCheckPopUpEntity();

        checkRightCenterExist();

        RequestHandler.getHomePopUpWindow(entity, new HttpTaskListener<RespPopUpWindowCheckEntity>(RespPopUpWindowCheckEntity.class) {
            @Override
            public void onResponse(RespPopUpWindowCheckEntity response, ResponseStatus status) {

                mLoading = false;

                if (ResponseStatus.isSucceed(status)) {

                    // Only a COMPLETE code stores and publishes the data; other codes and failed
                    // statuses keep the previous mPopUpWindowCheck.
                    if (response.code == Constants.COMPLETE) {
                        mPopUpWindowCheck = response.data;

                        new PopUpWindowMsg(response.data).publish();

                        checkRightCenterExist();

                    }
                }
            }

        }, PopUpWindowEngine.this);

    }

    public void checkRightCenterExist() {
    }
}
