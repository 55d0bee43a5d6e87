/*
 * Receives payment results from the WeChat SDK, turns each into a PayResultMsg event, and then
 * closes. onCreate takes the IWXAPI from AppConfig and passes it the launching intent. onNewIntent
 * does the same for later intents, relying on the api field that onCreate set. onResp reads the
 * stored "payFrom" preference so each result event says which flow started the payment.
 */
package com.pritefen.live.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.pritefen.live.AppConfig;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PayResultMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;

/**
 * 功能：微信支付实现类
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WechatPay";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        Logger.d(TAG, "onCreate");

        api = AppConfig.getInstant().getWXAPI();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Read before the null check so that even a missing response reports where it came from;
        // the value defaults to an empty string.
        String payFrom = SharedPreferencesUtils.getParam("payFrom", "");
        if (resp == null) {
            Logger.d(TAG, "返回状态resp is null");
            PayResultMsg.fail(payFrom, "");
            finish();
            return;
        }
        Logger.d(TAG, "返回状态" + resp.errCode);
        // For type 5, any code other than -2 is published unchanged, so listeners see success or
        // other errors. For any other type, every code except -2 becomes a generic failure.
        if (resp.getType() == 5) {
            if(resp.errCode==-2){
                PayResultMsg.fail(-2, "您没有支付成功，请重新支付",payFrom);
            }else{
                PayResultMsg payResultMsg = new PayResultMsg(resp.errCode,payFrom);
                payResultMsg.publish();
            }
        } else {
            if(resp.errCode==-2){
                PayResultMsg.fail(-2, "您没有支付成功，请重新支付", payFrom);
            }else{
                PayResultMsg.fail(payFrom, "");
            }

        }
        // Closes on every path once one result event has been sent.
        finish();
    }
}
