/*
 * Receives callbacks from the WeChat open SDK, mainly login results, and closes itself once a
 * callback is handled. onCreate and onNewIntent pass the incoming intent to the app's shared
 * WXAPI, which calls back onReq or onResp on this activity. onResp stores the response and any
 * auth code in static fields. It then publishes a WechatMsg carrying that code for every error
 * code, so listeners receive a null code whenever the response was not a login result.
 */
package com.pritefen.live.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.WechatMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;

/**
 * 用于wechat登录回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String TAG = WXEntryActivity.class.getSimpleName();
    /**
     * Static so other code can read the last response and code after this activity has finished;
     * each non-null response overwrites both.
     */
    public static BaseResp resp = null;
    public static String code = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // A false result means the SDK did not handle this intent, so the activity closes at once
        // instead of staying open on its layout.
        boolean ret = AppContext.getApp().getConfig().getWXAPI().handleIntent(getIntent(), this);
        if (!ret) {
            Logger.d(TAG, "onCreate: " + ret);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest callback when an
        // existing instance is reused.
        setIntent(intent);
        AppContext.getApp().getConfig().getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.d(TAG, "onReq: ");
        // Incoming requests are not processed; the activity only closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp != null) {
            try { //获取code
                resp = baseResp;
                // This cast only succeeds for login responses. Other responses throw here, and
                // code is cleared.
                code = ((SendAuth.Resp) resp).code;
                Logger.d(TAG, "获取授权码成功 onResp: code" + code);
            } catch (Exception e) {
                code = null;
            }
        }
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Logger.d(TAG, "onResp: 成功");
                Logger.d(TAG, "分享成功 onResp: code" + code);
                // Every branch publishes a WechatMsg with the current code, so listeners must
                // check it themselves. For example, a successful non-login response leaves code
                // null after the failed cast.
                new WechatMsg(code).publish();
                if (!TextUtils.isEmpty(code)) {} else {}
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Logger.d(TAG, "onResp: 发送请求被拒绝");
                new WechatMsg(code).publish();
                ToastUtils.showToast("发送请求被拒绝");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Logger.d(TAG, "onResp: 用户取消");
                Logger.d(TAG, "分享失败 onResp: code" + code);
                new WechatMsg(code).publish();
                ToastUtils.showToast("用户取消");
                Logger.d(TAG, "分享取消 onResp: code" + code);
                finish();
                break;
            default:
                Logger.d(TAG, "onResp: errCode " + baseResp.errCode);
                new WechatMsg(code).publish();
                finish();
                break;
        }
    }
}
