/*
 * Runs JavaScript in an off-screen WebView and passes each non-empty result to the subclass's
 * onResult. The WebView is built or replaced on the UI thread, and initSetting registers this
 * object with the page as "AndroidBridge". Load errors can schedule delayed retries. A result
 * arrives either through the evaluateJavascript callback or through the page calling jsCall.
 */
package com.pritefen.live.engine.js;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pritefen.live.AppContext;
import com.pritefen.live.utils.UIHandlerUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 类介绍：js执行器
 */
public abstract class JsExecutor {
    private WebView mBackgroundWebView;
    /**
     * Its growing delay lives on this executor, so rebuilding the WebView does not reset it.
     */
    private RetryHandler mRetryHandler = new RetryHandler();

    public JsExecutor() {
        rebuildWebView(true);
    }

    public void reload(boolean retry) {
        rebuildWebView(retry);
    }

    private void rebuildWebView(final boolean retry) {
        UIHandlerUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (mBackgroundWebView != null) {
                    // The old WebView is destroyed before it is replaced, so only one background
                    // WebView is ever held.
                    mBackgroundWebView.destroy();
                }
                mBackgroundWebView = new WebView(AppContext.getApp());
                initSetting(retry);
            }
        });
    }

    private class RetryHandler {
        private long mDelayed = 2000L;

        public void retry() {
            UIHandlerUtils.get().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delay grows only after a retry has run, so successive retries wait 2 s,
                    // then 4 s, then 6 s, and so on.
                    mDelayed += 2000L;
                    // A retry reapplies the settings to the same WebView and reloads it; no new
                    // WebView is created.
                    initSetting(true);
                    if (mBackgroundWebView != null) {
                        mBackgroundWebView.reload();
                    }
                }
            },mDelayed);
        }
    }
    /**
     * Returns without doing anything if the WebView or its settings are missing. Each call
     * installs a new WebViewClient, which replaces the previous one and its retry flag.
     */
    private void initSetting(final boolean retry){
        if(mBackgroundWebView==null){
            return;
        }
        WebSettings webSettings = mBackgroundWebView.getSettings();
        if(webSettings==null){
            return;
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");
        webSettings.setAllowFileAccess(true);
        // Page script can call AndroidBridge.jsCall(value) to send a result back. Only methods
        // marked @JavascriptInterface are reachable from the page.
        mBackgroundWebView.addJavascriptInterface(JsExecutor.this, "AndroidBridge");
        Map<String, String> map = new HashMap<String, String>();
        String uuid = UUID.randomUUID().toString();
        map.put("random", uuid);
        mBackgroundWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // With retry false, a load error is only passed to the default handler and nothing
                // is rescheduled.
                if(retry){
                    JsExecutor.this.mRetryHandler.retry();
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }
    //调用脚本
    public void execute(final String jsCode) {
        // Nothing runs while the WebView has not been created yet.
        if (mBackgroundWebView != null) {
            UIHandlerUtils.post(new Runnable() {
                @Override
                public void run() {
                    // evaluateJavascript exists only from KitKat onward. If it throws, the code
                    // falls through to loadUrl with the same string. That path has no callback, so
                    // a result arrives only if the script itself calls jsCall.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        try {
                            mBackgroundWebView.evaluateJavascript(jsCode, mValueCallback);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    try {
                        mBackgroundWebView.loadUrl(jsCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    //执行结果

    public abstract void onResult(String result);
    @JavascriptInterface
    public void jsCall(String result) {
        // Results that are empty or the literal "null" are dropped, so onResult never sees them.
        // WebView runs bridge calls on a background thread, not the UI thread.
        if (!TextUtils.isEmpty(result) && !TextUtils.equals("null", result)) {
            this.onResult(result);
        }
    }
    private ValueCallback<String> mValueCallback = new ValueCallback<String>() {
        @Override
        public void onReceiveValue(String result) {
            // evaluateJavascript sends a JSON-encoded value, so a JS string abc arrives as "abc"
            // with its quotes, and undefined arrives as "null". This callback runs on the UI
            // thread.
            if (!TextUtils.isEmpty(result) && !TextUtils.equals("null", result)) {
                JsExecutor.this.onResult(result);
            }
        }
    };
}
