/*
 * Loads a page given by a URL extra into a web view built at runtime and lets the user share that
 * page as an image. initData reads the URL, then initWevView, initSetting and loadUrl create,
 * configure and load the web view. A share tap calls saveImage. On first use it draws the whole
 * page into a bitmap, saves it, keeps the path in mShareImagePath and passes it to
 * WechatUtils.shareImage; later taps reuse that file. The complete layout finishes the activity,
 * and onDestroy detaches and destroys the web view.
 */
package com.pritefen.live.ui.chat;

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

/**
 * 直播---聊天页面---商品信息---操作指引
 */

public class ChatMerchandiseShareActivity extends BaseActivity  {
    private String mDescribe;
    private String mImage;
    private String mPrice;
    private String mTitle;
    private String mAvatar;
    private String mUrl;
    /**
     * Path of the image handed to sharing. While it is empty, saveImage renders the page; once
     * set, each later share reuses the file.
     */
    private String mShareImagePath;

    @BindView(R.id.complete_info_layout)
    RelativeLayout     mCommpleteQrcodeLayout;
    @BindView(R.id.content_layout)
    RelativeLayout     mContentLayout;
    @BindView(R.id.qrcode_save_layout)
    TextView           mQrcodeSaveLayout;
    @BindView(R.id.share_chat_layout)
    LinearLayout       mShareChatLayout;
    @BindView(R.id.share_gorup_layout)
    LinearLayout       mShareGorupLayout;
    /**
     * Not bound by ButterKnife. It is created in initWevView, so it stays null when no URL was
     * passed.
     */
    ProgressWebView    mWebView;
    @BindView(R.id.webveiw_lay)
    LinearLayout mWebveiwLay;

    private final int UI_SHOW_LOADING=0;
    private final int UI_SHOW_DATA=1;
    private final int UI_SHOW_ERROR=2;
    private final WebJs mWebJs = new WebJs();
    private boolean isLoadUrl=false;
    /**
     * Built with the no-argument Handler constructor on the thread creating the activity, so
     * messages such as UI_SHOW_ERROR are handled on that thread's looper.
     */
    Handler mUIHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case UI_SHOW_LOADING:
                    break;
                case UI_SHOW_DATA:
                    break;
                case UI_SHOW_ERROR:
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate. The @BindView fields are
        // therefore already assigned if the base onCreate goes on to call initView or initData.
        setContentView(R.layout.activity_chat_share_tips);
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
        // The activity itself listens to all three layouts, and onClick tells them apart by view
        // id.
        mShareChatLayout.setOnClickListener(this);
        mShareGorupLayout.setOnClickListener(this);
        mCommpleteQrcodeLayout.setOnClickListener(this);
        mUrl = getIntent().getStringExtra("key_qrcode_url");
        // With an empty URL nothing loads and mWebView stays null. A later share tap then throws
        // inside saveWebView, the exception is caught, and the activity shows the failure toast
        // and finishes.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        initWevView();




    }

    //生成本地图片
    private void saveImage1() {
        String url = mUrl;
        //保存图片
        String imagePath = AppConfig.getInstant().getShareQrImagePath() + "/" + url.hashCode() + ".jpg";
        // Errors while creating the directory or file are swallowed, and QR creation still runs.
        try {
            boolean createDir = SDCardUtil.createDir(AppConfig.getInstant().getShareQrImagePath());
            boolean createFile = SDCardUtil.createFile(AppConfig.getInstant().getShareQrImagePath(), url.hashCode() + ".jpg");

        } catch (Exception e) {

        }
        getLoadingDialog().show();

        boolean isSave=  QRCodeUtils.createQRImage(url, null , imagePath);
        // mShareImagePath changes only on success. A later saveImage then shares this QR file
        // instead of rendering the page.
        if (isSave) {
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
                // false and true become the isToCircleFriend argument of WechatUtils.shareImage,
                // picking the share target.
                saveImage(false);
                break;
            case R.id.share_gorup_layout:
                saveImage(true);
                break;
            default:
                break;
        }
    }

    private Bitmap saveWebView(){
        // capturePicture records the whole page content, and the bitmap takes that full size at 4
        // bytes per pixel. A 1080 by 3000 picture needs about 13 MB.
        Picture picture = mWebView.capturePicture();
        Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
        picture.draw(new Canvas(bitmap));
        return bitmap;
    }
    //生成本地图片
    private void saveImage(boolean isToCircleFriend) {

        // The render path runs only while no image path is stored. Otherwise the call falls
        // through to shareImage below.
        if(TextUtils.isEmpty(mShareImagePath)) {
            Bitmap bitmap=null;
            getLoadingDialog().show();
            boolean saveOk=true;
            try {
                bitmap = saveWebView();

                if(bitmap!=null){
                    String imageName=mUrl.hashCode() + ".jpg";
                    //保存图片
                    mShareImagePath = AppConfig.getInstant().getShareImagePath() + "/" + imageName;
                    SDCardUtil.saveBitmap(mShareImagePath,bitmap);
                } else {
                    saveOk=false;
                }

            } catch (Exception e) {

                saveOk=false;
                Logger.exception(e);

            } finally{
                // Runs after success or any caught exception. It hides the dialog, then either
                // shares or shows the failure toast and closes the screen.
                getLoadingDialog().hide();
                if (TextUtils.isEmpty(mShareImagePath)||!saveOk) {
                    ToastUtils.showToast("分享失败");
                    finish();
                } else {
                    WechatUtils.shareImage(mShareImagePath, isToCircleFriend);
                }

            }
            return;
        }
        WechatUtils.shareImage(mShareImagePath, isToCircleFriend);
    }

    /**
     * Puts title, image, url, price and avatar extras. Of these, initData reads only
     * key_qrcode_url.
     */
    public static void gotoActivity(Activity from, String mTitle, String mImage, String mUrl, String price, String mAvatar) {
        Intent intent = new Intent(from, ChatMerchandiseShareActivity.class);
        intent.putExtra("key_qrcode_title", mTitle);
        intent.putExtra("key_qrcode_image", mImage);
        intent.putExtra("key_qrcode_url", mUrl);
        intent.putExtra("key_qrcode_price", price);
        intent.putExtra("key_qrcode_avatar", mAvatar);
        from.startActivity(intent);

    }

    public static void gotoActivity(Activity from, String mUrl) {
        Intent intent = new Intent(from, ChatMerchandiseShareActivity.class);
        intent.putExtra("key_qrcode_url", mUrl);
        from.startActivity(intent);
    }
    protected void initWevView(){
        mWebView = new ProgressWebView(this);
        // -1 is MATCH_PARENT for width and height, so the web view fills mWebveiwLay.
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
        mWebveiwLay.addView(mWebView);
        // Must come after the view is created. It configures mWebView and ends by calling loadUrl.
        initSetting();
    }

    private void initSetting() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);

        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");


        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");


        settings.setAllowFileAccess(true);// 设置允许访问文件数据

        // Page scripts reach mWebJs under the global name sellerindex. setWebView gives mWebJs the
        // view it works with.
        mWebView.addJavascriptInterface(mWebJs, "sellerindex");
        mWebJs.setWebView(mWebView);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        Logger.e("webjs", "url");
                        int hostStart = url.indexOf("//");
                        String host = url.substring(hostStart + 2, url.indexOf("#"));
                        if (TextUtils.equals("sellerindex", host)) {
                            mWebJs.sellerindex("");

                        }
                    } catch (Exception e) {
                        Logger.exception(e);
                    }

                }


                return true;
            }


            @Override
            public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
                // Replaces the page body with empty content, then posts UI_SHOW_ERROR to
                // mUIHandler.
                view.loadUrl("javascript:document.body.innerHTML=\"\"");
                mUIHandler.sendEmptyMessage(UI_SHOW_ERROR);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // When isLoadUrl is set, the next finished load clears back history once and
                // resets the flag.
                if (isLoadUrl) {
                    isLoadUrl = false;
                    mWebView.clearHistory();
                }
                super.onPageFinished(view, url);
            }

        });
        loadUrl();
    }



    public void loadUrl() {
        // Sends mUrl with request headers built by HeaderUtils.builder for that URL.
        mWebView.loadUrl(mUrl,HeaderUtils.builder(mUrl,""));
    }
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroy() {

        // mWebView is null when no URL arrived. Otherwise it is removed from its parent, emptied
        // of child views and destroyed before the reference is dropped.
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
