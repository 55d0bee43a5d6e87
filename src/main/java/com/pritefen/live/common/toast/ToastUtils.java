/*
 * Builds custom-layout system toasts and shows them through one shared Toast object, so a new
 * message replaces the view of the toast on screen. The three show methods skip empty messages and
 * post the building work to the UI handler. initToast inflates its view once and reuses it, while
 * the other builders inflate a fresh layout each time.
 */
package com.pritefen.live.common.toast;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.UIHandlerUtils;
import com.pritefen.live.utils.YHDXUtils;

/**
 * Toast提示工具类
 */
public class ToastUtils {

	private static int distance;
	private static Toast toast = null;
	private static TextView tv = null;
	private static View v =null;

	// 根据字符串资源显示Toast提示
	public static void showToast(int redId) {
		// Passes 0, meaning no icon; the resolved string still goes through the empty check below.
		showToast(0, YHDXUtils.getResString(redId));
	}

	public static void showToast(final String msg) {
		if (!TextUtils.isEmpty(msg))
			showToast(0, msg);
	}

	// 自定义Toast提示 短时间
	public static void showToast(final int redId, final String msg) {
		// The try only guards the posting; exceptions thrown while the runnable runs are caught
		// inside initToast.
		try {
			if (!TextUtils.isEmpty(msg)) {
				UIHandlerUtils.post(new Runnable() {
					@Override
					public void run() {
						initToast(redId, msg);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/** 优惠 */
	public static void showDiscountToast( final int redId,final String msg) {
		try {
			if (!TextUtils.isEmpty(msg)) {
				UIHandlerUtils.post(new Runnable() {
					@Override
					public void run() {
						initNewToast(redId, msg);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/** 任务 */
	public static void showTasktToast( final String str,final String msg) {
		try {
			if (!TextUtils.isEmpty(msg)) {
				UIHandlerUtils.post(new Runnable() {
					@Override
					public void run() {
						initTaskToast(str, msg);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 自定义Toast提示 时间由系统提供
	private static void initToast(int resId, String msg) {
		try {
			// The first call inflates the view, caches its text view, and sets background alpha to
			// 200 of 255, about 78% opaque; later calls only change its content.
			if(v==null){

				v= LayoutInflater.from(AppContext.getApp()).inflate(R.layout.custom_toast_layout,
						null);
				tv = (TextView) v.findViewById(R.id.message);
				LinearLayout ll_toast = (LinearLayout) v.findViewById(R.id.layout);
				ll_toast.getBackground().setAlpha(200);
			}
			ImageView image = (ImageView) v.findViewById(R.id.image);
			// The cached view is reused, so visibility must be set on every call, or an icon from
			// an earlier message would stay visible.
			if(resId==0) {
				image.setVisibility(View.GONE);
			}else{
				image.setVisibility(View.VISIBLE);
				image.setImageResource(resId);
			}
			tv.setText(msg);
			// Gravity is set here only if this method creates the shared Toast; the other builders
			// set gravity themselves on each call.
			if (toast == null) {
				toast = new Toast(AppContext.getApp());
				toast.setGravity(Gravity.CENTER, 0, distance);
			}
			// The duration is reset every time because showCustomTime leaves LENGTH_LONG on the
			// same Toast object.
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setView(v);
			toast.show();
		} catch (Exception e) {
			Logger.exception(e);
		}
	}

	// 自定义Toast提示 长时间显示
	public static void showCustomTime(int resId, String msg, int time) {
		// Unlike the show methods, this does not post to the UI handler; it builds and shows the
		// toast on the caller's thread.
		if (toast == null) {
			toast = new Toast(AppContext.getApp());
		}
		View view = LayoutInflater.from(AppContext.getApp())
				.inflate(R.layout.custom_toast_layout, null);
		TextView tv = (TextView) view.findViewById(R.id.message);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		LinearLayout ll_toast = (LinearLayout) view.findViewById(R.id.layout);
		if(resId==0) {
			image.setVisibility(View.GONE);
		}else{
			image.setVisibility(View.VISIBLE);
			image.setImageResource(resId);
		}
		ll_toast.getBackground().setAlpha(200);
		tv.setText(msg);
		// LENGTH_LONG stays on the shared Toast until initToast resets it. initNewToast and
		// initTaskToast set no duration, so they keep whichever duration was last set.
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, distance);
		toast.setView(view);
		toast.show();
	}
	/** 优惠 */
	private static void initNewToast(int resId, String msg) {
		if (toast == null) {
			toast = new Toast(AppContext.getApp());
		}
		View view = LayoutInflater.from(AppContext.getApp())
				.inflate(R.layout.custom_discount_toast_layout, null);
		TextView tv = (TextView) view.findViewById(R.id.message);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		LinearLayout ll_toast = (LinearLayout) view.findViewById(R.id.layout);
		if(resId==0) {
			image.setVisibility(View.GONE);
		}else{
			image.setVisibility(View.VISIBLE);
			image.setImageResource(resId);
		}
		ll_toast.getBackground().setAlpha(200);
		tv.setText(msg);
		toast.setGravity(Gravity.CENTER, 0, distance);
		toast.setView(view);
		toast.show();
	}
	/** 任务 */
	private static void initTaskToast(String str,String msg) {
		if (toast == null) {
			toast = new Toast(AppContext.getApp());
		}
		View view = LayoutInflater.from(AppContext.getApp())
				.inflate(R.layout.custom_task_toast_layout, null);
		TextView tv_title = (TextView) view.findViewById(R.id.textView);
		TextView tv = (TextView) view.findViewById(R.id.message);
		LinearLayout ll_toast = (LinearLayout) view.findViewById(R.id.layout);
		ll_toast.getBackground().setAlpha(200);
		// The title view gets str and the message view gets msg; only msg is checked for emptiness
		// before this runs.
		tv_title.setText(str);
		tv.setText(msg);
		toast.setGravity(Gravity.CENTER, 0, distance);
		toast.setView(view);
		toast.show();
	}
}
