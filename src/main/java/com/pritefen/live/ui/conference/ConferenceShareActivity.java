/*
 * Turns a web page, whose URL comes in the "key_qrcode_url" extra, into a shareable image and
 * hands it to WechatUtils. initData wires the click listeners, then builds a ProgressWebView with
 * JavaScript and storage enabled and loads the URL with headers from HeaderUtils. When a share
 * layout is tapped, saveImage captures the rendered page into a bitmap and writes it as a JPEG
 * named after the URL's hash code. It shares that file, or shows a failure toast and finishes. The
 * isLoadError flag, set by the WebViewClient on a load error, blocks any share. The cached
 * mShareImagePath lets later taps reuse the saved file.
 */
package com.pritefen.live.ui.conference;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritefen.live.AppConfig;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.js.WebJs;
import com.pritefen.live.ui.web.ProgressWebView;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.QRCodeUtils;
import com.pritefen.live.utils.SDCardUtil;
import com.pritefen.live.utils.WechatUtils;

public class ConferenceShareActivity extends BaseActivity{

    /**
     * Page URL; it is both the WebView target and the seed for saved file names.
     */
    private String mUrl;
    private String mTitle;
    private String mDescribe;
    private String mImage;
    private String mPrice;
    private String mAvatar;

    @BindView(R.id.complete_info_layout)
    RelativeLayout mCommpleteQrcodeLayout;
    @BindView(R.id.content_layout)
    RelativeLayout mContentLayout;
    @BindView(R.id.qrcode_save_layout)
    TextView mQrcodeSaveLayout;
    @BindView(R.id.share_chat_layout)
    LinearLayout mShareChatLayout;
    @BindView(R.id.share_gorup_layout)
    LinearLayout mShareGorupLayout;
    @BindView(R.id.webveiw_lay)
    LinearLayout mWebveiwLay;
    /**
     * Path of the image already written for this URL; once set, saveImage shares it directly
     * without capturing again.
     */
    private String mShareImagePath;
    ProgressWebView mWebView;

    private final int UI_SHOW_LOADING = 0;
    private final int UI_SHOW_DATA = 1;
    private final int UI_SHOW_ERROR = 2;
    /**
     * Exposed to page JavaScript under the name "sellerindex" and also called from
     * shouldOverrideUrlLoading.
     */
    private final WebJs mWebJs = new WebJs();
    private boolean isLoadUrl = false;
    /**
     * Set by onReceivedError and never reset, so after any load error every share attempt fails
     * with a toast.
     */
    private boolean isLoadError = false;
    Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UI_SHOW_LOADING:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_conference_share_tips);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected void initData() {
        super.initData();
        // The base class must implement View.OnClickListener for this to compile; clicks reach the
        // onClick override below.
        mShareChatLayout.setOnClickListener(this);
        mShareGorupLayout.setOnClickListener(this);
        mCommpleteQrcodeLayout.setOnClickListener(this);

        mUrl = getIntent().getStringExtra("key_qrcode_url");
        // With no URL the activity closes before the WebView is built, so mWebView stays null;
        // onDestroy guards against that.
        if (TextUtils.isEmpty(mUrl)) {
            finish();
            return;
        }
        initWevView();
    }

    private void saveImage1() {
        // The file name is the URL's hash code, which can be negative; for "abc" it is 96354.jpg,
        // and the same URL always maps to the same file.
        String imagePath = AppConfig.getInstant().getShareQrImagePath() + "/" + mUrl.hashCode() + ".jpg";
        try {
            SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(),
                    String.valueOf(mUrl.hashCode() + ".jpg"));
        } catch (Exception e) {
        }
        getLoadingDialog().show();
        // mShareImagePath is set only when the QR image is written, so a failed write leaves the
        // cached path empty.
        if (QRCodeUtils.createQRImage(mUrl, null, imagePath)) {
            mShareImagePath = imagePath;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.complete_info_layout:
                finish();
                break;
            case R.id.share_chat_layout:
                saveImage(false);
                break;
            case R.id.share_gorup_layout:
                saveImage(true);
                break;
        }
    }

    /**
     * capturePicture records the whole page content, not only the visible part. If the picture has
     * zero width or height, Bitmap.createBitmap throws IllegalArgumentException, which saveImage's
     * catch turns into a failure.
     */
    private Bitmap  saveWebView() {
        Picture picture = mWebView.capturePicture();
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        picture.draw(canvas);
        return bitmap;
    }

    /**
     * isGroup is passed through unchanged to WechatUtils.shareImage; the chat layout passes false
     * and the group layout passes true.
     */
    private void saveImage(boolean isGroup) {
        if (isLoadError) {
            ToastUtils.showToast("分享失败");
            return;
        }
        if (!TextUtils.isEmpty(mShareImagePath)) {
            WechatUtils.shareImage(mShareImagePath, isGroup);
        } else {
            Bitmap saveImageBitmap = null;
            getLoadingDialog().show();
            boolean isWriteOk = true;
            try {
                saveImageBitmap = saveWebView();
                if (saveImageBitmap != null) {
                    String fileName = mUrl.hashCode() + ".jpg";
                    // The path is assigned before saveBitmap runs. A throw there still ends in the
                    // failure branch, because isWriteOk becomes false.
                    mShareImagePath = AppConfig.getInstant().getShareImagePath() + "/" + fileName;
                    SDCardUtil.saveBitmap(mShareImagePath, saveImageBitmap);
                } else {
                    isWriteOk = false;
                }
            } catch (Exception e) {
                Logger.exception(e);
                isWriteOk = false;
            } finally {
                // The loading dialog is hidden on every path, including exceptions, before the
                // share or the failure toast and finish.
                getLoadingDialog().hide();
                if (!TextUtils.isEmpty(mShareImagePath) && isWriteOk) {
                    WechatUtils.shareImage(mShareImagePath, isGroup);
                } else {
                    ToastUtils.showToast("分享失败");
                    finish();
                }
            }
        }
    }

    /**
     * Of these extras, initData reads only key_qrcode_url.
     */
    public static void gotoActivity(Activity activity, String title, String image, String url, String price, String avatar) {
        Intent intent = new Intent(activity, ConferenceShareActivity.class);
        intent.putExtra("key_qrcode_title", title);
        intent.putExtra("key_qrcode_image", image);
        intent.putExtra("key_qrcode_url", url);
        intent.putExtra("key_qrcode_price", price);
        intent.putExtra("key_qrcode_avatar", avatar);
        activity.startActivity(intent);
    }

    public static void gotoActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, ConferenceShareActivity.class);
        intent.putExtra("key_qrcode_url", url);
        activity.startActivity(intent);
    }

    protected void initWevView() {
        mWebView = new ProgressWebView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        // The WebView is created in code and added to the bound container, so it exists only after
        // initData passes the URL check.
        mWebveiwLay.addView(mWebView);
        initSetting();
    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initSetting() {
        WebSettings setting = mWebView.getSettings();
        //设置webview属性，能够执行Javascript脚本
        setting.setJavaScriptEnabled(true);
        //设置webview支持多窗体
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setSupportMultipleWindows(true);
        //设置缓存
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setAppCacheEnabled(true);
        setting.setAppCachePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setDatabasePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");
        setting.setAllowFileAccess(true); // 允许访问本地文件
        // Page scripts can call mWebJs as window.sellerindex; setWebView gives it the view to call
        // back into.
        mWebView.addJavascriptInterface(mWebJs, "sellerindex");
        mWebJs.setWebView(mWebView);

        //设置utf-8解码格式
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.setBackgroundColor(0); // 设置背景色
        mWebView.setVisibility(View.VISIBLE);
        //为WebView重写WebViewClient
        mWebView.setWebViewClient(new WebViewClient() {
            //页面开始加载的时候回调
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Logger.e("webjs", "url");

                        int jsindex = url.indexOf("#");
                        int firstIndex = url.indexOf("//");
                        if (TextUtils.equals("sellerindex", url.substring(firstIndex + 2, jsindex))) {
                            mWebJs.sellerindex("");
                        }
                    } catch (Exception e) {
                        Logger.exception(e);
                    }
                }
                // Returning true for every URL tells the WebView the app handled it, so tapped
                // links never navigate inside this view.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                isLoadError = true;
                // Blanks the page so the error page is not what a later capture would draw.
                view.loadUrl("javascript:document.body.innerHTML=\"\"");
                mUIHandler.sendEmptyMessage(UI_SHOW_ERROR);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // When isLoadUrl is set, history is cleared once after the next page finishes, and
                // the flag is reset.
                if (isLoadUrl) {
                    isLoadUrl = false;
                    mWebView.clearHistory();
                }
                super.onPageFinished(view, url);
            }
        });
        // Loading starts only after the client is installed, so its callbacks cover the first
        // load.
        loadUrl();
    }

    public void loadUrl() {
        mWebView.loadUrl(mUrl, HeaderUtils.builder(mUrl, ""));
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 销毁WebView(destroy must call  in mainUI thread)
     */
    @SuppressLint("NewApi")
    @Override
    public void onDestroy() {
        // The view is detached from its parent and its children removed before destroy, then the
        // field is nulled so nothing touches the destroyed view.
        if (mWebView != null) {
            if (mWebveiwLay != null) {
                mWebveiwLay.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        EventHub.deactivate(this);
        super.onDestroy();
    }
}
