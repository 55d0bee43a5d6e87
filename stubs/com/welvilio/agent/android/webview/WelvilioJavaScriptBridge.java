// Stand-in for the welvilio agent's WebView JS bridge (object "welvilioJsBridge"): the agent SDK
// is not in the tree nor served by any registry. Written from WebViewInstrumentation (getInstance,
// setWebViewName) and from the script it injects, which calls log, errorData, pageData and the
// thresholds fp, fs, dcles, lee. With no agent server here, page and error data are only logged.
package com.welvilio.agent.android.webview;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.welvilio.config.AgentConfig;

public class WelvilioJavaScriptBridge {
    private static final String TAG = "welvilioJsBridge";
    private static final WelvilioJavaScriptBridge INSTANCE = new WelvilioJavaScriptBridge();

    private volatile String webViewName;

    private WelvilioJavaScriptBridge() {
    }

    public static WelvilioJavaScriptBridge getInstance() {
        return INSTANCE;
    }

    public void setWebViewName(String webViewName) {
        this.webViewName = webViewName;
    }

    @JavascriptInterface
    public void log(String msg) {
        Log.d(TAG, webViewName + ": " + msg);
    }

    @JavascriptInterface
    public void pageData(String json) {
        Log.i(TAG, webViewName + " page: " + json);
    }

    @JavascriptInterface
    public void errorData(String json) {
        Log.w(TAG, webViewName + " error: " + json);
    }

    @JavascriptInterface
    public int fp() {
        return AgentConfig.getInstance().getFpThreshold();
    }

    @JavascriptInterface
    public int fs() {
        return AgentConfig.getInstance().getFsThreshold();
    }

    @JavascriptInterface
    public int dcles() {
        return AgentConfig.getInstance().getDclesThreshold();
    }

    @JavascriptInterface
    public int lee() {
        return AgentConfig.getInstance().getLeeThreshold();
    }
}
