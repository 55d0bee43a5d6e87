/*
 * Hosts a progress-reporting WebView that shows the URL passed in the fragment arguments and turns
 * link clicks from the page into app actions. When the host is MainActivity, the web view sits as
 * the header of an otherwise empty RecyclerView inside a pull-to-refresh layout; in any other host
 * it fills a plain layout. Setup runs onCreate (read arguments), then onCreateView → initData →
 * initView → initSetting (configure the view, attach clients, first load) → initListeners. Every
 * navigation passes through goToUrl, guarded by the isLoadering flag. Custom-scheme URLs become
 * dialogs, activities, published events, clipboard copies or dial intents; same-origin and app
 * URLs reload in place; anything else opens externally. Of the presenter callbacks, only
 * completeDeliverRegion does work: it feeds the region dialog, whose selection publishes a
 * location event and reloads the page.
 */
package com.pritefen.live.ui.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.EditslogonMsg;
import com.pritefen.live.common.event.msg.InviteSelectorH5Msg;
import com.pritefen.live.common.event.msg.InviteSelectorMsg;
import com.pritefen.live.common.event.msg.LocationMsg;
import com.pritefen.live.common.event.msg.ShareDialogMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.LoginEngine;
import com.pritefen.live.engine.js.WebJs;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.resp.HomeBean;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.live.ui.MainActivity;
import com.pritefen.live.ui.dialog.ProductSelectRegionDialog;
import com.pritefen.live.ui.dialog.SelectorInviteShareDialog;
import com.pritefen.live.ui.dialog.liveshare.ShareDialogUtils;
import com.pritefen.live.ui.inviteselector.InviteSelectorWebActivity;
import com.pritefen.live.ui.inviteselector.onTilteFromWebView;
import com.pritefen.live.ui.message.MessageCenterUtils;
import com.pritefen.live.ui.order.OrderDetailsActivity;
import com.pritefen.live.ui.order.OrderReceiptActivity;
import com.pritefen.live.ui.product.DeliverAreaActivity;
import com.pritefen.live.ui.product.ProductContract;
import com.pritefen.live.ui.rights.InviteSelectorActivity;
import com.pritefen.live.ui.select.DialogEarningsTipsActivity;
import com.pritefen.live.ui.withdrawdeposit.WithdrawManagerActivity;
import com.pritefen.live.utils.CopyUtils;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SubscriptionDialog;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;

public class WebViewFragment extends BaseFragment implements ProductContract.View {
    @BindView(R.id.line_view)
    View mLineView;
    /**
     * Created only in the MainActivity branch of initView, where it becomes the RecyclerView
     * header that holds the web view; it stays null in other hosts.
     */
    LinearLayout mWebveiwLay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.pullToRefresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.rlLayout)
    RelativeLayout rlLayout;
    @BindView(R.id.webveiw_layout)
    LinearLayout webveiw_layout;
    /**
     * Created by addWebViews and set to null in onDestroy, so every method that dereferences it
     * needs the view to have been created.
     */
    public ProgressWebView mWebView;

    /**
     * The three values below come from the arguments in onCreate; goToUrl reads merchandiseId for
     * the district action and deliverInfo/deliverArea for the area action, and each may be null
     * when the shorter newInstance variants are used.
     */
    private String merchandiseId;
    private String deliverInfo;
    private String deliverArea;

    private Unbinder bind;
    /**
     * Set only at the end of onCreateView; setUserVisibleHint checks it so visibility changes
     * before the view exists do nothing.
     */
    private boolean isCreateView = false;
    private boolean isLoader = false;
    /**
     * Replaced in onCreate by the url argument and later by setUrl; loadUrl loads it and
     * isSameOrigin uses it as the base for origin checks.
     */
    private String mUrl = "";
    private ProductContract.Presenter mPresenter;
    private LoadingView mLoadingView;

    /**
     * Message codes for mUIHandler.
     */
    private final int UI_SHOW_LOADING = 0;
    private final int UI_SHOW_DATA = 1;
    private final int UI_SHOW_ERROR = 2;

    private ProductSelectRegionDialog productSelectRegionDialog;
    /**
     * Exposed to page scripts under the name "sellerindex" in initSetting, and also called
     * directly by goToUrl when a custom-scheme URL names that action.
     */
    private final WebJs mWebJs = new WebJs();
    public onTilteFromWebView onTilteFromWebView;
    /**
     * Read in onPageFinished: when true, it is cleared and the web view history is wiped, so the
     * page that just finished becomes the only history entry.
     */
    private boolean isLoadUrl = false;

    public static String getUrl(String url) {
        return url + "?utm_source=app&token=" + HeaderUtils.getToken();
    }

    /**
     * Re-entry guard for goToUrl: set when handling starts and cleared when it ends or throws, so
     * a nested call during handling returns at once.
     */
    private boolean isLoadering = false;
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that
     * constructs the fragment; each case does nothing while mLoadingView is null.
     */
    Handler mUIHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UI_SHOW_LOADING:
                    if (mLoadingView != null) mLoadingView.prepareLoading().show();
                    break;
                case UI_SHOW_DATA:
                    if (mLoadingView != null) mLoadingView.hide();
                    break;
                case UI_SHOW_ERROR:
                    if (mLoadingView != null) {
                        // The error case casts msg.obj to String and uses it as the prompt text.
                        String msgPrompt = (String) msg.obj;
                        mLoadingView.prepareIOErrPrompt().setText(msgPrompt).show();
                    }
                    break;
            }
        }
    };

    /**
     * The bundle keys written here are read back in onCreate; the overloads below add the product
     * and delivery values under their own keys.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment tFragment = new WebViewFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        tFragment.setArguments(b);
        return tFragment;
    }

    public static WebViewFragment newInstance(String url, String merchandiseId) {
        WebViewFragment tmFragment = new WebViewFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("merchandiseId", merchandiseId);
        tmFragment.setArguments(b);
        return tmFragment;
    }

    public static WebViewFragment newInstance(String url, String merchandiseId, String deliverInfo, String deliverArea) {
        WebViewFragment tmFragment = new WebViewFragment();
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("merchandiseId", merchandiseId);
        b.putString("deliverInfo", deliverInfo);
        b.putString("deliverArea", deliverArea);
        tmFragment.setArguments(b);
        return tmFragment;
    }

    /**
     * Builds the web view on the application context, sized to fill its parent, and adds it to the
     * given container; initSetting dereferences mWebView, so this must run first.
     */
    private void addWebViews(LinearLayout mWebveiwLay) {
        mWebView = new ProgressWebView(AppContext.getApp());
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebveiwLay.addView(mWebView);
    }

    /**
     * Sets up the MainActivity layout: an empty adapter whose only row is the header mWebveiwLay,
     * so the web view scrolls inside the pull-to-refresh container. A pull-to-refresh calls
     * loadUrl(true); refreshFinish, called from the page-finished and error callbacks, stops the
     * spinner.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        ArrayList<HomeBean> dataList = new ArrayList<>();
        WebViewAdapter adapter = new WebViewAdapter(dataList);
        adapter.addHeaderView(mWebveiwLay);
        recyclerView.setAdapter(adapter);
        addWebViews(mWebveiwLay);
        pullToRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A zero delay still defers the reload to a later pass of the current looper,
                // outside the refresh callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadUrl(true);
                    }
                }, 0);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more is disabled in initPullToRefreshView, so this empty callback is not
                // expected to do anything.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 0);
            }
        });
    }

    /**
     * Null-checked because web view callbacks can arrive after ButterKnife unbinding has cleared
     * the bound fields.
     */
    private void refreshFinish() {
        if (pullToRefresh != null) {
            pullToRefresh.finishRefreshing();
        }
    }

    private void initPullToRefreshView() {
        pullToRefresh.setOverScrollBottomShow(false);
        pullToRefresh.setAutoLoadMore(false);
        pullToRefresh.setEnableLoadmore(false);
    }

    /**
     * Chooses the layout by host. In MainActivity, the header is the screen width by the screen
     * height minus 50dp; for example, a 1920px screen where dip2px(50) returns 150 gives a 1770px
     * header. Other hosts put the web view straight into webveiw_layout. Both paths create
     * mWebView before initSetting, and the region dialog must exist before initListeners.
     */
    protected void initView() {
        if (getActivity() instanceof MainActivity) {
            mWebveiwLay = new LinearLayout(getActivity());
            mWebveiwLay.setLayoutParams(new LinearLayout.LayoutParams(YHDXUtils.m_widthPixels, YHDXUtils.m_heightPixels - YHDXUtils.dip2px(50)));
            rlLayout.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.color_lalala));
            initRecyclerView();
            initPullToRefreshView();
            pullToRefresh.setVisibility(View.VISIBLE);
            webveiw_layout.setVisibility(View.GONE);

        } else {
            addWebViews(webveiw_layout);
            pullToRefresh.setVisibility(View.GONE);
            webveiw_layout.setVisibility(View.VISIBLE);
            rlLayout.setBackgroundColor(ResourcesUtil.getResourcesColor(R.color.white));
        }
        initSetting();
        productSelectRegionDialog = new ProductSelectRegionDialog(getActivity());
    }

    /**
     * Configures JavaScript, caching, DOM and database storage, binds the JS bridge, installs the
     * clients, and then starts the first load.
     */
    private void initSetting() {
        WebSettings webSettings = mWebView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        // The app cache and the database storage use the same directory under the app's data
        // folder.
        webSettings.setAppCachePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");
        webSettings.setDomStorageEnabled(true); //开启本地DOM存储
        // 开启 database storage API 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        String appCachePath = "/data/data/" + AppContext.getApp().getPackageName() + "/databases/";
        webSettings.setDatabasePath(appCachePath);
        webSettings.setAllowFileAccess(true);

        // setWebChromeClient replaces the previous client on each call, so only the
        // title-forwarding client set last stays in effect.
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.addJavascriptInterface(mWebJs, "sellerindex");
        // Gives the bridge a reference to the view so it can act on the page it was attached to.
        mWebJs.setWebView(mWebView);
        // Mixed-content mode exists only from API 21; in compatibility mode the view decides which
        // insecure subresources to allow.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            // Older-API overload; both overloads send the URL through goToUrl, which always
            // returns true, so the view never navigates by itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return goToUrl(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                // This overload is called only on API 21 and later; returning true in the else
                // branch cancels the load.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String url = request.getUrl().toString();
                    return goToUrl(view, url);
                } else {
                    return true;
                }
            }

            // Blanks the page body so the view's own error page is not shown, then raises the
            // error prompt and stops any refresh spinner.
            @Override
            public void onReceivedError(WebView web, int errorCode, String description, String failingUrl) {
                web.loadUrl("javascript:document.body.innerHTML=\"\"");
                mUIHandler.sendEmptyMessage(UI_SHOW_ERROR);
                refreshFinish();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (isLoadUrl) {
                    isLoadUrl = false;
                    mWebView.clearHistory();
                }
                refreshFinish();
                super.onPageFinished(view, url);
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Forwards page titles to the listener, skipping empty titles and one fixed title
                // string.
                if (onTilteFromWebView != null && !TextUtils.isEmpty(title) && !TextUtils.equals(title, "友市")) {
                    onTilteFromWebView.onReceivedTitle(title);
                }
            }
        });
        // Runs after all clients are installed, so the first page load already reports titles and
        // routes links.
        loadUrl(false);
    }

    public void setTitleListener(onTilteFromWebView titleFromWebView) {
        this.onTilteFromWebView = titleFromWebView;
    }

    /**
     * Always returns true, so the WebView never follows a link itself; any in-place load is an
     * explicit view.loadUrl. It shows a loading dialog, then handles the URL in this order:
     * share-alert URLs, message-center product URLs, the invite URL, then either the custom-scheme
     * dispatch or origin-based routing. The first checks do not return, so a URL can trigger more
     * than one action.
     */
    public boolean goToUrl(final WebView view, String url) {
        // An empty URL clears the guard and is dropped.
        if (TextUtils.isEmpty(url)) {
            isLoadering = false;
            return true;
        }
        try {
            if (isLoadering) {
                return true;
            }
            isLoadering = true;
            postRun(new Runnable() {
                @Override
                public void run() {
                    getLoadingDialog().show();
                }
            });
            Logger.e("webjs",""+url);
            // Exact-match custom-scheme alerts: one publishes a share-dialog event, the other
            // opens the earnings tips screen.
            if (TextUtils.equals("yhdx://gosharealert",url)){
                //显示分享D
                new ShareDialogMsg(true).publish();
            }else if (TextUtils.equals("yhdx://sharehelpalert",url)){
                DialogEarningsTipsActivity.gotoActivity(getActivity());
            }

            if (MessageCenterUtils.judgeMerchUrl(url) || MessageCenterUtils.judgeMerchGroupUrl(url)) {
                // 处理消息中心商品的跳转
                MessageCenterUtils.dealMessagePlatform(url, "", "");
                getLoadingDialog().hide();
            }
            if (TextUtils.equals("yhdx://invite", url)) {
                showDialog();
            }
            Logger.e("webjs","url");
            // Handles the custom scheme. The action name is the text between the first "//" and
            // the first "#"; for a custom-scheme URL ending in "sellerindex#data", actionName
            // becomes "sellerindex". Without a "#" it stays empty, and only the substring checks
            // below can match.
            if (url.indexOf("yhdx://") != -1) {
                int firstIndex = url.indexOf("//");
                int lastIndex = url.indexOf("#");
                String actionName = "";
                if (lastIndex != -1) {
                    actionName = url.substring(firstIndex + 2, lastIndex);
                }
                if (TextUtils.equals("sellerindex", actionName)) {
                    // 如果有标示，一定要调用
                    mWebJs.sellerindex(url);
                }else {
                    // Any URL containing "tel" is handed to the dialer as the whole URL, and
                    // failures such as a missing dialer are only logged.
                    if (!TextUtils.isEmpty(url) && url.indexOf("tel") != -1) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse(url);
                            intent.setData(data);
                            startActivity(intent);
                        } catch (Exception e) {
                            Logger.exception(e);
                        }
                    } else if (url.indexOf("subscribeaction") != -1) {
                        url.indexOf("#");
                        if (url.indexOf("code=0") != -1) {
                            SubscriptionDialog subscriptionDialog = new SubscriptionDialog(getActivity(), "");
                            subscriptionDialog.showDialog();
                        } else if (url.indexOf("msg=") != -1) {
                            String msg = url.substring(url.indexOf("msg=") + 4);
                            msg = URLDecoder.decode(msg);
                            SubscriptionDialog subscriptionDialog = new SubscriptionDialog(getActivity(), msg);
                            subscriptionDialog.showDialog();
                        }
                    } else if (url.indexOf("editslogon") != -1) {
                        url.indexOf("#");
                        if (url.indexOf("code=0") != -1) {
                            new EditslogonMsg(true).publish();
                        } else if (url.indexOf("msg=") != -1) {
                            String value = url.substring(url.indexOf("msg=") + 4);
                            value = URLDecoder.decode(value);
                            ToastUtils.showToast(value);
                        }
                    } else if (!TextUtils.isEmpty(url) && url.indexOf("tel") != -1) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse(url);
                            intent.setData(data);
                            startActivity(intent);
                        } catch (Exception e) {
                            Logger.exception(e);
                        }
                    } else if (url.indexOf("subscribeaction") != -1) {
                        url.indexOf("#");
                        if (url.indexOf("code=0") != -1) {
                            SubscriptionDialog subscriptionDialog = new SubscriptionDialog(getActivity(), "");
                            subscriptionDialog.showDialog();
                        } else if (url.indexOf("msg=") != -1) {
                            String msg = url.substring(url.indexOf("msg=") + 4);
                            SubscriptionDialog subscriptionDialog = new SubscriptionDialog(getActivity(), msg);
                            subscriptionDialog.showDialog();
                        }
                    } else if (url.indexOf("editslogon") != -1) {
                        url.indexOf("#");
                        if (url.indexOf("code=0") != -1) {
                            new EditslogonMsg(true).publish();
                        } else if (url.indexOf("msg=") != -1) {
                            String value = url.substring(url.indexOf("msg=") + 4);
                            ToastUtils.showToast(value);
                        }
                    } else if (TextUtils.equals("districtaction", actionName)) {
                        if (!TextUtils.isEmpty(merchandiseId)) {
                            mPresenter.loadDeliverRegion(merchandiseId);
                        }
                    } else if (TextUtils.equals("invite", actionName)) {
                        showDialog();
                    } else if (TextUtils.equals("areaandtimelimitaction", actionName)) {
                        // Opens the delivery-area screen on the app's current activity only when
                        // delivery info was passed in the arguments.
                        if (!TextUtils.isEmpty(deliverInfo)) {
                            DeliverAreaActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), deliverInfo, deliverArea);
                        }
                    } else if (MessageCenterUtils.judgeMerchUrl(url) || MessageCenterUtils.judgeMerchGroupUrl(url)) {
                        // 处理消息中心商品的跳转
                        MessageCenterUtils.dealMessagePlatform(url, "", "");
                        getLoadingDialog().hide();
                    } else if (url.indexOf("share/perfectContent") != -1 || url.indexOf("share/best") != -1) {
                        int orderFlag = url.lastIndexOf("url=");
                        if (orderFlag != -1) {
                            String msg = url.substring(orderFlag + 4);
                            msg = URLDecoder.decode(msg);
                            if (!TextUtils.isEmpty(msg) && WebViewActivity.isAppUrl(msg)) {
                                InviteSelectorWebActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), msg);
                            }
                        } else {
                            String id = "", productType = "";
                            int type = 0;
                            if (url.indexOf("share/perfectContent") != -1) {
                                type = 6;
                                id = url.substring(url.indexOf("id=") + 3, url.lastIndexOf("&"));
                                if (url.contains("productType")) {
                                    productType = url.substring(url.lastIndexOf("=") + 1);
                                }
                            } else {
                                type = 4;
                            }
                            new InviteSelectorMsg(type, id, productType).publish();
                        }
                    } else if (url.indexOf("share/invateBtoB") != -1) {
                        ShareDialogUtils.showBCDialog(AppContext.getApp().getcurrentActivity(), "", "", "");
                    } else if (url.indexOf("share/invertOthers") != -1) {
                        // The target after the last "path=" is decoded and opened in the invite
                        // selector, together with the logged-in user's avatar, nickname and id,
                        // only when it is an app URL.
                        int orderFlag = url.lastIndexOf("path=");
                        if (orderFlag != -1) {
                            String msg = url.substring(orderFlag + 5);
                            if (!TextUtils.isEmpty(msg) && WebViewActivity.isAppUrl(URLDecoder.decode(msg))) {
                                msg = URLDecoder.decode(msg);
                                InviteSelectorActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), WebViewActivity.getWeChatUrl(msg), LoginEngine.getUserInfo().avatar, LoginEngine.getUserInfo().nickname, LoginEngine.getUserInfo().userid);
                            }
                        }
                    } else if (url.indexOf("share/useevipCopyInviteCode") != -1) {
                        // Copies the decoded text after the last "code=" to the clipboard and
                        // confirms with a toast.
                        int orderFlag = url.lastIndexOf("code=");
                        if (orderFlag != -1) {
                            String msg = url.substring(orderFlag + 5);
                            if (!TextUtils.isEmpty(msg)) {
                                msg = URLDecoder.decode(msg);
                                CopyUtils.copysText(getActivity(), msg);
                                ToastUtils.showToast("复制成功");
                            }
                        }
                    } else if (url.indexOf("share/useevipWithDrawal") != -1) {
                        WithdrawManagerActivity.gotoActivity(getActivity());
                    } else if (url.indexOf("share/useevipToSubPage") != -1) {
                        // Opens the decoded text after the last "url=". Marker substrings in the
                        // outer URL choose the invite selector or the invite web screen for app
                        // URLs. A same-origin target is opened with the token query appended
                        // through getUrl, and any other target is opened as it is.
                        int orderFlag = url.lastIndexOf("url=");
                        if (orderFlag != -1) {
                            String msg = url.substring(orderFlag + 4);
                            msg = URLDecoder.decode(msg);
                            if (!TextUtils.isEmpty(msg)) {
                                if (url.indexOf("bind/bindMember") != -1 && WebViewActivity.isAppUrl(msg)) {
                                    InviteSelectorActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), WebViewActivity.getWeChatUrl(msg), LoginEngine.getUserInfo().avatar, LoginEngine.getUserInfo().nickname, LoginEngine.getUserInfo().userid);
                                } else if (url.indexOf("type=perfectList") != -1 && WebViewActivity.isAppUrl(msg)) {
                                    InviteSelectorWebActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), msg);
                                } else if (url.indexOf("share/perfect") != -1 && WebViewActivity.isAppUrl(msg)) {
                                    InviteSelectorWebActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), msg);
                                } else if (isSameOrigin(msg)) {
                                    WebViewActivity.gotoActivity(getActivity(), WebViewFragment.getUrl(msg), "");
                                } else {
                                    WebViewActivity.gotoActivity(getActivity(), msg, "");
                                }
                            }
                        }
                    } else if (url.indexOf("yhdx://pritefen#/share/memberInvite") != -1) {
                        new InviteSelectorH5Msg().publish();
                    } else if (url.indexOf("yhdx://pritefen#/share/orderDetail?orderId=") != -1) {
                        // orderId runs from the first "=" to the first "&" (or to the end), and
                        // buyerid is the text after the last "="; "...orderId=7&buyerId=9" gives
                        // "7" and "9", while "...orderId=7" gives "7" for both.
                        String orderId = url.indexOf("&") != -1 ? url.substring(url.indexOf("=") + 1, url.indexOf("&")) : url.substring(url.indexOf("=") + 1);
                        String buyerid = url.substring(url.lastIndexOf("=") + 1);
                        OrderDetailsActivity.gotoActivity(AppContext.getApp(), orderId, "receipt", buyerid);
                    } else if (url.indexOf("yhdx://pritefen#/share/receipt?orderId") != -1) {
                        // The receipt order id runs from the first "=" to the last "&", or to the
                        // end when there is no "&".
                        String orderId = url.lastIndexOf("&") != -1 ? url.substring(url.indexOf("=") + 1, url.lastIndexOf("&")) : url.substring(url.indexOf("=") + 1);
                        OrderReceiptActivity.gotoActivity(AppContext.getApp(), orderId);
                    } else {
                        // A custom-scheme URL that matches no action is handed back to the web
                        // view to load.
                        view.loadUrl(url);
                    }
                }
                // Hides the loading dialog after any custom-scheme action; it is posted so that it
                // runs after the show posted above.
                postRun(new Runnable() {
                    @Override
                    public void run() {
                        getLoadingDialog().hide();
                    }
                });
            } else if (MessageCenterUtils.judgeMerchUrl(url) || MessageCenterUtils.judgeMerchGroupUrl(url)) {
                // 处理消息中心商品的跳转
                MessageCenterUtils.dealMessagePlatform(url, "", "");
                getLoadingDialog().hide();
            } else if (isSameOrigin(url) || WebViewActivity.isAppUrl(url)) {
                getLoadingDialog().hide();
                view.loadUrl(url);
            } else {
                getLoadingDialog().hide();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (final Exception ex) {
            // Clears the guard and hides the dialog, so one failing URL does not block later
            // navigation.
            isLoadering = false;
            postRun(new Runnable() {
                @Override
                public void run() {
                    getLoadingDialog().hide();
                }
            });
            Logger.exception(ex);
        }
        isLoadering = false;
        return true;
    }

    private boolean isSameOrigin(String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(mUrl)) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(mUrl);
        String host = target.getHost();
        String baseHost = base.getHost();
        String scheme = target.getScheme();
        String baseScheme = base.getScheme();
        return host != null && baseHost != null && host.equalsIgnoreCase(baseHost)
                && scheme != null && baseScheme != null && scheme.equalsIgnoreCase(baseScheme)
                && target.getPort() == base.getPort();
    }

    /**
     * Replaces the base URL and loads it at once, so it needs the view to have been created.
     */
    public void setUrl(String url) {
        mUrl = url;
        loadUrl(false);
    }

    /**
     * Loads mUrl with extra request headers built by HeaderUtils.builder for that URL; a refresh
     * also calls reload().
     */
    public void loadUrl(boolean refresh) {
        if (mUrl.contains("pritefen") || mUrl.contains("yhdx")) {
            mWebView.loadUrl(mUrl,HeaderUtils.builder(mUrl,""));
        } else {
            mWebView.loadUrl(mUrl,HeaderUtils.builder(mUrl,""));
        }

        if (refresh) {
            mWebView.reload();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_layout, container, false);
        // Binding has to come before initData, because initView uses the bound views.
        bind = ButterKnife.bind(this, view);
        initData();
        isCreateView = true;
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance, since getArguments() is dereferenced
        // directly; missing keys read as null.
        mUrl = getArguments().getString("url");
        merchandiseId = getArguments().getString("merchandiseId");
        deliverInfo = getArguments().getString("deliverInfo");
        deliverArea = getArguments().getString("deliverArea");
    }

    @Override
    public void initData() {
        // initView must run before initListeners, because initListeners uses the region dialog
        // that initView creates.
        super.initData();
        initView();
        initListeners();
    }

    private void initListeners() {
        productSelectRegionDialog.setOnDialogViewClickListener(new ProductSelectRegionDialog.OnDialogViewClickListener() {
            @Override
            public void onDialogViewClick(String provinceName, String provinceCode, String cityName , String cityCode) {
                CityEntity cityEntity = null;
                // For four listed province codes, the province itself fills the CityEntity; for
                // all other codes, the chosen city does.
                if ("1".equals(provinceCode)||"2".equals(provinceCode)||"9".equals(provinceCode)||"22".equals(provinceCode)){
                    cityEntity = new CityEntity(provinceCode,provinceName,"");
                }else {
                    cityEntity = new CityEntity(cityCode,cityName,"");
                }
                LocationMsg locationMsg = new LocationMsg(cityEntity);
                locationMsg.publish();
                // Publishes the new location and then reloads the page so it reflects the choice.
                loadUrl(false);
            }
        });
    }

    public void load(boolean refresh) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls load(true) only once the view has been created and the fragment is visible to the
        // user.
        if (getUserVisibleHint() && isCreateView) {
            load(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        bind.unbind();
    }

    @Override
    public void onDestroy() {
        // Disables scripts, detaches the view from whichever container holds it, and only then
        // destroys it and clears the field.
        if (mWebView != null) {
            mWebView.getSettings().setJavaScriptEnabled(false);
            if (mWebveiwLay != null) {
                mWebveiwLay.removeView(mWebView);
            }
            if (webveiw_layout != null) {
                webveiw_layout.removeView(mWebView);
            }
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers with EventHub on attach, paired with deactivation on detach.
        EventHub.activate(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventHub.deactivate(this);
    }

    @Override
    public void showLoadingView() {
    }

    @Override
    public void hideLoadingView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void completeloadProductDetailInfo(RespProductDetailEntity detailEntity) {
    }

    @Override
    public void loadProductDetailUrl(RespProductDetailPageEntity pageEntity) {
    }

    @Override
    public void alertMessage(String title, String msg, String sure, String cannel) {
    }

    @Override
    public void completeCreategroupon(int grouponId, String merchandiseId, String copyUrl) {
    }

    @Override
    public void completeLoadProductMaterial(boolean isMoreData, boolean isAddMore, RespSellerStoryMaterialEntity respSellerStoryMaterialEntity) {
    }

    @Override
    public void completeEditgroupon(String msg) {
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        // The presenter is supplied from outside; the district action in goToUrl calls it.
        mPresenter = presenter;
    }

    @Override
    public void detach() {

    }

    @Override
    public Context contextView() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void completeProductShare(boolean isMoreData, boolean isAddMore, RespProductShareEntity.RespProductShare bean) {
    }

    @Override
    public void completeSaveShareImage() {
    }

    @Override
    public void completeDeliverRegion(RespPCDEntity bean) {
        // Passes the region data from the presenter's reply straight to the region dialog; the
        // user's choice returns through the listener set in initListeners.
        RespPCDEntity.Entity data = bean.data;
        productSelectRegionDialog.dialogShow(data);
    }


    /**
     * Created on first use by showDialog and reused on later calls.
     */
    private SelectorInviteShareDialog mShareDialog = null;

    private void showDialog() {
        if (mShareDialog != null) {
            mShareDialog.dialogShow();
        } else {
            mShareDialog = new SelectorInviteShareDialog(getActivity());
            mShareDialog.dialogShow();
        }
    }

}
