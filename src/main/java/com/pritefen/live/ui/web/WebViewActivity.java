/*
 * Shows a web page inside this screen's layout, loading the URL and title passed as intent extras,
 * and loads again when a new intent arrives. Every navigation the page starts goes through
 * judgeUrl, which either handles custom-scheme action links natively (dialogs, events, sharing,
 * order and withdraw screens, coupon requests) or loads the URL in place or hands it to another
 * app. Event-hub subscribers fill state that other code reads: share data for invite links, a
 * storage-permission result that resumes an APK update, and a money total for the video publish
 * bar. The coupon flow goes through a WebViewPresenter that calls back into the view methods
 * below.
 */
package com.pritefen.live.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseActivity;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.EditslogonMsg;
import com.pritefen.live.common.event.msg.GetUploadVideoDataMsg;
import com.pritefen.live.common.event.msg.InviteSelectorMsg;
import com.pritefen.live.common.event.msg.InviteWeChatDataMsg;
import com.pritefen.live.common.event.msg.RequestPermissionsMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.DataStatisticsEngine;
import com.pritefen.live.engine.InviteWeChatEngine;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.js.WebJs;
import com.pritefen.live.enviroment.Constants;
import com.pritefen.live.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.live.ProductChooseActivity;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.order.OrderDetailsActivity;
import com.pritefen.live.ui.order.OrderReceiptActivity;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.ui.rights.InviteSelectorActivity;
import com.pritefen.live.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.live.upgrade.UpgradeApk;
import com.pritefen.live.upgrade.UpgradeDialog;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.UploadVideoUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.SubscriptionDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BaseActivity implements WebViewContract.View {
    private static final String TAG = WebViewActivity.class.getSimpleName();
    /**
     * Created in initView from the application context and set to null in onDestroy, so later
     * callers such as backs must check it.
     */
    private ProgressWebView mWebView;
    /**
     * One bridge instance is both exposed to page script and called directly by judgeUrl for the
     * sellerindex action.
     */
    private final WebJs mWebJs = new WebJs();

    /**
     * The title doubles as a mode switch: particular titles keep the header in sync with the page
     * title, show the publish bar, or turn on image tapping.
     */
    public String mTitle;
    public String mUrl;
    private LinearLayout mWebveiwLay;
    private TextView tvPublish;
    private TextView tvMoney;
    private RelativeLayout rlPublish;
    /**
     * Created on the first matching APK download; its url is read later by startVersionUpdate,
     * possibly from the permission subscriber.
     */
    private UpgradeApk upgradeApk;
    private Activity act;
    private String columnType;
    private WebViewContract.Presenter presenter;
    private String figureid;
    /**
     * Filled asynchronously after initView asks for share data for a valid user; the invite-link
     * branches of judgeUrl read it.
     */
    private RespinvteShareJsAppEntity.Data shareData;
    /**
     * Reused for every tapped image and refilled with exactly one URL each time.
     */
    private List<String> mImgUrlList = new ArrayList<>();

    private EventHub.Subscriber<RequestPermissionsMsg> requestPermissionsMsgSubscriber = new EventHub.Subscriber<RequestPermissionsMsg>() {
        @Override
        public void onPublish(RequestPermissionsMsg msg) {
            try{
                // Resumes the update only when the external_storage permission was granted; any
                // exception, such as a null permission name, is logged rather than thrown.
                if(msg.request && msg.permission.equals("external_storage")){
                    startVersionUpdate();
                }
            }catch (Exception e){
                Logger.exception(e);
            }
        }
    }.subsribe();

    private EventHub.Subscriber<InviteWeChatDataMsg>  weChatDataMsg = new EventHub.Subscriber<InviteWeChatDataMsg>() {
        @Override
        public void onPublish(InviteWeChatDataMsg msg) {
            try {
                // Keeps the latest share data so a later invite-link tap can use it.
                shareData = msg.shareData;
            }catch (Exception e){
                Logger.exception(e);
            }
        }
    }.subsribe();

    private EventHub.Subscriber<GetUploadVideoDataMsg> uploadVideoDataMsg = new EventHub.Subscriber<GetUploadVideoDataMsg>() {
        @Override
        public void onPublish(GetUploadVideoDataMsg msg) {
            // The reply to the upload-data request made in initView; an empty total leaves the
            // money text unchanged.
            if(!TextUtils.isEmpty(msg.sumMoney)){
                tvMoney.setText(YHDXUtils.getFormatResString(R.string.upload_video_sum_money,msg.sumMoney));
            }
        }
    }.subsribe();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        // Kept so contextView can give the presenter this activity as its context.
        act = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes onResume read the new title rather than the one from
        // the first launch.
        setIntent(intent);
        mTitle = getIntent().getStringExtra("key_webview_title");
        mUrl = getIntent().getStringExtra("key_webview_url");
        // columnType is only overwritten when the new intent carries it; figureid is not read
        // again here.
        if(getIntent().hasExtra("columnType")){
            columnType = getIntent().getStringExtra("columnType");
        }
        // Loads the new URL into the same WebView, so its history still holds the earlier pages.
        loadUrl();
    }

    @Override
    protected void initView() {
        super.initView();
        mWebveiwLay = (LinearLayout) findViewById(R.id.webveiw_lay);
        // The WebView is built in code from the application context and added to the container so
        // it fills it.
        mWebView = new ProgressWebView(AppContext.getApp());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebveiwLay.addView(mWebView);
        mTitle = getIntent().getStringExtra("key_webview_title");
        mUrl = getIntent().getStringExtra("key_webview_url");

        tvPublish = (TextView) findViewById(R.id.tv_publish);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        rlPublish = (RelativeLayout)findViewById(R.id.tv_publish_rl);
        if(getIntent().hasExtra("columnType")){
            columnType = getIntent().getStringExtra("columnType");
        }
        if(getIntent().hasExtra("figureid")){
            figureid = getIntent().getStringExtra("figureid");
        }
        // For these two titles the header is left for the page's own title, set later by the web
        // clients.
        if (!"from平台公告".equals(mTitle) && !"会员管理".equals(mTitle)) {
            mHeadView.setTitle(mTitle);
        }
        // For the video publish title, upload data is requested (answered through
        // GetUploadVideoDataMsg), the publish bar is shown, and tapping it opens the product
        // chooser.
        if("视频发布".equals(mTitle)){
            UploadVideoUtils.getUploadVideoData();
            rlPublish.setVisibility(View.VISIBLE);
            tvPublish.setOnClickListener((view) -> {
                   startActivity(new Intent(this, ProductChooseActivity.class));
            });
        }else{
            rlPublish.setVisibility(View.GONE);
        }

        TextUtils.equals(mTitle, YHDXUtils.getResString(R.string.mypage_help));
        // The header back button follows the same history-first rule as the hardware back key.
        mHeadView.getLeftBtn().setOnClickListener((view) -> { backs();});
        Logger.e(TAG, "title=" + mTitle + ",url=" + mUrl);
        // initSetting finishes by loading the URL, so the presenter exists only after the first
        // load has started; getCouponReq checks for it.
        initSetting();
        presenter = new WebViewPresenter(this);
        // Share data arrives later through the weChatDataMsg subscriber.
        if(LoginEngine.isValidUser())
            InviteWeChatEngine.getInstance().getWeChatShareData(1);
    }

    /**
     * Steps back through page history first and closes the screen only when there is none left,
     * hiding the keyboard either way.
     */
    private void backs() {
        hideKeyboard();
        if(mWebView != null && mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            finish();
        }
    }

    /**
     * Sets up the WebView settings, bridges, clients and download handling, then starts the first
     * load.
     */
    private void initSetting(){
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages are always fetched from the network while DOM storage, the database and the app
        // cache stay on, stored under the app's own data directory.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath("/data/data/" + AppContext.getApp().getPackageName() +"/databases/");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath("/data/data/" + AppContext.getApp().getPackageName() +"/databases/");
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // This plain chrome client is replaced by the title-tracking one set further down.
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets pages load some non-HTTPS content on Lollipop and later.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= 17) {
            // Media may start without a user gesture on API 17 and later.
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        // The two script bridges are registered only when the starting URL is on the app's own
        // hosts; the image listener is what addImageClickListener's script calls.
        if (isAppUrl(mUrl)) {
            mWebView.addJavascriptInterface(mWebJs,"AndroidBridge");
            mWebJs.setWebView(mWebView);

            mWebView.addJavascriptInterface(new JavascriptInterface(this), "imageListener");
        }


        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating by itself; judgeUrl decides,
                // calling view.loadUrl for pages that should open here.
                judgeUrl(view, url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On versions below Lollipop the link is ignored here, though true is still
                // returned.
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
                    String url = request.getUrl().toString();
                    judgeUrl(view, url);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the page body is emptied through a javascript URL so the error
                // page is not left on screen.
                view.loadUrl("javascript:document.body.innerHTML=\"\"");
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // For this title the header follows the page title, unless the WebView reports the
                // URL itself as the title, meaning the page set none.
                if ("from平台公告".equals(mTitle)) {
                    String title = webView.getTitle();
                    if (!url.equals(title)) {
                        mHeadView.setTitle(StringUtils.getString(title));
                    }
                }
                // For this title, tap handlers are attached to the page's images after every page
                // finishes loading.
                if ("证照信息".equals(mTitle)) {
                    try {
                        addImageClickListener();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Any non-empty title except one fixed placeholder string replaces the header
                // text.
                if (!TextUtils.isEmpty(title) && !TextUtils.equals(title, "友市")) {
                    mHeadView.setTitle(title);
                }
                // For the two special titles the header is set again, passed through
                // StringUtils.getString.
                if (("会员管理".equals(mTitle) || "from平台公告".equals(mTitle)) && !TextUtils.isEmpty(title) && !TextUtils.equals("友市", title)) {
                    mHeadView.setTitle(StringUtils.getString(title));
                }
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Logger.e(TAG,"url::"+url);
                // Only downloads whose URL ends in the expected APK file name and lies on the
                // app's hosts start an update; others are ignored.
                if(url.endsWith("yhdx.apk") && isAppUrl(url)){
                    if(upgradeApk == null){
                        upgradeApk = new UpgradeApk();
                    }
                    upgradeApk.url = url;
                    // Without storage access only a toast is shown; a granted external_storage
                    // message published later runs the update through
                    // requestPermissionsMsgSubscriber.
                    if(checkScrdStorage()){
                        startVersionUpdate();
                    }else{
                        ToastUtils.showToast("请打开存储卡读写权限后再更新");
                    }
                }
            }
        });
        loadUrl();
    }

    /**
     * Runs script that gives an onclick to every img present at that moment, sending its src to
     * imageListener.openImage; images added to the page afterwards get no handler.
     */
    @android.webkit.JavascriptInterface
    public void addImageClickListener() {//这里为js函数实现图片跳转和在图片的默认监听事件上新增额外的处理
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "    objs[i].onclick=function()  " +
                "    {" +
                "          window.imageListener.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    private void startVersionUpdate() {
        // Passes the upgradeApk built by the download listener to the update service.
        UpgradeDialog upgradeDailog = new UpgradeDialog(this,false,false);
        upgradeDailog.startUpdateService(upgradeApk);
    }


    /**
     * Routes one navigation URL. The loading dialog is shown first and most branches hide it
     * again; the coupon branches leave it up for the presenter's request, and any exception, such
     * as a substring index out of range when a marker is missing, hides it and is logged.
     */
    private void judgeUrl(WebView view, String url) {
        if(!TextUtils.isEmpty(url)){
            try {
                getLoadingDialog().show();
                Logger.e("webjs", "url");
                // Custom-scheme action links are handled natively; all other URLs go to the else
                // branch below.
                if(url.indexOf("yhdx://")!=-1){
                    int beginIndex = url.indexOf("//");
                    int endIndex = url.indexOf("#");
                    String actionName = "";
                    if(endIndex!=-1){
                        actionName = url.substring(beginIndex+2,endIndex);
                    }
                    if(TextUtils.equals("sellerindex",actionName)){
                        mWebJs.sellerindex(url);
                    }else if (!TextUtils.isEmpty(url)&&url.indexOf("tel")!=-1){
                        try{
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri dataUri = Uri.parse(url);
                            intent.setData(dataUri);
                            startActivity(intent);
                        }catch (Exception e){
                            Logger.exception(e);
                        }
                    }else if(url.indexOf("subscribeaction")!=-1){
                        int queryIndex = url.indexOf("#");
                        // code=0 shows the subscription dialog with no text; otherwise everything
                        // after "msg=" is URL-decoded, so "msg=Not%20open" shows "Not open".
                        if(url.indexOf("code=0")!=-1){
                            new SubscriptionDialog(WebViewActivity.this,"").showDialog();
                        }else if(url.indexOf("msg=")!=-1){
                            int msgIndex = url.indexOf("msg=");
                            String msg = "";
                            msg = URLDecoder.decode(url.substring(msgIndex+4));
                            new SubscriptionDialog(WebViewActivity.this,msg).showDialog();
                        }
                    }else if(url.indexOf("editslogon")!=-1){
                        int queryIndex = url.indexOf("#");
                        // Success is published as an event for other screens; a failure toasts the
                        // decoded text after "msg=".
                        if(url.indexOf("code=0")!=-1){
                            //发消息
                            new EditslogonMsg(true).publish();
                        }else if(url.indexOf("msg=")!=-1){
                            int msgIndex = url.indexOf("msg=");
                            String msg = "";
                            msg = URLDecoder.decode(url.substring(msgIndex+4));
                            ToastUtils.showToast(msg);
                        }
                    }else if (!TextUtils.isEmpty(url)&&url.indexOf("tel")!=-1){
                        try{
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri dataUri = Uri.parse(url);
                            intent.setData(dataUri);
                            startActivity(intent);
                        }catch (Exception e){
                            Logger.exception(e);
                        }
                    }else if(url.indexOf("subscribeaction")!=-1){
                        int queryIndex = url.indexOf("#");
                        if(url.indexOf("code=0")!=-1){
                            new SubscriptionDialog(WebViewActivity.this,"").showDialog();
                        }else if(url.indexOf("msg=")!=-1){
                            int msgIndex = url.indexOf("msg=");
                            String msg = "";
                            msg = url.substring(msgIndex+4);
                            new SubscriptionDialog(WebViewActivity.this,msg).showDialog();
                        }
                    }else if(url.indexOf("editslogon")!=-1){
                        int queryIndex = url.indexOf("#");
                        if(url.indexOf("code=0")!=-1){
                            //发消息
                            new EditslogonMsg(true).publish();
                        }else if(url.indexOf("msg=")!=-1){
                            int msgIndex = url.indexOf("msg=");
                            String msg = "";
                            msg = url.substring(msgIndex+4);
                            ToastUtils.showToast(msg);
                        }
                    }else if(url.indexOf("share/perfect")!=-1) {
                        // The default share case is 4. Links containing perfectContent use case 6,
                        // taking the uuid between "id=" and the last '&' and the productId after
                        // the last '=': "perfectContent?id=abc&productType=7" gives "abc" and "7".
                        int caseNum = 4;
                        String uuid = "";
                        String productId = "";
                        if(url.indexOf("perfectContent")!=-1) {
                            caseNum = 6;
                            uuid = "id=";
                            int index1 = url.indexOf(uuid);
                            int index2 = url.lastIndexOf("&");
                            int lenidx = index1 + 3;
                            uuid = url.substring(lenidx, index2);//获取产品uuid
                            if(url.contains("productType")) {
                                int index3 = url.lastIndexOf("=");
                                productId = url.substring(index3 + 1);//获取产品productId
                            }
                        }
                        new InviteSelectorMsg(caseNum, uuid, productId).publish();
                    }else if(url.indexOf("share/invertOthers")!=-1){
                        // The target page is everything after the last "path=", URL-decoded; it
                        // opens the invite selector only when it is on the app's hosts, with the
                        // login token appended and the user's avatar, nickname and id.
                        int index1 = url.lastIndexOf("path=");
                        if(index1 == -1){
                            return;
                        }
                        String body = url.substring(index1+5);
                        if(!TextUtils.isEmpty(body) && isAppUrl(URLDecoder.decode(body))){
                            body = URLDecoder.decode(body);
                            InviteSelectorActivity.gotoActivity(
                                    AppContext.getApp().getcurrentActivity(),
                                    getWeChatUrl(body), LoginEngine.getUserInfo().avatar,
                                    LoginEngine.getUserInfo().nickname, LoginEngine.getUserInfo().userid
                            );
                        }
                    }else if(url.indexOf("share/invateBtoB")!=-1){
                        // Opens the share dialog with all three texts empty.
                        ShareDialogUtils.showBCDialog(AppContext.getApp().getcurrentActivity(),"","","");
                    }else if(MessageCenterUtils.judgeInviteActivityUrl(url)){
                        // Both invite links share commonShareInfo. The activity link sends title
                        // then subtitle with the last flag false, the index link swaps them with
                        // the flag true; an empty share URL only shows a toast.
                        if(shareData.commonShareInfo == null){
                            return;
                        }
                        if(TextUtils.isEmpty(shareData.commonShareInfo.wxUrl)){
                            ToastUtils.showToast("微信分享路径不能为空");
                        }else{
                            //邀请有礼点击标题
                            DataStatisticsEngine.getInstance().clickInviteGift("inviteFriends");
                            WechatUtils.shareWeb(shareData.commonShareInfo.title,shareData.commonShareInfo.wxUrl,shareData.commonShareInfo.image,shareData.commonShareInfo.subTitle,false);
                        }
                    }else if(MessageCenterUtils.judgeInviteIndexUrl(url)){
                        if(shareData.commonShareInfo == null){
                            return;
                        }
                        if(TextUtils.isEmpty(shareData.commonShareInfo.wxUrl)){
                            ToastUtils.showToast("微信分享路径不能为空");
                        }else{
                            //邀请有礼点击朋友圈
                            DataStatisticsEngine.getInstance().clickInviteGift("sendWeChatMoment");
                            WechatUtils.shareWeb(shareData.commonShareInfo.subTitle,shareData.commonShareInfo.wxUrl,shareData.commonShareInfo.image,shareData.commonShareInfo.title,true);
                        }
                    }else if(MessageCenterUtils.judgeMerchUrl(url) || MessageCenterUtils.judgeMerchGroupUrl(url)
                            || MessageCenterUtils.judgeMerchBuyUrl(url)){
                        // Merchant, group and buy links are handed on with this screen's
                        // columnType and figureid.
                        MessageCenterUtils.dealMessagePlatform(url, columnType,figureid);
                        getLoadingDialog().hide();
                    }else if(url.indexOf("yhdx://pritefen#/share/orderDetail?orderId=") != -1){
                        // With a '&', orderId lies between the first '=' and the last '&' and the
                        // buyer id follows the last '=': "orderId=123&buyerid=9" gives "123" and
                        // "9"; without one, the buyer id is empty.
                        if(url.indexOf("&")!=-1){
                            int intOrderId = url.indexOf("=");
                            int lastOrderId = url.lastIndexOf("&");
                            String orderId = url.substring(intOrderId + 1, lastOrderId);
                            int buyeridIndex = url.lastIndexOf("=");
                            String buyerid = url.substring(buyeridIndex + 1);
                            OrderDetailsActivity.gotoActivity(AppContext.getApp(), orderId, "receipt", buyerid);
                        }else{
                            int intOrderId = url.indexOf("=");
                            String orderId = url.substring(intOrderId + 1);
                            OrderDetailsActivity.gotoActivity(AppContext.getApp(), orderId, "receipt", "");
                        }
                    }else if(url.indexOf("yhdx://pritefen#/share/receipt?orderId") != -1){
                        int intOrderId = url.indexOf("=");
                        int lastOrderId = url.lastIndexOf("&");
                        // orderId runs from the first '=' to the last '&', or to the end when
                        // there is no '&'.
                        String orderId = lastOrderId != -1 ? url.substring(intOrderId + 1, lastOrderId) : url.substring(intOrderId + 1);
                        OrderReceiptActivity.gotoActivity(AppContext.getApp(), orderId);
                    } else{
                        // Any other custom-scheme link is loaded in this WebView.
                        view.loadUrl(url);
                    }
                    getLoadingDialog().hide();
                }else{
                    if(MessageCenterUtils.judgeMerchUrl(url) || MessageCenterUtils.judgeMerchGroupUrl(url)
                            || MessageCenterUtils.judgeMerchBuyUrl(url)){
                        MessageCenterUtils.dealMessagePlatform(url, columnType,figureid);
                        getLoadingDialog().hide();
                    }else if(MessageCenterUtils.judgeCoupon(url)){
                        // Coupon links request the coupon named by the "key" parameter as type 1,
                        // packages as type 2, with the dialog left showing until the presenter
                        // replies.
                        String couponCode = YHDXUtils.getValueByName(url,"#/share/receiveCoupon?","key");
                        getCouponReq(couponCode,1);
                    }else if(MessageCenterUtils.judgeWithdraw(url)){
                        WithdrawManagerActivity.gotoActivity(this);
                        getLoadingDialog().hide();
                    }else if(MessageCenterUtils.judgeCouponPackage(url)){
                        String couponCode = YHDXUtils.getValueByName(url,"#/share/receivePackageCoupon?","key");
                        getCouponReq(couponCode,2);
                    }else if(isAppUrl(url)){
                        view.loadUrl(url);
                        getLoadingDialog().hide();
                    }else{
                        getLoadingDialog().hide();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
            }catch (Exception e){
                getLoadingDialog().hide();
                Logger.exception(e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventHub.deactivate(this);
        if (mWebView != null) {
            if(mWebveiwLay != null){
                // The WebView is taken out of its container before it is destroyed, and the field
                // is cleared so backs and other callers see null.
                mWebveiwLay.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if(presenter != null){
            presenter.detach();
        }
        if(mWebveiwLay != null){
            hideKeyboard();
        }
        super.onDestroy();
    }

    /**
     * Does nothing before the container exists; otherwise hides the soft keyboard for the
     * container's window.
     */
    public void hideKeyboard() {
        if (mWebveiwLay == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) mWebveiwLay.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mWebveiwLay.getWindowToken(), 0);
        }
    }


    public void loadUrl() {
        // With no URL there is nothing to show, so the screen closes after a toast.
        if(TextUtils.isEmpty(mUrl)){
            ToastUtils.showToast("url为空");
            finish();
            return;
        }
        if(mUrl.contains("pritefen") || mUrl.contains("yhdx")){
            // Loads with the extra request headers HeaderUtils builds for this URL.
            mWebView.loadUrl(mUrl,HeaderUtils.builder(mUrl, ""));
        }else{
            mWebView.loadUrl(mUrl,HeaderUtils.builder(mUrl, ""));
        }
    }

    /**
     * Whether the url is on the app's own hosts: the server setting's host, or a host in the
     * domain of the release host.
     */
    public static boolean isAppUrl(String url) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        String own = Uri.parse(Constants.RELEASE).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(Constants.PROTOCOL).getHost())
                || host.toLowerCase().endsWith(own.substring(own.indexOf('.'))));
    }

    /**
     * 邀请有礼拼接url
     */
    public static String getWeChatUrl(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        url = url + "?token=";
        url = url + (LoginEngine.getUser() != null ? LoginEngine.getUser().token : "");
        return url+"&utm_source=app";
    }
    public static String getUrls(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        // Appends the token with '&', so the URL given should already have a query string.
        String sUrl = url + "&token=";
        sUrl = sUrl + (LoginEngine.getUser() != null ? LoginEngine.getUser().token : "");
        return sUrl;

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Only the title and URL extras are set, so columnType and figureid stay null in the new
     * screen.
     */
    public static void gotoActivity(Activity act, String url, String title){
        Intent intent = new Intent(act, WebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        act.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the launch title on every resume, except when it is empty or one of the two
        // page-titled modes.
        mTitle = getIntent().getStringExtra("key_webview_title");
        if (!"from平台公告".equals(mTitle) && !"会员管理".equals(mTitle) && !TextUtils.isEmpty(mTitle)) {
            mHeadView.setTitle(mTitle);
        }
    }

    /**
     * Same launch with empty columnType and figureid.
     */
    public static void gotoNewTaskActivity(Context act, String url, String title){
        gotoNewTaskActivity(act, url, title,"","");
    }

    public static void gotoNewTaskActivity(Context act, String url, String title,String columnType,String figureid){
        Intent intent = new Intent(act, WebViewActivity.class);
        intent.putExtra("key_webview_title", title);
        intent.putExtra("key_webview_url", url);
        intent.putExtra("columnType",columnType);
        intent.putExtra("figureid",figureid);
        // A context that is not an activity has no task to start into, so the new-task flag is
        // added.
        if(!(act instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        act.startActivity(intent);
    }

    /**
     * 领取优惠券发放
     */
    private void getCouponReq(String couponCode,int  type) {
        // Does nothing until the presenter exists; success comes back through
        // completeReceiverCoupon.
        if(presenter != null){
            getLoadingDialog().show();
            presenter.getReceiverCoupon(couponCode,type);
        }
    }


    @Override
    public void setPresenter(WebViewContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingView() {
        if(getLoadingDialog() != null){
            getLoadingDialog().show();
        }
    }

    @Override
    public void hideLoadingView() {
        if(getLoadingDialog() != null){
            getLoadingDialog().hide();
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void alertMessage(String title, String msg, String positive, String negative) {

    }

    @Override
    public Context contextView() {
        // The activity saved in onCreate, or null if asked before then.
        return act;
    }

    @Override
    public void completeReceiverCoupon(RespReceiverCouponEntity entity) {
        ToastUtils.showToast("领取成功");
    }

    @Override
    public void detach() {

    }


    /**
     * Registered as imageListener, only for pages on the app's hosts, and called by the script
     * addImageClickListener injects.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            if (null == mImgUrlList) {
                return;
            }
            // The shared list is emptied and refilled with the one tapped image, so the gallery
            // opens on it at index 0.
            mImgUrlList.clear();
            mImgUrlList.add(img);
            GalleryActivity.gotoActivity(WebViewActivity.this, mImgUrlList, 0, "");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and routed through backs, so it walks page history
        // before closing.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            backs();
            return true;
        }else{
            return super.onKeyDown(keyCode,event);
        }
    }
}
