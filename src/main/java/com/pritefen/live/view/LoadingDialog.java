/*
 * Wraps a Dialog that shows a centred loading layout, with show variants that set back-key
 * cancelability or the label text, and a hide that dismisses it; exceptions from the show and hide
 * calls are caught, so callers never see them.
 */
package com.pritefen.live.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;

/**
 * 加载对话框
 *
 */
public class LoadingDialog {
	
	private final Dialog mLoadingDialog;
	
	public LoadingDialog(Context context) {
		// Built once per instance and reused by every show and hide.
		mLoadingDialog = new Dialog(context, R.style.MyDialogStyle);
		mLoadingDialog.setContentView(R.layout.loading);
		mLoadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		// Taps outside do not close it; the back key still does unless show(false) was called.
		mLoadingDialog.setCanceledOnTouchOutside(false);
	}
	
	/**
	 * 显示
	 */
	public void show() {
		try {
			if (mLoadingDialog.isShowing()) {
				return;
			} else {
				mLoadingDialog.show();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 显示
	 * 
	 * @param cancelable
	 *            是否允许按Back键取消对话框
	 */
	public void show(boolean cancelable) {
		try {
			// Applies even when the dialog is already showing, so this can change the back-key
			// behaviour of a visible dialog.
			mLoadingDialog.setCancelable(cancelable);
			if (mLoadingDialog.isShowing()) {
				return;
			} else {
				mLoadingDialog.show();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * 显示
	 * 
	 * @param resId
	 *            欲显示的文字资源ID
	 */
	public void show(int resId) {
		try {
			TextView textView = (TextView) mLoadingDialog.findViewById(R.id.lodding_content);
			// Text is set before the showing check, so a visible dialog gets its new label without
			// being shown again.
			textView.setText(resId);
			if (mLoadingDialog.isShowing()) {
				return;
			} else {
				mLoadingDialog.show();
			}
		} catch (Exception e) {
			Logger.exception(e);
		}
	}
	
	/**
	 * 隐藏
	 */
	public void hide() {
		try {
			mLoadingDialog.dismiss();
		} catch (Exception e) {
			Logger.exception(e);
		}
	}
}
