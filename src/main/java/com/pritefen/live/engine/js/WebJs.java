/*
 * Bridges a WebView page and native code in both directions. Page script calls jsCall, and
 * sellerindex pulls a userId and a code out of the string to switch to the profile tab or open a
 * seller's detail screen. Native replies are javascript: strings calling AppBridge.nativeResponse
 * or AppBridge.nativeCall, and all of them go through runUILoadUrl on the UI thread. When
 * evaluateJavascript is used, each script's return value comes back into sellerindex through
 * valueCallback. setWebView must be called first, because every sender does nothing while the web
 * view is null.
 */
package com.pritefen.live.engine.js;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.BottomMainMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.save.SharedPreferencesUtils;
import com.pritefen.live.engine.SeekServiceEngine;
import com.pritefen.live.protocol.entity.resp.RespSellerListsEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.seek.SeekFriendUserInfoActivity;
import com.pritefen.live.utils.UIHandlerUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WebJs {

    /**
     * Falls back to "0" when no id is stored, so every response script carries a non-empty
     * callback id.
     */
    public String getCallbackId() {
        return TextUtils.isEmpty(mCallbackId) ? "0" : mCallbackId;
    }

    private String mCallbackId;
    private WebView mWebView;
    private final String TAG = getClass().getSimpleName();
    /**
     * Set while sellerindex handles a string, so a call that arrives during that handling returns
     * without acting; it is cleared on both the normal path and the exception path.
     */
    private boolean optioning;
    /**
     * Values of the code parameter that sellerindex matches: 1002 switches to the profile tab, and
     * 1001 and 1003 both open the seller's detail screen; any other code does nothing.
     */
    public static final String SEEK_USERINFO = "1001";
    public static final String MY_USERINFO = "1002";
    public static final String USER_CALL = "1003";

    /**
     * Sent as the first argument of AppBridge.nativeCall by reload and backButton; nothing in this
     * class assigns it, so it stays at 0.
     */
    private static int JSNATIVE_INTURN;

    public void setWebView(WebView webView) {
        this.mWebView = webView;
    }

    public static class OnWebJsCallbackMsg extends EventHub.UI.Msg {
        public JsType jsType;
        public WebOperation webOperation;
        public String result;
        public boolean isSuccess;
        public String jsErrorMsg;

        public OnWebJsCallbackMsg(WebOperation webOperation, boolean isSuccess, String result, String jsErrorMsg, JsType jsType) {
            this.webOperation = webOperation;
            this.isSuccess = isSuccess;
            this.result = result;
            this.jsErrorMsg = jsErrorMsg;
            this.jsType = jsType;
        }
    }

    public enum JsType {
        JS_CALL,//js调原生
        JS_RETURN//原生回调js
    }

    /**
     * web操作
     */
    public enum WebOperation {
        ILLEGAL(null),
        SHARE("share"),//分享
        VERIFY("verify"),   //验证
        GOBACK("goBack"), //返回
        URL_ENCRYPT("urlEncrypt"); //URL加密

        /**
         * Lookup over all constants whose key, from getKey, is each constant's method string as
         * the page sends it; ILLEGAL is passed as the second argument and has a null key.
         */
        public static EnumDigest<WebOperation, String> DIGEST = new EnumDigest<WebOperation, String>(values(), ILLEGAL) {
            @Override
            protected String getKey(WebOperation webOperation) {
                return webOperation.method;
            }
        };

        public final String method;

        WebOperation(String method) {
            this.method = method;
        }
    }

    public final List<WebOperation>
            catActions = Arrays.asList(WebOperation.SHARE, WebOperation.VERIFY);

    /**
     * Js调用原生方法
     *
     * @param json
     */
    @JavascriptInterface
    public void jsCall(String json) {
        // Exposed to page script by @JavascriptInterface; empty input and the literal text "null"
        // are dropped here instead of reaching sellerindex's parser.
        if (TextUtils.isEmpty(json) || TextUtils.equals("null", json))
            return;
        sellerindex(json);
    }

    /**
     * 匹配发现列表
     *
     * @param codeUrl
     */
    public void sellerindex(String codeUrl) {
        Logger.i(TAG, hashCode() + "=" + codeUrl);
        try {
            if (optioning)
                return;
            optioning = true;
            // userId is the text between the first '=' and the first '&', and code is everything
            // after "code=", so "userId=42&code=1001" gives "42" and "1001". With no '&' the end
            // index is -1, substring throws, and the catch turns the call into a no-op.
            String userId = codeUrl.substring(codeUrl.indexOf("=") + 1, codeUrl.indexOf("&"));
            String code = codeUrl.substring(codeUrl.indexOf("code=") + "code=".length());
            Logger.i(TAG, "code=" + code + ",userid=" + userId);
            if (TextUtils.equals(MY_USERINFO, code)) {
                new BottomMainMsg(MainActivity.MainMenu.Profile).publish();
            } else if (TextUtils.equals(SEEK_USERINFO, code)) {
                // When the lookup returns null, no screen opens.
                RespSellerListsEntity.SellerEntity sellerEntity = SeekServiceEngine.getInstante().getSellerEntity(userId);
                if (sellerEntity != null)
                    SeekFriendUserInfoActivity.gotoTaskActivity(sellerEntity);
            } else if (TextUtils.equals(USER_CALL, code)) {
                RespSellerListsEntity.SellerEntity sellerEntity = SeekServiceEngine.getInstante().getSellerEntity(userId);
                if (sellerEntity != null)
                    SeekFriendUserInfoActivity.gotoTaskActivity(sellerEntity);
            }

            optioning = false;
        } catch (Exception e) {
            optioning = false;
            e.printStackTrace();
        }
    }

    /**
     * 打开新页面
     *
     * @param jsonStr
     * @back 是否返回到首页 1返回首页 0不返回
     */
    private void goTo(String jsonStr) {
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            jsonObj.optString("page");
            // A back value of "1" sets backHome to true and "0" sets it to false; any other value,
            // including a missing key (for which optString returns ""), leaves the extra unset.
            String back = jsonObj.optString("back");
            Intent goIntent = new Intent();
            goIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (TextUtils.equals(back, "1"))//是否返回首页
                goIntent.putExtra("backHome", true);
            else if (TextUtils.equals(back, "0"))
                goIntent.putExtra("backHome", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 转义特殊字符
     *
     * @param text
     * @return
     */
    private String escapeString(String text) {
        // Each pattern is a regex and each replacement treats backslash as an escape, which is why
        // the backslashes are doubled. Backslashes are rewritten first so that the ones added by
        // later steps are not doubled again. The chain then escapes slashes, both kinds of quote,
        // line feeds and carriage returns, so the text can sit inside the quotes nested in a
        // nativeResponse payload.
        return text.replaceAll("\\\\", "\\\\\\\\\\\\\\\\").replaceAll("\\/", "\\\\/")
                .replaceAll("\\'", "\\\\\\\\x27").replaceAll("\\\"", "\\\\\\\\x22")
                .replaceAll("\\\n", "\\\\\\\\n").replaceAll("\\\r", "\\\\\\\\r");
    }

    /**
     * Returns JSON with the keys equipmentNo, lat and lon, read from preferences; a missing
     * preference becomes "", and key order follows the HashMap.
     */
    private String getEnv() {
        Map<String, String> map = new HashMap<>();
        final String equipmentNo = SharedPreferencesUtils.getParam("deviceUUID", "").toString();
        map.put("equipmentNo", equipmentNo);
        final String Latitude = SharedPreferencesUtils.getParam("Latitude", "").toString();
        map.put("lat", Latitude);
        final String Longitude = SharedPreferencesUtils.getParam("Longitude", "").toString();
        map.put("lon", Longitude);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        return json;
    }

    /**
     * Receives each evaluateJavascript result and sends it back through sellerindex; "null", which
     * is what a script with no return value reports, is ignored, as are empty results.
     */
    ValueCallback<String> valueCallback = new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String value) {
            if (TextUtils.isEmpty(value) || TextUtils.equals("null", value))
                return;
            sellerindex(value);
        }
    };

    /**
     * Builds, for example, javascript:AppBridge.nativeCall('0','refresh'); to ask the page to
     * refresh.
     */
    public void reload() {
        if (mWebView != null)
            runUILoadUrl(new StringBuffer("javascript:AppBridge.nativeCall('").append(JSNATIVE_INTURN).append("','")
                    .append("refresh").append("');").toString());
    }

    public void runUILoadUrl(final String jsCode) {
        // WebView methods must run on the UI thread, and callers such as jsCall run elsewhere.
        UIHandlerUtils.post(new Runnable() {
            @Override
            public void run() {
                // Checked again here because setWebView(null) can run between posting and running.
                if (mWebView == null) {
                    return;
                }
                // evaluateJavascript exists from KitKat on, and if it throws, control falls
                // through to loadUrl. The leading javascript: is a URL scheme for loadUrl and
                // parses as a statement label for evaluateJavascript, so the same string works on
                // both paths.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    try {
                        mWebView.evaluateJavascript(jsCode, valueCallback);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    mWebView.loadUrl(jsCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * JS返回调用分享结果
     */
    public void jsShareResponse(String platformName, boolean isSuccess) {
        if (mWebView == null) {
            return;
        }
        final String script;
        // Maps the three known platform names to page identifiers; any other name, including null,
        // takes the final branch. With no stored id and isSuccess true, the call reads
        // nativeResponse('0',"{success:true,platformName:...}").
        if (TextUtils.equals(platformName, "WEIXIN")) {
            script = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + isSuccess + ",platformName:'wxsession'}\");";
        } else if (TextUtils.equals(platformName, "WEIXIN_CIRCLE")) {
            script = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + isSuccess + ",platformName:'wxtimeline'}\");";
        } else if (TextUtils.equals(platformName, "QZONE")) {
            script = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + isSuccess + ",platformName:'qzone'}\");";
        } else {//微博
            script = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + isSuccess + ",platformName:'sina'}\");";
        }
        runUILoadUrl(script);
    }

    /**
     * 选择地址    自提到店列表
     *
     * @param isSuccess
     */
    public void jsSelectAdr(String addrId, String pickUpDealerId, boolean isSuccess) {
        if (mWebView == null) {
            return;
        }
        // Empty or null ids become "-1" and are inserted unquoted. For example, addrId null,
        // pickUpDealerId "7" and isSuccess true give {success:true,pickup_dealer_id:7,addrid:-1}.
        addrId = TextUtils.isEmpty(addrId) ? "-1" : addrId;
        pickUpDealerId = TextUtils.isEmpty(pickUpDealerId) ? "-1" : pickUpDealerId;
        final String script = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + isSuccess + ",pickup_dealer_id:" + pickUpDealerId + ",addrid:" + addrId + "}\");";
        runUILoadUrl(script);
    }

    /**
     * 通知页面原生调用事件
     */
    public void backButton(String args) {
        if (mWebView == null) {
            return;
        }
        // args goes between single quotes as given, so "back" yields
        // javascript:AppBridge.nativeCall('0','back');.
        final String script = new StringBuffer("javascript:AppBridge.nativeCall('").append(JSNATIVE_INTURN).append("','")
                .append(args).append("');").toString();
        runUILoadUrl(script);
    }

    public void scanQRCodeResponse(boolean isSuccess, String result) {
        if (mWebView == null) {
            return;
        }
        // String.valueOf turns a null result into the text "null", so escapeString always receives
        // a string.
        final String script = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + isSuccess + ",result:'" + escapeString(String.valueOf(result)) + "'}\");";
        runUILoadUrl(script);
    }

    public void copyResponse(boolean isSuccess) {
        if (mWebView == null) {
            return;
        }
        final String script = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + isSuccess + "}\");";
        runUILoadUrl(script);
    }

    public void jsResponse(boolean isSuccess, String payType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("payType", payType);
        final String script0 = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{success:" + false + ",payType:'1'}\");";
        Logger.i(TAG, script0);
        StringBuilder paramsData = new StringBuilder();
        final String script;
        paramsData.append("success:");
        paramsData.append(isSuccess);
        // Each map entry adds ,key:'value' after the success flag. With only payType present,
        // (true, "2") gives {success:true,payType:'2'}, and a null payType appears as 'null'.
        for (String key : params.keySet()) {
            paramsData.append(",");
            paramsData.append(key);
            paramsData.append(":'");
            paramsData.append(params.get(key));
            paramsData.append("'");
        }
        script = "javascript:AppBridge.nativeResponse('" + getCallbackId() + "',\"{" + paramsData.toString() + "}\");";
        Logger.i(TAG, script);
        runUILoadUrl(script);
    }
}
