/*
 * Shows one URL, taken from the "key_webview_url" intent extra, in a ProgressWebView built in code
 * and added to the layout container. initView reads the URL and calls initSetting, which
 * configures the web view, installs its clients and loads the page; onNewIntent swaps in a new URL
 * and reloads the same web view. An EventHub subscriber and the page's own title both set the
 * header title, and back navigation walks web history before closing. A WebViewPresenter is
 * created per activity and detached in onDestroy, where the web view is also torn down.
 */
package com.pritefen.live.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.CommonWebViewMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.js.JsToNative;
import com.pritefen.live.protocol.entity.CommonWebViewEntity;
import com.pritefen.live.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.live.utils.GsonUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.YHDXUtils;

public class CommonWebViewActivity extends BaseActivity implements WebViewContract.View {

    private ProgressWebView mWebView;
    private LinearLayout mLinearLayout;
    private WebViewContract.Presenter presenter;
    /**
     * Context handed to the presenter through contextView; it is assigned in onCreate, so it is
     * null before that.
     */
    private Activity mContext;
    /**
     * Starting URL; it also decides whether the JavaScript bridge is added and whether outside
     * links leave the web view.
     */
    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and mContext are set before super.onCreate because initView, a BaseActivity
        // hook, looks up views from this layout.
        setContentView(R.layout.activity_webview);
        mContext = this;
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent return the new extra; the existing web view
        // and its settings are reused, and only the page is reloaded.
        setIntent(intent);
        mUrl = getIntent().getStringExtra("key_webview_url");
        loadUrl();
    }

    @Override
    protected void initView() {
        super.initView();
        mLinearLayout = (LinearLayout) findViewById(R.id.webveiw_lay);
        mWebView = new ProgressWebView(this);
        ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(mParams);
        mLinearLayout.addView(mWebView);
        // mUrl must be read before initSetting, which tests it with isAppUrl and then loads it.
        mUrl = getIntent().getStringExtra("key_webview_url");
        mHeadView.getLeftBtn().setOnClickListener(v -> back());
        initSetting();
        // The presenter's constructor also calls setPresenter, which assigns this same object to
        // the field.
        presenter = new WebViewPresenter(this);

    }
    /**
     * Created and subscribed as soon as the activity is constructed. It parses the message's JSON
     * payload into a CommonWebViewEntity and uses its title; a null message, an empty payload or
     * an empty title falls back to the app name, and the first two also show a network error
     * toast.
     */
    private EventHub.Subscriber<CommonWebViewMsg> commonDataMsg = new EventHub.Subscriber<CommonWebViewMsg>() {
        @Override
        public void onPublish(CommonWebViewMsg msg) {
            if (msg==null||TextUtils.isEmpty(msg.commonData)){
                mHeadView.setTitle(YHDXUtils.getResString(R.string.app_name));
                ToastUtils.showToast(R.string.error_network_pagess);
            }else {
                CommonWebViewEntity mCommonWebViewEntity = GsonUtils.fromJson(CommonWebViewEntity.class,msg.commonData);
                if (!TextUtils.isEmpty(mCommonWebViewEntity.title)) {
                    mHeadView.setTitle(mCommonWebViewEntity.title);
                }else {
                    mHeadView.setTitle(YHDXUtils.getResString(R.string.app_name));
                }
            }
        }
    }.subsribe();
    /**
     * Shared by the header's left button and the hardware back key: it goes back one page in web
     * history while there is one, otherwise it closes the activity.
     */
    private void back() {
        hideKeyboard();
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    private void initSetting() {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE fetches pages from the network rather than the HTTP cache, while app
        // cache, DOM storage and the database stay on, all stored under the app's databases
        // directory.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setAppCacheEnabled(true);
        String basePath = "/data/data/" + AppContext.getApp().getPackageName() + "/databases/";
        mWebSettings.setAppCachePath(basePath);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDatabasePath(basePath);
        mWebSettings.setAllowFileAccess(true);
        // setMixedContentMode exists only from API 21, so older devices keep the platform default.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The "Common" bridge object is exposed to page scripts only when the starting URL passes
        // isAppUrl.
        if (WebViewActivity.isAppUrl(mUrl)) {
            mWebView.addJavascriptInterface(new JsToNative(), "Common");
        }
        // This client and the chrome client below replace the ones ProgressWebView installs for
        // itself, so its progress handling and load-finish observer do not run here.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // a page that has the bridge keeps other sites out of this web view
                if (!WebViewActivity.isAppUrl(mUrl) || WebViewActivity.isAppUrl(url)) {
                    // Returning false lets the web view load the link itself. The test uses the
                    // starting URL, not the current page: if mUrl is an app URL and the link is
                    // not, the link goes to an ACTION_VIEW intent instead.
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Logger.exception(e);
                }
                // Still returns true when no app can open the link, so the web view never loads it
                // and the failure is only logged.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Empty titles and the one fixed literal title are skipped, so the header keeps
                // its previous title.
                if (!TextUtils.isEmpty(title) && !TextUtils.equals(title, "友市")) {
                    mHeadView.setTitle(title);

                }
            }
        });
        loadUrl();
    }

    @Override
    protected void onDestroy() {
        // Unhooks this activity from EventHub before the views go away.
        EventHub.deactivate(this);
        if (mWebView != null) {
            if (mLinearLayout != null) {
                // The web view is removed from its parent before destroy(), and the field is
                // nulled so back() sees no web view afterwards.
                mLinearLayout.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if (presenter != null) {
            // Detaching cancels network requests tagged with this view, so no response reaches a
            // destroyed activity.
            presenter.detach();
        }
        if (mHeadView != null) {
            hideKeyboard();
        }
        super.onDestroy();
    }

    /**
     * Uses the header's window token to close the soft keyboard; it does nothing when the header
     * or the input method service is missing.
     */
    public void hideKeyboard() {
        if (mHeadView == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mHeadView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(mHeadView.getWindowToken(), 0);
    }


    @Override
    public void showLoadingView() {
        if (null != getLoadingDialog()) {
            getLoadingDialog().show();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void hideLoadingView() {
        if (null != getLoadingDialog()) {
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showMessage(String label) {
        ToastUtils.showToast(label);
    }

    /**
     * Requires mWebView to exist, so it runs only after initView. An empty URL shows a toast and
     * closes the activity.
     */
    public void loadUrl() {
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtils.showToast("url为空");
            finish();
            return;
        }
        String host = Uri.parse(mUrl).getHost();
        // Only hosts containing either substring get the extra headers; for example host
        // "m.pritefen.com" does, while a URL with no host, such as "about:blank", gets a plain
        // load.
        if (host != null && (host.contains("pritefen") || host.contains("yhdx"))) {
            mWebView.loadUrl(mUrl, HeaderUtils.builder(mUrl, ""));

        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Entry point for opening a URL in this activity from any context.
     */
    public static void gotoActivity(Context mContext, String mUrl) {
        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
        intent.putExtra("key_webview_url", mUrl);
        if (!(mContext instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    @Override
    public void setPresenter(WebViewContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void completeReceiverCoupon(RespReceiverCouponEntity entity) {

    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        return mContext;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                back();
                // Consumes the back key so that back() alone decides between web history and
                // finishing.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void alertMessage(String title, String content, String confirm, String cancel) {

    }
}
