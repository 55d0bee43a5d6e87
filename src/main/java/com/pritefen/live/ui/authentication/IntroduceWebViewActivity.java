/*
 * Shows a web page inside a WebView hosted by a screen with a header bar and a publish button, and
 * sends the page's link clicks to in-app screens, share actions, coupon requests or the system
 * browser. Starting extras supply the title, URL, status and reason; initView reads them, builds
 * the WebView, then initSetting configures it and loads the URL. Every navigation is caught and
 * passed to judgeUrl, which shows the loading dialog and picks one action by matching substrings
 * of the URL. Event subscribers created with the instance feed in share data, the upload total and
 * permission results, and onDestroy deactivates them before tearing down the WebView.
 */
package com.pritefen.live.ui.authentication;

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
import com.pritefen.live.common.event.msg.AuthFinshMsg;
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
import com.pritefen.live.protocol.entity.resp.RespReceiverCouponEntity;
import com.pritefen.live.protocol.entity.resp.RespinvteShareJsAppEntity;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.product.GalleryActivity;
import com.pritefen.live.ui.rights.InviteSelectorActivity;
import com.pritefen.live.ui.web.ProgressWebView;
import com.pritefen.live.ui.web.WebViewActivity;
import com.pritefen.live.ui.web.WebViewContract;
import com.pritefen.live.ui.web.WebViewPresenter;
import com.pritefen.live.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.live.upgrade.UpgradeApk;
import com.pritefen.live.upgrade.UpgradeDialog;
import com.pritefen.live.utils.BusinessUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.StringUtils;
import com.pritefen.live.utils.WechatUtils;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.SubscriptionDialog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class IntroduceWebViewActivity extends BaseActivity implements WebViewContract.View{

    private static final String TAG = IntroduceWebViewActivity.class.getSimpleName();
    public String mTitle;
    public String mUrl;
    private ProgressWebView mWebView;
    private final WebJs mWebJs = new WebJs();
    private LinearLayout mWebveiwLay;
    private TextView tvMoney;
    private TextView tvPublish;
    private RelativeLayout rlPublish;
    private UpgradeApk upgradeApk;
    /**
     * Status extra: it picks the publish button's label and is passed on with mReason when the
     * button opens AuthenticationApplyActivity.
     */
    private String mStatus;
    private String mReason;
    private WebViewContract.Presenter presenter;
    private Activity act;
    /**
     * Both extras are passed unchanged to MessageCenterUtils.dealMessagePlatform for merchandise
     * links; they stay null when the starting intent lacks them.
     */
    private String columnType;
    private String figureid;
    /**
     * Reused for each image tap: cleared and refilled with the single tapped image before the
     * gallery opens.
     */
    private List<String> mImgUrlList = new ArrayList<>();
    /**
     * Share data from the InviteWeChatDataMsg subscriber; stays null until that event arrives, and
     * the two invite branches of judgeUrl do nothing while it is null.
     */
    private RespinvteShareJsAppEntity.Data shareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so any view lookup made while the base class
        // creates the screen already finds this layout's views.
        setContentView(R.layout.activity_inroduce_webview);
        // Kept so contextView can hand the presenter this activity.
        act = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mTitle = getIntent().getStringExtra("key_webview_title");
        mUrl = getIntent().getStringExtra("key_webview_url");
        if(getIntent().hasExtra("columnType")){
            columnType = getIntent().getStringExtra("columnType");
        }
        loadUrl();
    }

    @Override
    protected void initView() {
        super.initView();
        mStatus = getIntent().getStringExtra("key_status");
        mReason = getIntent().getStringExtra("key_content");
        mWebveiwLay = (LinearLayout)findViewById(R.id.webveiw_lay);
        // Built with the application context and added by code rather than from the layout, so
        // onDestroy can detach it from mWebveiwLay before destroying it.
        mWebView = new ProgressWebView(AppContext.getApp());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mWebveiwLay.addView(mWebView);
        mTitle = getIntent().getStringExtra("key_webview_title");
        mUrl = getIntent().getStringExtra("key_webview_url");
        tvPublish = (TextView)findViewById(R.id.tv_publish);
        tvMoney = (TextView)findViewById(R.id.tv_money);
        rlPublish = (RelativeLayout)findViewById(R.id.tv_publish_rl);

        if(getIntent().hasExtra("columnType")){
            columnType = getIntent().getStringExtra("columnType");
        }
        if(getIntent().hasExtra("figureid")){
            figureid = getIntent().getStringExtra("figureid");
        }
        // For these two titles the header is left for the page's own title, which the WebView
        // callbacks set later.
        if ("from平台公告".equals(mTitle) || "会员管理".equals(mTitle)){

        }else {
            mHeadView.setTitle(mTitle);
        }
        rlPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthenticationApplyActivity.gotoActivity(IntroduceWebViewActivity.this, mStatus, mReason);
            }
        });
        TextUtils.equals(mTitle, YHDXUtils.getResString(R.string.mypage_help));
        // The header's back button and the hardware back key both go through backs, so each steps
        // back in web history before closing.
        mHeadView.getLeftBtn().setOnClickListener(v -> backs());
        Logger.e(TAG, "title=" +mTitle + ",url=" + mUrl);
        // mUrl must be set before this call, because initSetting decides the JavaScript bridges
        // from it and ends by loading it.
        initSetting();
        presenter = new WebViewPresenter(this);
        // Share data is only requested for a valid logged-in user; it arrives later through the
        // weChatDataMsg subscriber.
        if(LoginEngine.isValidUser()){
            InviteWeChatEngine.getInstance().getWeChatShareData(1);
        }

        if(BusinessUtils.isLiveJurisdiction(mStatus)){
            tvPublish.setText("去直播");
        }

    }


    /**
     * Steps back one page when the WebView has history and closes the screen otherwise; the
     * keyboard is hidden first either way.
     */
    private void backs(){
        hideKeyboard();

        if(mWebView != null && mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            finish();
        }
    }

    private void initSetting(){
        WebSettings settings = mWebView.getSettings();
        // JavaScript is needed both by the pages and by the script injected in
        // addImageClickListener.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // LOAD_NO_CACHE makes each load go to the network; app cache, DOM storage and database
        // storage are still enabled, in the app's databases folder.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath("/data/data/"+ AppContext.getApp().getPackageName() +"/databases/");
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath("/data/data/"+ AppContext.getApp().getPackageName() +"/databases/");

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        // This client is replaced further down by the one that handles onReceivedTitle.
        mWebView.setWebChromeClient(new WebChromeClient());
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // Both JavaScript objects are registered only when the starting URL passes
        // WebViewActivity.isAppUrl; pages from other URLs get neither "AndroidBridge" nor
        // "imageListener".
        if (WebViewActivity.isAppUrl(mUrl)) {
            mWebView.addJavascriptInterface(mWebJs, "AndroidBridge");
            mWebJs.setWebView(mWebView);
            mWebView.addJavascriptInterface(new JavascriptInterface(this), "imageListener");
        }
        // Both shouldOverrideUrlLoading overrides return true, so the WebView never follows a link
        // by itself; judgeUrl decides and calls view.loadUrl when the link should open in place.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                judgeUrl(view, url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String web = request.getUrl().toString();
                    judgeUrl(view, web);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Clears the body when a load fails, so no WebView error page is left on screen.
                view.loadUrl("javascript:document.body.innerHTML=\"\"");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if("from平台公告".equals(mTitle)){
                    String title = view.getTitle();
                    // When a page has no title, the WebView can report its URL as the title; that
                    // value is skipped so the header keeps its text.
                    if(!url.equals(title)){
                        mHeadView.setTitle(StringUtils.getString(title));
                    }
                }
                // Tap handlers are added after each page finishes for this title, because the
                // script only binds images present in the page when it runs.
                if ("证照信息".equals(mTitle)){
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
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Any non-empty page title other than "友市" replaces the header. For the two
                // special titles the header is then set again through StringUtils.getString.
                if(!TextUtils.isEmpty(title) && !TextUtils.equals(title, "友市")){
                    mHeadView.setTitle(title);
                }
                if(("会员管理".equals(mTitle) || "from平台公告".equals(mTitle)) && !TextUtils.isEmpty(title) && !TextUtils.equals("友市", title)){
                    mHeadView.setTitle(StringUtils.getString(title));
                }
            }

        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Logger.e(TAG, "url::" + url);
                // Only a file ending in "yhdx.apk" from an app URL starts the in-app update; other
                // downloads are logged and ignored.
                if(url.endsWith("yhdx.apk") && WebViewActivity.isAppUrl(url)){
                    if(upgradeApk == null){
                        upgradeApk = new UpgradeApk();
                    }
                    // The APK object is created once and reused, and only its URL is replaced; the
                    // permission subscriber later starts the update with this same object.
                    upgradeApk.url = url;
                    // Without storage permission only a toast is shown; the update can begin again
                    // through requestPermissionsMsgSubscriber when an "external_storage" grant is
                    // published.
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

    @android.webkit.JavascriptInterface
    public void addImageClickListener() {

            mWebView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "    objs[i].onclick=function()  " +
                    "    {  " +
                    "        window.imageListener.openImage(this.src);  " +
                    "    }  " +
                    "}" +
                    "})()");
    }


    private void startVersionUpdate() {
        // Both flags are passed as false; the dialog is used only to start the update service with
        // the downloaded APK's details.
        UpgradeDialog upgradeDialog = new UpgradeDialog(IntroduceWebViewActivity.this, false,false);
        upgradeDialog.startUpdateService(upgradeApk);
    }

    private void judgeUrl(WebView view, String url) {
        String perfectId="";
        if(TextUtils.isEmpty(url)){return;}
        try {
            getLoadingDialog().show();
            Logger.e("webjs", "url");
            if(url.indexOf("yhdx://") != -1){
                int index = url.indexOf("//");
                int indexOffset = url.indexOf("#");
                String fun = "";
                if(indexOffset != -1){
                    fun = url.substring(index + 2, indexOffset);
                }
                if(TextUtils.equals("sellerindex", fun)){
                    mWebJs.sellerindex(url);
                } else {
                    if(!TextUtils.isEmpty(url)){
                        // Matches "tel" anywhere in the URL and hands the whole URL to the dialer;
                        // a failure to start it is logged and nothing else happens.
                        if(url.indexOf("tel") != -1){
                            try{
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }catch(Exception e){
                                Logger.exception(e);
                            }
                        } else if(url.indexOf("subscribeaction") != -1){
                            // "code=0" opens an empty subscription dialog. Otherwise the text
                            // after the first "msg=" up to the end of the URL is URL-decoded and
                            // shown, so "msg=Sold%20out" shows "Sold out".
                            if(url.indexOf("code=0") != -1){
                                new SubscriptionDialog(this, "").showDialog();
                            }else if(url.indexOf("msg=") != -1){
                                String message = url.substring(url.indexOf("msg=") + "msg=".length());
                                message = URLDecoder.decode(message);
                                new SubscriptionDialog(this, message).showDialog();
                            }

                        }else if(url.indexOf("editslogon") != -1){
                            int indexOfset = url.indexOf("#");
                            // "code=0" publishes EditslogonMsg(true) for other screens; otherwise
                            // the decoded text after "msg=" is shown as a toast.
                            if(url.indexOf("code=0") != -1){
                                new EditslogonMsg(true).publish();
                            }else if(url.indexOf("msg=") != -1){
                                String message = url.substring(url.indexOf("msg=") + "msg=".length());
                                message = URLDecoder.decode(message);
                                ToastUtils.showToast(message);
                            }

                        } else if(url.indexOf("tel") != -1){
                            try{
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }catch(Exception e){
                                Logger.exception(e);
                            }
                        } else if(url.indexOf("subscribeaction") != -1){
                            int indexOfset = url.indexOf("#");
                            if(url.indexOf("code=0") != -1){
                                new SubscriptionDialog(this, "").showDialog();
                            }else if(url.indexOf("msg=") != -1){
                                String message = url.substring(url.indexOf("msg=") + "msg=".length());
                                new SubscriptionDialog(this, message).showDialog();
                            }
                        } else if(url.indexOf("editslogon") != -1){
                            int indexOfset = url.indexOf("#");
                            if(url.indexOf("code=0") != -1){
                                new EditslogonMsg(true).publish();
                            }else if(url.indexOf("msg=") != -1){
                                String message = url.substring(url.indexOf("msg=") + "msg=".length());
                                ToastUtils.showToast(message);
                            }

                        }
                        // 完善信息分享
                        else if(url.indexOf("share/perfect")!=-1){
                            // Share type 4 by default; a URL with "perfectContent" uses type 6 and
                            // takes everything after the first "id=" as the id, so
                            // "...perfectContent?id=42" gives "42". Without it the id stays empty.
                            int type =4;//完善信息分享
                            if(url.indexOf("perfectContent")!=-1){
                                type =6;//邀约完善信息分享
                                perfectId=url.substring(url.indexOf("id=")+"id=".length());
                            }
                            InviteSelectorMsg inviteSelectorMsg = new InviteSelectorMsg(type,perfectId);
                            inviteSelectorMsg.publish();
                        }
                        // invite others: the encoded target path follows "path="
                        else if(url.indexOf("share/invertOthers")!=-1){
                            // The last "path=" is used, so an encoded path that itself contains
                            // "path=" splits at that inner copy. The decoded path must pass
                            // isAppUrl, and it is then given the token and source parameters by
                            // getWeChatUrl before the invite selector opens.
                            int index1 = url.lastIndexOf("path=");
                            if(index1==-1){
                                getLoadingDialog().hide();
                                return;
                            }
                            String path = url.substring(index1+"path=".length());
                            if(!TextUtils.isEmpty(path) && WebViewActivity.isAppUrl(URLDecoder.decode(path))){
                                String url2 = URLDecoder.decode(path);
                                InviteSelectorActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), getWeChatUrl(url2), LoginEngine.getUserInfo().avatar,
                                        LoginEngine.getUserInfo().nickname, LoginEngine.getUserInfo().userid);
                            }
                        } else if(MessageCenterUtils.judgeInviteActivityUrl(url)){ //邀请有礼
                            if(shareData == null || shareData.commonShareInfo == null){
                                getLoadingDialog().hide();
                                return;
                            }

                            // Both invite branches require a non-empty wxUrl. They log different
                            // statistic labels, swap the title and subTitle arguments, and differ
                            // in the last argument passed to WechatUtils.shareWeb.
                            if(TextUtils.isEmpty(shareData.commonShareInfo.wxUrl)){
                                ToastUtils.showToast("微信分享路径不能为空");
                            }else{
                                DataStatisticsEngine.getInstance().clickInviteGift("inviteFriends");
                                WechatUtils.shareWeb(shareData.commonShareInfo.title, shareData.commonShareInfo.wxUrl, shareData.commonShareInfo.image, shareData.commonShareInfo.subTitle, false);
                            }
                        }else if(MessageCenterUtils.judgeInviteIndexUrl(url)){ //邀请有礼
                            if(shareData == null || shareData.commonShareInfo == null){
                                getLoadingDialog().hide();
                                return;
                            }

                            if(TextUtils.isEmpty(shareData.commonShareInfo.wxUrl)){
                                ToastUtils.showToast("微信分享路径不能为空");
                            }else{
                                DataStatisticsEngine.getInstance().clickInviteGift("sendWeChatMoment");
                                WechatUtils.shareWeb(shareData.commonShareInfo.subTitle, shareData.commonShareInfo.wxUrl, shareData.commonShareInfo.image, shareData.commonShareInfo.title, true);
                            }
                        }
                        else if(MessageCenterUtils.judgeMerchUrl(url) || MessageCenterUtils.judgeMerchGroupUrl(url) ||
                                MessageCenterUtils.judgeMerchBuyUrl(url)){
                            MessageCenterUtils.dealMessagePlatform(url, columnType, figureid);
                            getLoadingDialog().hide();
                        }else {
                            view.loadUrl(url);
                        }
                    }
                }
           getLoadingDialog().hide();
            } else if(MessageCenterUtils.judgeMerchUrl(url) || MessageCenterUtils.judgeMerchGroupUrl(url) ||
           MessageCenterUtils.judgeMerchBuyUrl(url)){
            MessageCenterUtils.dealMessagePlatform(url, columnType, figureid);
            getLoadingDialog().hide();
           }else if(MessageCenterUtils.judgeCoupon(url)){
                // The coupon key is read from the query after "#/share/receiveCoupon?"; page type
                // 1 marks a single coupon and 2, below, a coupon package. The dialog is not hidden
                // here, and getCouponReq shows it again while the presenter request runs.
                String key = YHDXUtils.getValueByName(url, "#/share/receiveCoupon?", "key");
                getCouponReq(key,1);
           }else if(MessageCenterUtils.judgeWithdraw(url)){
                WithdrawManagerActivity.gotoActivity(this);
                getLoadingDialog().hide();
           }else if(MessageCenterUtils.judgeCouponPackage(url)){
                String key = YHDXUtils.getValueByName(url, "#/share/receivePackageCoupon?", "key");
                getCouponReq(key,2);
           }else if(WebViewActivity.isAppUrl(url)){

                view.loadUrl(url);
                getLoadingDialog().hide();
            }else {
                getLoadingDialog().hide();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (Exception e) {
            getLoadingDialog().hide();
            Logger.exception(e);
        }

    }
    @Override
    protected void onDestroy() {
        // Subscriptions are deactivated before teardown, so no event reaches this screen after its
        // WebView has been released.
        EventHub.deactivate(this);
        if (mWebView != null){
            if(mWebveiwLay != null){
                // The WebView is detached from its parent before destroy, and the field is set to
                // null so backs and other null checks skip it afterwards.
                mWebveiwLay.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        if(presenter != null){
            presenter.detach();
        }
        if(mHeadView != null){
            hideKeyboard();
        }
        super.onDestroy();
    }

    public void hideKeyboard() {
        // The header bar supplies both the context for the input service and the window token, so
        // nothing is done before it exists.
        if (mHeadView == null){
           return;
        }
        InputMethodManager imm = (InputMethodManager)mHeadView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm != null){
            imm.hideSoftInputFromWindow(mHeadView.getWindowToken(),0);
        }
    }

    public void loadUrl(){
        // An empty URL closes the screen at once with a toast, whether it comes from the first
        // intent or from onNewIntent.
        if(TextUtils.isEmpty(mUrl)){
            ToastUtils.showToast("url为空");
            finish();
            return;
        }
        if(mUrl.contains("pritefen") || mUrl.contains("yhdx")){
            // The request headers from HeaderUtils.builder are used for every URL.
            mWebView.loadUrl(mUrl, HeaderUtils.builder(mUrl, ""));
        }else{
            mWebView.loadUrl(mUrl, HeaderUtils.builder(mUrl, ""));
        }
    }

    public static String getWeChatUrl(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        return url + "?token=" + (LoginEngine.getUser() != null ? LoginEngine.getUser().token : "") + "&utm_source=app";
    }

    public static String getUrls(String url){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        return url + "&token=" + (LoginEngine.getUser() != null ? LoginEngine.getUser().token : "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
    /**
     * Passes status and content for the publish button, but no columnType or figureid.
     */
    public static void gotoActivity(Activity activity, String url, String mTitle, String status, String content){
        Intent intent = new Intent(activity, IntroduceWebViewActivity.class);
        intent.putExtra("key_webview_title", mTitle);
        intent.putExtra("key_webview_url", url);
        intent.putExtra("key_status", status);
        intent.putExtra("key_content", content);
        activity.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is read from the intent again on each resume, so for ordinary titles a page
        // title set earlier is replaced by the intent's title.
        mTitle = getIntent().getStringExtra("key_webview_title");
        if ("from平台公告".equals(mTitle) || "会员管理".equals(mTitle)){
        }else {
            mHeadView.setTitle(mTitle);
        }
    }
    public static void gotoNewTaskActivity(Context context, String url, String mTitle){
        // Uses empty strings for columnType and figureid, so the has-extra checks in initView
        // still find them.
        gotoNewTaskActivity(context, url, mTitle, "", "");
    }
    public static void gotoNewTaskActivity(Context context, String url, String mTitle, String columnType, String figureid){
        Intent intent = new Intent(context, IntroduceWebViewActivity.class);
        intent.putExtra("key_webview_title", mTitle);
        intent.putExtra("key_webview_url", url);
        intent.putExtra("columnType", columnType);
        intent.putExtra("figureid", figureid);
        // A context that is not an activity has no task to start into, so NEW_TASK is needed for
        // this start.
        if (! (context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }


    /**
     * Created and subscribed as the instance is built. When storage permission is granted it
     * starts the update with the APK kept by the download listener.
     */
    private EventHub.Subscriber<RequestPermissionsMsg> requestPermissionsMsgSubscriber = new EventHub.Subscriber<RequestPermissionsMsg>() {
        @Override
        public void onPublish(RequestPermissionsMsg requestPermissionsMsg) {
            try{
                if(requestPermissionsMsg.request){
                    if(requestPermissionsMsg.permission.equals("external_storage")){
                        startVersionUpdate();
                    }
                }
            }catch(Exception e){
                Logger.exception(e);
            }

        }
    }.subsribe();
    /**
     * Does nothing when no presenter is set, so coupon links clicked before initView assigns one
     * are dropped without a message.
     */
    private void getCouponReq(String key,int pageType){
        if(presenter != null){
            getLoadingDialog().show();
            presenter.getReceiverCoupon(key,pageType);
        }
    }
    @Override
    public void setPresenter(WebViewContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoadingView() {
        if(getLoadingDialog() != null)
            getLoadingDialog().show();
    }

    @Override
    public void hideLoadingView() {
        if(getLoadingDialog() != null)
            getLoadingDialog().hide();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public Context contextView() {
        // Returns the activity stored in onCreate.
        return act;
    }

    @Override
    public void alertMessage(String title, String message, String okTitle, String cancelTitle) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void completeReceiverCoupon( RespReceiverCouponEntity entity) {
        ToastUtils.showToast("领取成功");
    }

    @Override
    public void detach() {

    }

    /**
     * Registered as "imageListener", the name the script in addImageClickListener calls. Its
     * context is stored but not used; it opens the gallery through the outer activity.
     */
    public class JavascriptInterface {
        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            // Opens the gallery with just the tapped image at index 0. The WebView calls this off
            // the main thread.
            if (mImgUrlList == null ) return;

            mImgUrlList.clear();
            mImgUrlList.add(img);
            GalleryActivity.gotoActivity(IntroduceWebViewActivity.this, mImgUrlList, 0, "");
        }

    }

    private EventHub.Subscriber<InviteWeChatDataMsg> weChatDataMsg = new EventHub.Subscriber<InviteWeChatDataMsg>() {
        @Override
        public void onPublish(InviteWeChatDataMsg event) {
            try{
                // Keeps the latest share data; the invite branches of judgeUrl read it when a link
                // is clicked.
                shareData = event.shareData;
            }catch(Exception e){
                Logger.exception(e);
            }

        }
    }.subsribe();
    private EventHub.Subscriber<GetUploadVideoDataMsg> uploadVideoDataMsg = new EventHub.Subscriber<GetUploadVideoDataMsg>() {
        @Override
        public void onPublish(GetUploadVideoDataMsg event) {
            // The money label is updated only when the event carries a non-empty total, so a
            // previous value stays otherwise.
            if(!TextUtils.isEmpty(event.sumMoney)){
                tvMoney.setText(YHDXUtils.getFormatResString(R.string.upload_video_sum_money, event.sumMoney));
            }

        }
    }.subsribe();
    private EventHub.Subscriber<AuthFinshMsg> authFinshMsg = new EventHub.Subscriber<AuthFinshMsg>() {
        @Override
        public void onPublish(AuthFinshMsg event) {
            // A finished authentication closes this screen, whatever page is showing.
            finish();
        }
    }.subsribe();
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here and handled by backs, so it goes back in web history before
        // closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backs();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
