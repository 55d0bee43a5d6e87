/*
 * Hosts a full-screen-capable web page inside a fragment. The page is a ProgressWebView created in
 * code and loaded from the "url" argument with headers. The WebViewClient takes over every link.
 * Custom-scheme links are routed by path or keyword to the JS bridge, the dialer, dialogs, event
 * publishing, a presenter request, an activity or an orientation toggle. Other links load in place
 * when they share mUrl's host and open externally otherwise. Call order matters: onCreate reads
 * arguments, and onCreateView binds views before initData runs initView (which builds the web
 * view, starts the load and creates the region dialog) and then initListeners (which needs that
 * dialog).
 */
package com.pritefen.live.ui.product.productuseless;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pritefen.live.AppContext;
import com.pritefen.live.BaseFragment;
import com.pritefen.live.R;
import com.pritefen.live.common.event.EventHub;
import com.pritefen.live.common.event.msg.EditslogonMsg;
import com.pritefen.live.common.event.msg.LocationMsg;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.js.WebJs;
import com.pritefen.live.protocol.entity.CityEntity;
import com.pritefen.live.protocol.entity.RespProductDetailEntity;
import com.pritefen.live.protocol.entity.resp.RespPCDEntity;
import com.pritefen.live.protocol.entity.resp.RespProductDetailPageEntity;
import com.pritefen.live.protocol.entity.resp.RespProductShareEntity;
import com.pritefen.live.protocol.entity.resp.RespSellerStoryMaterialEntity;
import com.pritefen.live.ui.dialog.ProductSelectRegionDialog;
import com.pritefen.live.ui.product.DeliverAreaActivity;
import com.pritefen.live.ui.product.ProductContract;
import com.pritefen.live.ui.product.third.ProductDetailThirdActivity;
import com.pritefen.live.ui.web.ProgressWebView;
import com.pritefen.live.utils.HeaderUtils;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.SubscriptionDialog;

import java.lang.reflect.Field;
import java.net.URLDecoder;

/**
 * Also serves as ProductContract.View, though only completeDeliverRegion and the loading-view
 * methods do work.
 */
@Deprecated
public class WebViewVideoFragment extends BaseFragment implements ProductContract.View{


	/**
	 * Bound by ButterKnife in onCreateView and nulled by unbind in onDestroyView; the web view is
	 * added to it in initView.
	 */
	@BindView(R.id.webveiw_lay)
	LinearLayout mWebveiwLay;
	@BindView(R.id.line_view)
	View mLineView;
	/**
	 * Holds the page's custom (full-screen video) view while it is shown.
	 */
	@BindView(R.id.videoContainer)
	FrameLayout mVideoContainer;

	/**
	 * Set only through setPresenter; onDestroyView detaches it when present.
	 */
	private ProductContract.Presenter mPresenter;
	/**
	 * Becomes true at the end of onCreateView and gates load in setUserVisibleHint.
	 */
	private boolean isCreateView = false;
	private boolean isLoader = false;
	private ProgressWebView mWebView;
	/**
	 * Replaced in onCreate by the "url" argument, which is null if the argument is absent; used
	 * for loading and for the same-host check on links.
	 */
	private String mUrl = "";
	/**
	 * Message codes handled by mUIHandler.
	 */
	private final int UI_SHOW_LOADING =0;
	private final int UI_SHOW_DATA =1;
	private final int UI_SHOW_ERROR =2;
	/**
	 * Exposed to page JavaScript as "sellerindex" and also called directly for links whose path is
	 * sellerindex.
	 */
	private final WebJs mWebJs = new WebJs();
	private String merchandiseId;
	private String deliverArea;
	private String deliverInfo;
	/**
	 * When true, the next onPageFinished clears the back history once and resets it.
	 */
	private boolean isLoadUrl = false;
	/**
	 * Guards shouldOverrideUrlLoading against a second link while one is being handled; reset
	 * before it returns.
	 */
	private boolean isLoadering = false;

	private Unbinder bind;

	private LoadingView mLoadingView;
	/**
	 * Kept from onShowCustomView so onHideCustomView can tell the WebView the custom view is gone.
	 */
	private WebChromeClient.CustomViewCallback mCallBack;
	private ProductSelectRegionDialog productSelectRegionDialog;

	/**
	 * Stores only "url", so merchandiseId, deliverInfo and deliverArea read as null in onCreate.
	 */
	public static WebViewVideoFragment newInstance(String url){
		WebViewVideoFragment webViewVideoFragment = new WebViewVideoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url",url);
		webViewVideoFragment.setArguments(bundle);
		return webViewVideoFragment;
	}


	/**
	 * Stores "url" and "merchandiseId"; the deliver fields read as null, so the
	 * areaandtimelimitaction link does nothing.
	 */
	public static WebViewVideoFragment newInstance(String url,String merchandiseId){
		WebViewVideoFragment webViewVideoFragment = new WebViewVideoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url",url);
		bundle.putString("merchandiseId",merchandiseId);
		webViewVideoFragment.setArguments(bundle);
		return webViewVideoFragment;
	}

	/**
	 * Stores all four arguments that onCreate reads.
	 */
	public static WebViewVideoFragment newInstance(String url,String merchandiseId,String deliverInfo,String deliverArea){
		WebViewVideoFragment webViewVideoFragment = new WebViewVideoFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url",url);
		bundle.putString("merchandiseId",merchandiseId);
		bundle.putString("deliverInfo",deliverInfo); //商品配送的区域可日达、可次日达
		bundle.putString("deliverArea",deliverArea); //配送区域的value（北京、上海）
		webViewVideoFragment.setArguments(bundle);
		return webViewVideoFragment;
	}

	/**
	 * Needs mWebveiwLay already bound. Any earlier web view is torn down first, so a repeat call
	 * leaves only one WebView alive. Building the region dialog here is what lets initListeners
	 * attach to it.
	 */
	protected void initView() {

		if (mWebView != null) {
			mWebView.removeAllViews();
			mWebView.destroy();
		}
		// Built on the application context rather than the activity.
		mWebView =  new ProgressWebView(AppContext.getApp());
		mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mWebveiwLay.addView(mWebView);

		initSetting();

        try {
            ProductDetailThirdActivity activity = (ProductDetailThirdActivity) getActivity();
        } catch (Exception e) {
            e.getStackTrace();
        }

		productSelectRegionDialog = new ProductSelectRegionDialog(getActivity());

	}

	/**
	 * Turns on JavaScript, DOM storage, databases and app cache (paths in the app's databases
	 * directory). It then attaches the chrome client, JS bridge and WebViewClient, and only then
	 * starts loading, so the first navigation already goes through these handlers.
	 */
	private void initSetting() {
		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setSupportMultipleWindows(true);
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
		settings.setAppCacheEnabled(true);
		settings.setAppCachePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");  //设置应用缓存
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setLoadsImagesAutomatically(true);
		settings.setDatabasePath("/data/data/" + AppContext.getApp().getPackageName() + "/databases/");
		settings.setAllowFileAccess(true);
		mWebView.setWebChromeClient(new CustomWebViewChromeClient());

		mWebView.addJavascriptInterface(mWebJs,"sellerindex");
		mWebJs.setWebView(mWebView);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(final WebView view, String url){
				// An empty URL is consumed without loading anything.
				if(!TextUtils.isEmpty(url)){
					try{
						// Returning true here drops the link entirely rather than queuing it.
						if(isLoadering){
							return true;
						}

						isLoadering = true;
						postRun(new Runnable() {
							@Override
							public void run() {
								getLoadingDialog().show();
							}
						});

						Logger.e("webjs", "url");
						if (url.indexOf("yhdx://") != -1){
							int indexOfSlash = url.indexOf("//");
							int indexOfHash = url.indexOf("#");
							String url_path = indexOfHash == - 1 ? url.substring(indexOfSlash + 2,url.length()) :  url.substring(indexOfSlash + 2,indexOfHash);

							// Only sellerindex, districtaction, areaandtimelimitaction and
							// onFullScreen match on the exact path. The other branches match
							// substrings anywhere in the URL and are tested first, so any custom
							// link containing "tel" goes to the dialer.
							if(TextUtils.equals("sellerindex",url_path)){
								mWebJs.sellerindex(url);
                            } else if (!TextUtils.isEmpty(url) && url.indexOf("tel") != -1) {
                                try {
                                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                    dialIntent.setData(Uri.parse(url));
                                    startActivity(dialIntent);
                                } catch (Exception e) {
                                    Logger.exception(e);
                                }
                            } else if(url.indexOf("subscribeaction") != -1) {
								url.indexOf("#");
								// "code=0" shows the dialog with an empty message. Otherwise
								// everything after "msg=" is URL-decoded and shown, e.g.
								// "msg=a%20b" gives "a b".
								if(url.indexOf("code=0") != -1) {
									new SubscriptionDialog(getActivity(), "").showDialog();
								}else if(url.indexOf("msg=") != -1){
									int indexOfMsg = url.indexOf("msg=");
									String message = url.substring(indexOfMsg + 4);
									new SubscriptionDialog(getActivity(), URLDecoder.decode(message)).showDialog();
								}

							}else if(url.indexOf("editslogon") != -1){
								url.indexOf("#");
								if(url.indexOf("code=0") != -1) {
									// Success publishes EditslogonMsg(true) to subscribers; a
									// failure message is decoded and toasted instead.
									new EditslogonMsg(true).publish();
								}else if(url.indexOf("msg=") != -1){
									int indexOfMsg = url.indexOf("msg=");
									ToastUtils.showToast(URLDecoder.decode(url.substring(indexOfMsg + 4)));
								}

							}

							else if (!TextUtils.isEmpty(url) && url.indexOf("tel") != -1) {
								try {
									Intent dialIntent = new Intent(Intent.ACTION_DIAL);
									dialIntent.setData(Uri.parse(url));
									startActivity(dialIntent);
								} catch (Exception e) {
									Logger.exception(e);
								}
							} else if(url.indexOf("subscribeaction") != -1) {
								url.indexOf("#");
								if(url.indexOf("code=0") != -1) {
									new SubscriptionDialog(getActivity(), "").showDialog();
								}else if(url.indexOf("msg=") != -1){
									int indexOfMsg = url.indexOf("msg=");
									String message = url.substring(indexOfMsg + 4);
									new SubscriptionDialog(getActivity(), message).showDialog();
								}

							}else if(url.indexOf("editslogon") != -1){
								url.indexOf("#");
								if(url.indexOf("code=0") != -1) {
									new EditslogonMsg(true).publish();
								}else if(url.indexOf("msg=") != -1){
									int indexOfMsg = url.indexOf("msg=");
									ToastUtils.showToast(url.substring(indexOfMsg + 4));
								}

							}

							else if(TextUtils.equals("districtaction",url_path)){
								if(!TextUtils.isEmpty(merchandiseId))
								mPresenter.loadDeliverRegion(merchandiseId);
							}

							else if(TextUtils.equals("areaandtimelimitaction",url_path)){ // 跳转产品配送的区域
								if(!TextUtils.isEmpty(deliverInfo)) {
									// Opened from whatever activity AppContext reports as current,
									// not from this fragment.
									DeliverAreaActivity.gotoActivity(AppContext.getApp().getcurrentActivity(), deliverInfo, deliverArea);
								}

							} else if(TextUtils.equals("onFullScreen",url_path)) {
								fullScreen();
							}else {
								// Any other custom-scheme link is loaded into the WebView as is.
								view.loadUrl(url);
							}
							// The hide is posted after the branch so it follows the posted show.
							postRun(new Runnable() {
								@Override
								public void run() {
									getLoadingDialog().hide();
								}
							});
						}else {
							getLoadingDialog().hide();
							// Same host as mUrl loads in place, anything else goes to ACTION_VIEW.
							// Two URLs with no host (getHost null) count as equal.
							if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())) {
								view.loadUrl(url);
							} else {
								startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
							}
						}
					}catch(Exception e){
						// On any failure the guard and loading dialog are reset and the exception
						// logged, and the link is still reported as handled.
						isLoadering = false;
						postRun(new Runnable() {
							@Override
							public void run() {
								getLoadingDialog().hide();
							}
						});
						Logger.exception(e);
					}

					isLoadering = false;
					// Always true, so the WebView never follows a link itself; every navigation is
					// an explicit loadUrl or intent above.
					return true;
				}else {
					isLoadering = false;
					return true;
				}


			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Blanks the page before the error message is posted. sendEmptyMessage leaves
				// msg.obj null, so the error prompt gets null text.
				view.loadUrl("javascript:document.body.innerHTML=\"\"");
				mUIHandler.sendEmptyMessage(UI_SHOW_ERROR);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Clearing history after the page finishes drops the entries from before this
				// load.
				if (isLoadUrl){
					isLoadUrl = false;
					mWebView.clearHistory();
				}
				super.onPageFinished(view, url);
			}
		});



		loadUrl();

	}

	/**
	 * Switches the loading view between loading, hidden and I/O error by message code; each case
	 * does nothing while mLoadingView is null.
	 */
	Handler mUIHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){

				case UI_SHOW_LOADING:
					if(null != mLoadingView){
						mLoadingView.prepareLoading().show();
					}
					break;
				case UI_SHOW_DATA:
					if(null != mLoadingView){
						mLoadingView.hide();
					}

					break;

				case UI_SHOW_ERROR:
					if(null != mLoadingView){
						String msg_err = (String)msg.obj;
						mLoadingView.prepareIOErrPrompt().setText(msg_err).show();
					}
					break;
			}
		}
	};


	/**
	 * Sends HeaderUtils headers built for mUrl. Also called after a region is picked, so the page
	 * reloads after the new location is published.
	 */
	public void loadUrl(){
		mWebView.loadUrl(mUrl, HeaderUtils.builder(mUrl, ""));
	}




	/**
	 * Flips portrait to landscape and anything else to portrait. Because both onShowCustomView and
	 * onHideCustomView call it, a show/hide pair returns to the starting orientation.
	 */
	private void fullScreen() {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

	}

	/**
	 * Has no body, so the visibility hint has no effect.
	 */
	public void load(boolean isUserVisibleHint) {

	}



	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_webview_video_layout,container,false);
		// Binding must precede initData, because initView adds the web view to mWebveiwLay.
		bind =  ButterKnife.bind(this,view);
		initData();
		isCreateView = true;
		return view;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on arguments being set, as each newInstance does; a missing key yields null.
		mUrl = getArguments().getString("url");
		merchandiseId = getArguments().getString("merchandiseId");
		deliverInfo = getArguments().getString("deliverInfo");
		deliverArea = getArguments().getString("deliverArea");
	}


	@Override
	public void initData() {
		super.initData();
		initView();
		initListeners();
	}

	private void initListeners() {
		productSelectRegionDialog.setOnDialogViewClickListener(new ProductSelectRegionDialog.OnDialogViewClickListener() {
			@Override
			public void onDialogViewClick(String id, String level, String name, String parentName) {
				CityEntity cityEntity = null;
				// For levels "1", "2", "9" or "22" the entity is built from level and id; for any
				// other level it is built from parentName and name.
				if("1".equals(level) || "2".equals(level) || "9".equals(level) || "22".equals(level)) {
					cityEntity = new CityEntity(level, id, "");
				}else {
					cityEntity = new CityEntity(parentName, name, "");
				}

				// Subscribers get the new location before the page reloads.
				new LocationMsg(cityEntity).publish();

				loadUrl();
			}
		});
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only calls load once the view exists, since the hint can arrive before onCreateView.
		if(getUserVisibleHint()) {
			if(isCreateView) {
				load(true);
			}
		}
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mPresenter!=null){
			mPresenter.detach();
		}
		// Unbinding nulls the bound fields, which is why onDestroy null-checks mWebveiwLay.
		bind.unbind();
	}

	@Override
	public void onDestroy() {
		// JavaScript is switched off and the view detached from its parent before destroy, and the
		// field is cleared so later calls see null.
		if (mWebView != null) {
			mWebView.getSettings().setJavaScriptEnabled(false);
			if (null != mWebveiwLay) {
				mWebveiwLay.removeView(mWebView);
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
		// Registration with EventHub is paired with deactivate in onDetach.
		EventHub.activate(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		EventHub.deactivate(this);
	}

	@Override
	public void showMessage(String message) {

	}

	@Override
	public void setPresenter(ProductContract.Presenter presenter) {
		this.mPresenter = presenter;
	}

	@Override
	public void detach() {

	}

	@Override
	public void showLoadingView() {
		((ProductDetailThirdActivity)getActivity()).getLoadingDialog().show();
	}

	@Override
	public void hideLoadingView() {
		((ProductDetailThirdActivity)getActivity()).getLoadingDialog().hide();
	}

	@Override
	public void showErrorView() {

	}

	@Override
	public Context contextView() {
		return getActivity();
	}

	@Override
	public void completeloadProductDetailInfo(RespProductDetailEntity entity) {

	}

	@Override
	public void loadProductDetailUrl(RespProductDetailPageEntity entity) {

	}

	@Override
	public void completeProductShare(boolean isSuccess, boolean isShare, RespProductShareEntity.RespProductShare entity) {

	}

	@Override
	public void completeSaveShareImage() {

	}
	@Override
	public void completeLoadProductMaterial(boolean isSuccess, boolean isLoadMore, RespSellerStoryMaterialEntity entity) {

	}

	@Override
	public void completeDeliverRegion(RespPCDEntity entity) {
		// Hands the region data to the dialog; the user's choice comes back through the listener
		// set in initListeners.
		RespPCDEntity.Entity data = entity.data;
		productSelectRegionDialog.dialogShow(data);
	}

	@Override
	public void completeEditgroupon(String productId) {

	}

	@Override
	public void completeCreategroupon(int pintuandanId, String url, String productId) {

	}

	@Override
	public void alertMessage(String title, String message, String positiveText, String negativeText) {

	}

	/**
	 * Swaps the web view for the page's full-screen custom view and back, toggling orientation
	 * each way.
	 */
	private class CustomWebViewChromeClient extends WebChromeClient {
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			fullScreen();
			mWebView.setVisibility(View.GONE);
			mVideoContainer.setVisibility(View.VISIBLE);
			// The custom view is kept in mVideoContainer until onHideCustomView empties it.
			mVideoContainer.addView(view);
			mCallBack = callback;
			super.onShowCustomView(view, callback);
		}

		@Override
		public void onHideCustomView() {
			fullScreen();
			// The WebView is told the custom view is gone before the page is shown again.
			if (mCallBack != null) mCallBack.onCustomViewHidden();
			mWebView.setVisibility(View.VISIBLE);
			mVideoContainer.removeAllViews();
			mVideoContainer.setVisibility(View.GONE);
			super.onHideCustomView();
		}
	}

}
