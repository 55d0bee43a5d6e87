/*
 * Shows a withdrawal agreement page in a WebView inside a full-width dialog and reports the user's
 * choice. showialog reuses one Dialog, destroys any earlier WebView, inflates a new layout and
 * builds a new ProgressWebView in it; initSetting then applies its settings and loads the URL. The
 * agree button reports agreement(1) and hides the dialog, while a key event publishes a
 * PopWindowsMsg, hides the dialog and reports agreement(0). hideDialog tears the WebView down
 * through destroy, so each showing starts with a new page load.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.event.msg.PopWindowsMsg;
import com.pritefen.live.common.toast.ToastUtils;
import com.pritefen.live.engine.js.WebJs;
import com.pritefen.live.ui.web.ProgressWebView;
import com.pritefen.live.utils.HeaderUtils;

public class WithdrawProtocolDialog {

	private FragmentActivity mContext;
	private Dialog mUDialog = null;
	private WithdrawProtocolDialogBackcall mWithdrawProtocolDialogBackcall;
	private LoadingDialog mLoading;
	/**
	 * Gates the toast and loading helpers, which do nothing while it is false.
	 */
	private boolean mShowLoading = false;

	private ProgressWebView mWebView;
	private LinearLayout mWebveiwLay;
	private final WebJs mWebJs = new WebJs();

	/**
	 * While isLoadUrl is set, onPageFinished clears the history once. isLoadering is set and reset
	 * around link handling in shouldOverrideUrlLoading.
	 */
	private boolean isLoadUrl = false;
	private boolean isLoadering = false;
	
	private String url ;
	public WithdrawProtocolDialog(FragmentActivity commentDetailNewActivity, String mUrl , WithdrawProtocolDialogBackcall withdrawProtocolDialogBackcall) {
		mContext = commentDetailNewActivity;
		url = mUrl;
		this.mWithdrawProtocolDialogBackcall = withdrawProtocolDialogBackcall;
	}

	/**
	 * 显示提现协议对话框
	 */
	public void showialog() {


		if (mUDialog == null) {
			mUDialog = new Dialog(mContext, R.style.MyDialogStyle);// 创建自定义样式dialog
		}
		// Tears down the WebView from an earlier showing before a new one is added to the newly
		// inflated layout.
		destroy();
		LayoutInflater lInflater = LayoutInflater.from(mContext.getApplicationContext());
		View v = lInflater.inflate(R.layout.view_withdraw_tips_dialog, null);

		Button updateBtn = (Button) v.findViewById(R.id.update_btn);
		mWebveiwLay = (LinearLayout)v.findViewById(R.id.layout);

		// 同意
		updateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mWithdrawProtocolDialogBackcall != null)
					mWithdrawProtocolDialogBackcall.agreement(1);
				hideDialog();
			}
		});
		// initView adds the WebView into mWebveiwLay, so mWebveiwLay must be assigned first.
		initView();

		// 设置点击返回取消对话框
		try {
			if (mUDialog == null) {
				return;
			}
			mUDialog.setContentView(v);
			mUDialog.setCanceledOnTouchOutside(true);
			// 设置对话框显示位置
			Window dialogWindow = mUDialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.y = -120;// 设置Dialog的纵向偏移
			// 将属性设置给窗体
			dialogWindow.setAttributes(lp);
			if (!mUDialog.isShowing()) {
				// 获取屏幕宽度
				WindowManager windowManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
				Display display = windowManager.getDefaultDisplay();
				android.view.WindowManager.LayoutParams p = mUDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
				p.width = display.getWidth(); // 宽度占满屏幕
				p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度设置为WRAP_CONTENT
				mUDialog.getWindow().setAttributes(lp);
				// Outside touches are first allowed and then turned off just before showing. On a
				// first display, the dialog therefore closes only through the button or the key
				// listener.
				mUDialog.setCanceledOnTouchOutside(false);
				mUDialog.setOnKeyListener(mKeyListener);
				mUDialog.show();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * 隐藏
	 */
	public void hideDialog() {
		if (mUDialog != null) {
			if (mUDialog.isShowing()) {
				// The WebView is destroyed only while the dialog is showing; dismiss runs either
				// way.
				destroy();
			}
			mUDialog.dismiss();
		}
	}

	public boolean checkShowing(){
		if(mUDialog != null){
			return mUDialog.isShowing();
		}
		return false;
	}
	public void showToast(String string) {
		if (mShowLoading) {
			ToastUtils.showToast(string);
		}
	}

	protected void startDialog(Activity context) {
		if (mShowLoading) {
			if (mLoading == null) {
				mLoading = new LoadingDialog(context);
			}
			mLoading.show();
		}
	}

	protected void stopDialog() {
		if (mShowLoading) {
			if (mLoading != null) {
				mLoading.hide();
			}
		}
	}

	protected void initView() {
		// The WebView is built on the application context and sized to fill its parent layout.
		mWebView = new ProgressWebView(AppContext.getApp());
		mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mWebveiwLay.addView(mWebView);

		initSetting();
	}

	private void initSetting() {
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// 设置WebView支持弹出窗口
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置WebView打开新窗口
		webSettings.setSupportMultipleWindows(true);

		// 设置WebView缓存模式
		//WebSettings.LOAD_DEFAULT：当前你缓存加载的模式，会优先加载缓存中的网页
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		//在支持H5的缓存模式，我们需要做缓存的路径
		webSettings.setAppCacheEnabled(true);
		//分配路径
		String cacheDirPath = "/data/data/" + AppContext.getApp().getPackageName() + "/databases/";
		// Both the app cache path and the database path point at the app's databases directory
		// under /data/data.
		webSettings.setAppCachePath(cacheDirPath);
		//允许数据库操作 true为开启数据库功能 分配数据库路径也是为了H5的缓存
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);


		webSettings.setLoadsImagesAutomatically(true);

		String dir = "/data/data/" + AppContext.getApp().getPackageName() + "/databases/";
		webSettings.setDatabasePath(dir);
		webSettings.setAllowFileAccess(true);

		//代理
		mWebView.addJavascriptInterface(mWebJs, "sellerindex");
		mWebJs.setWebView(mWebView);

		//监听
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if (!TextUtils.isEmpty(url)) {

					if(isLoadering){
						return true;
					}
					isLoadering = true;
					
					isLoadering = false;
				}
				return true;
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				
				// On a load error, a script empties the page body so that no error page content
				// stays visible.
				view.loadUrl("javascript:document.body.innerHTML=\"\"");
			}


			@Override
			public void onPageFinished(WebView view, String url) {
				// When isLoadUrl is set, the history is cleared once after the page finishes
				// loading, and the flag is reset.
				if(isLoadUrl){
					isLoadUrl = false;
					mWebView.clearHistory();
				}
				super.onPageFinished(view, url);
			}
		});
		loadUrl();
	}

	public void loadUrl() {
		// Loads the page with the headers that HeaderUtils builds for this url.
		mWebView.loadUrl(url, HeaderUtils.builder(url,""));
	}

	/**
	 * Turns off JavaScript, detaches the view from its layout, then destroys it and nulls the
	 * field. Later calls do nothing until initView builds another.
	 */
	public void destroy(){
		if(mWebView != null) {
			mWebView.getSettings().setJavaScriptEnabled(false);
			if (mWebveiwLay != null)
				mWebveiwLay.removeView(mWebView);
			mWebView.removeAllViews();
			mWebView.destroy();
			mWebView = null;
		}
	}

	public interface WithdrawProtocolDialogBackcall{
		void agreement(int type);
	}

	/**
	 * Runs on any key event, not only BACK. It publishes PopWindowsMsg(2), hides the dialog,
	 * reports agreement(0) and returns false, so the event is not consumed.
	 */
	DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			new PopWindowsMsg(2).publish();
			hideDialog();
			if (mWithdrawProtocolDialogBackcall != null)
				mWithdrawProtocolDialogBackcall.agreement(0);
			return false;
		}
	};

}
