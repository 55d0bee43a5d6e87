/*
 * Shows a web page inside a progress-style web view that is added to a container layout, under a
 * header titled for video publishing. A publish button opens ProductChooseActivity. onCreate sets
 * the content, binds views, runs the base setup, then builds the web view. initWebView creates and
 * configures the web view once, then loads the URL from the "key_webview_url" intent extra with
 * headers built by HeaderUtils. initSetting enables JavaScript and zoom, allows mixed content on
 * newer platforms and picks a default zoom from the screen density.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.ui.live.ProductChooseActivity;
import com.pritefen.live.ui.web.ProgressWebView;
import com.pritefen.live.utils.HeaderUtils;

public class UGCCourseActivity extends BaseActivity {
    @BindView(R.id.view_detial_webview)
    LinearLayout viewDetialWebview;
    @BindView(R.id.tv_publish_rl)
    RelativeLayout tv_publish_rl;

    /**
     * Created lazily by initWebView and reused on later calls.
     */
    private ProgressWebView mWebView;
    /**
     * Taken from the launching intent on every initWebView call.
     */
    private String mUrl;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate. mHeadView is used only after
        // super.onCreate returns.
        setContentView(R.layout.layout_ugccourse);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mHeadView.setTitle("视频发布");
        initWebView(viewDetialWebview);
        tv_publish_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the product chooser without passing any extras.
                startActivity(new Intent(UGCCourseActivity.this, ProductChooseActivity.class));
            }
        });
    }

    private void initWebView(LinearLayout viewDetialWebview) {
        // The guard means repeated calls keep the same web view and only reload the URL.
        if (mWebView == null) {
            mContext = this;
            mWebView = new ProgressWebView(mContext);
            // Fills the container's width and sizes its height to the content.
            mWebView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mWebView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            viewDetialWebview.addView(mWebView);
            initSetting(mWebView);
        }
        // If the extra is absent, mUrl is null and is passed on unchanged.
        mUrl=this.getIntent().getStringExtra("key_webview_url");
        mWebView.loadUrl(mUrl,HeaderUtils.builder(mUrl,""));
    }
    private void initSetting(ProgressWebView wv) {
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        // Metrics come from the activity that AppContext reports as current, not from this, so
        // that call must return a live activity.
        Activity currentActivity = AppContext.getApp().getcurrentActivity();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int densityDpi = outMetrics.densityDpi;
        // 240, 320 and 213 dpi map to FAR, 120 maps to CLOSE, and 160 and every other value map to
        // MEDIUM. For example, a 480 dpi screen falls through to the final else and gets MEDIUM.
        if (densityDpi == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (densityDpi == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (densityDpi == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (densityDpi == 213) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // With a WebViewClient installed, clicked links load inside this web view. The error
        // callbacks here do not call the defaults.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            }
        });
        wv.setWebChromeClient(new WebChromeClient());
    }


}
