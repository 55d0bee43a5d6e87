package com.pritefen.live.jobs;

import com.pritefen.live.AppConfig;
import com.pritefen.live.AppDriver;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import android.content.Intent;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's WeChat for the tests: the app's WeChat API (AppConfig's IWXAPI) answers as an installed
 * WeChat that records each request the app hands it. A payment never completes here: WeChat comes back
 * to the app (through the app's wxapi.WXPayEntryActivity, as WeChat does) with the user's "not paid".
 */
public final class PhoneWeChat {

    /** The requests the app handed to WeChat, in order. */
    public final List<BaseReq> sent = new ArrayList<>();
    private BaseResp answer;

    private PhoneWeChat() {
    }

    /** Puts this WeChat in place of the app's own (after the app has started). */
    public static PhoneWeChat install() throws Exception {
        PhoneWeChat w = new PhoneWeChat();
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            switch (m.getName()) {
                case "isWXAppInstalled":
                case "registerApp":
                case "openWXApp":
                    return true;
                case "getWXAppSupportAPI":
                    return 0x27000D00;
                case "sendReq":
                    w.sent.add((BaseReq) args[0]);
                    return true;
                case "handleIntent":
                    if (w.answer != null) {
                        BaseResp r = w.answer;
                        w.answer = null;
                        ((IWXAPIEventHandler) args[1]).onResp(r);
                    }
                    return true;
                case "sendResp":
                    return false;
                default:
                    return null;
            }
        });
        Field f = AppConfig.class.getDeclaredField("mIWXAPI");
        f.setAccessible(true);
        f.set(null, api);
        return w;
    }

    /** The last payment request handed to WeChat, or null. */
    public PayReq lastPay() {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i) instanceof PayReq) return (PayReq) sent.get(i);
        }
        return null;
    }

    /** WeChat returns to the app with the payment not made (the user left the cashier: errCode -2). */
    public void returnUnpaid(AppDriver phone) throws Exception {
        PayReq req = lastPay();
        PayResp r = new PayResp();
        r.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        if (req != null) {
            r.prepayId = req.prepayId;
            r.extData = req.extData;
        }
        answer = r;
        phone.apply("open:wxapi.WXPayEntryActivity");
    }
}
