package com.pritefen.live.common.toast;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;

/**
 * Toast shown by adding its view directly to the WindowManager, with display order and duration
 * handled by IToastManager.
 */
public class CustomToast {
    static final String TAG = "CustomToast";
    private static IToastManager mToastManager = null;
	/**
	 * Display time in ms used by IToastManager's wait; only LENGTH_LONG gets the long value.
	 */
	private static final int LONG_DELAY = 3500; // 3.5 seconds
	private static final int SHORT_DELAY = 2000; // 2 seconds
	TN mTN = new TN();
	View mNextView;
	int mDuration;
	public CustomToast() {
		// The tag is this TN's identity hash, so IToastManager can match queue entries and the
		// running toast to this instance.
		mTN.setTag(mTN.hashCode());
	}

	/**
	 * One TN per CustomToast, reused across show calls. The Handler binds to the Looper of the
	 * thread that builds the CustomToast, so that thread needs a Looper, and addView and
	 * removeView run on it.
	 */
	public static class TN {
		final Handler mHandler = new Handler();
		View mView;
		/** 根布局grabity位置*/
		int mGravity;
		/** 根布局x位置*/
		int mX;
		/** 根布局y位置*/
		int mY;

		Object tag;

		WindowManager manager;
		/** 保存显示的view*/
		View mNextView;
		int time;
		WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

		TN() {
		}

		public int getTime(){
			return time;
		}

		public void show() {
			mHandler.post(mShow);
		}

		public void hide() {
			mHandler.post(mHide);
		}
		/**
		 * Adds the view only when it differs from the one last shown. handleHide clears mView, so
		 * a hidden toast can be shown again.
		 */
		public void handleShow() {
			Logger.i(TAG, "mView != mNextView ="+(mView != mNextView)+","+(mView==null));
			if (mView != mNextView) {
				// remove the old view if necessary
				handleHide();
				mView = mNextView;
				manager = (WindowManager) AppContext.getApp().getSystemService(
						Context.WINDOW_SERVICE);
				wmParams = new WindowManager.LayoutParams();
				wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
				wmParams.format = 1;
				wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
				wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
				wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				wmParams.gravity = mGravity;
				wmParams.x = mX;
				wmParams.y = mY;
				wmParams.windowAnimations = R.style.CustomToastAnim;
				
				manager.addView(mView, wmParams);

			}
		}


		/**
		 * mView is cleared only when the view was attached. A detached view stays in mView, and
		 * handleShow then skips a later show of that same view.
		 */
		public void handleHide() {
			if (manager!=null&&mView != null) {
				if (mView.getParent() != null) {
					manager.removeView(mView);
					mView = null;
				}

			}
		}
		/**
		 * Window manager exceptions are printed instead of thrown on the handler thread.
		 */
		final Runnable mShow = new Runnable() {
			@Override
			public void run() {
				try {
					handleShow();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Logger.i(TAG, "mShow");
			}
		};

		final Runnable mHide = new Runnable() {
			@Override
			public void run() {
				try {
					handleHide();
				} catch (Exception e) {
					e.printStackTrace();
				}
				Logger.i(TAG, "mHide");
			}
		};
		public Object getTag() {
			return tag;
		}

		public void setTag(Object tag) {
			this.tag = tag;
		}
	}
	/**
	 * Any duration other than LENGTH_LONG yields SHORT_DELAY, 2000 ms.
	 */
	public int getTime() {
		if (mDuration == Toast.LENGTH_LONG) {
			return LONG_DELAY;
		} else {
			return SHORT_DELAY;
		}
	}

	
	public void setGravity(int gravity, int xOffset, int yOffset) {
		// Gravity of 0 or less falls back to bottom, vertically centered.
		mTN.mGravity = gravity > 0 ? gravity : Gravity.CENTER_VERTICAL | Gravity.BOTTOM;
		mTN.mX = xOffset;
		mTN.mY = yOffset;
	}

	/**
	 * Copies the view and time into the shared TN before queueing. Showing the same CustomToast
	 * again replaces its earlier queued entry rather than adding a second one.
	 */
	public void show() {
		if (mNextView == null) {
			throw new RuntimeException("setView must have been called");
		}

		final TN tv = mTN;
		tv.mNextView=mNextView;
		tv.time=getTime();
		getToastManager().enqueueToast(tv);
	}

	/**
	 * Hides on the handler thread and drops queued entries. If this toast is on screen, the
	 * manager's wait is woken so the next toast starts.
	 */
	public void cancel() {
		mTN.hide();
		getToastManager().cancelToast(mTN);
	}

	public void setDuration(int duration) {
		mDuration = duration;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Toast#setText(java.lang.CharSequence)
	 */
	public void setText(CharSequence s) {
		if (mNextView == null) {
			throw new RuntimeException(
					"This Toast was not created with CustomToast.makeText()");
		}
		TextView tv = (TextView) mNextView.findViewById(R.id.message);
		if (tv == null) {
			throw new RuntimeException(
					"This Toast was not created with CustomToast.makeText()");
		}
		tv.setText(s);
	}
	
	public void setText(CharSequence s,int resId) {
		if (mNextView == null) {
			throw new RuntimeException(
					"This Toast was not created with CustomToast.makeText()");
		}
		TextView tv = (TextView) mNextView.findViewById(R.id.message);
		ImageView image = (ImageView) mNextView.findViewById(R.id.image);
		if (tv == null) {
			throw new RuntimeException(
					"This Toast was not created with CustomToast.makeText()");
		}
		image.setImageResource(resId);
		tv.setText(s);
	}

	private IToastManager getToastManager(){
		if(mToastManager != null){
			return mToastManager;
		}
		mToastManager = IToastManager.getInstance();
		return mToastManager;
	}

	/**
	 * Make a standard toast that just contains a text view.
	 *
	 * @param context
	 *            The context to use. Usually your
	 *            {@link android.app.Application} or
	 *            {@link android.app.Activity} object.
	 * @param text
	 *            The text to show. Can be formatted text.
	 * @param duration
	 *            How long to display the message. Either {@link Toast#LENGTH_SHORT}
	 *            or {@link Toast#LENGTH_LONG}
	 *
	 */
    public static CustomToast makeText(Context context, CharSequence text,
	                              int duration) {
		// resId of 0 means no icon.
		return makeText(context,0, text, duration, 0, 0);
	}
    public static CustomToast makeText(Context context,int resId, CharSequence text,
			int duration) {
		return makeText(context, resId, text, duration, 0, 0);
	}

	/**
	 * Make a standard toast that just contains a text view.
	 *
	 * @param context
	 *            The context to use. Usually your
	 *            {@link android.app.Application} or
	 *            {@link android.app.Activity} object.
	 * @param text
	 *            The text to show. Can be formatted text.
	 * @param duration
	 *            How long to display the message. Either {@link Toast#LENGTH_SHORT}
	 *            or {@link Toast#LENGTH_LONG}
	 * @param gravity
	 *            Gravity adjustment for different screen resolution. @see
	 *            Gravity
	 * @param yOffset
	 *            yOffset adjustment for different screen resolution.
	 *
	 */
	public static CustomToast makeText(Context context, CharSequence text,
	                              int duration, int gravity, int yOffset) {
		return makeText(context,0, text, duration, gravity, yOffset);
	}

	/**
	 * Make a standard toast that just contains a text view.
	 *
	 * @param context
	 *            The context to use. Usually your
	 *            {@link android.app.Application} or
	 *            {@link android.app.Activity} object.
	 * @param text
	 *            The text to show. Can be formatted text.
	 * @param duration
	 *            How long to display the message. Either {@link Toast#LENGTH_SHORT}
	 *            or {@link Toast#LENGTH_LONG}
	 * @param gravity
	 *            Gravity adjustment for different screen resolution. @see
	 *            Gravity
	 * @param yOffset
	 *            yOffset adjustment for different screen resolution.
	 *
	 */
	public static CustomToast makeText(Context context, int resId, CharSequence text,
	                              int duration, int gravity, int yOffset) {
		// In this overload resId is an icon drawable; a nonzero resId hides the icon otherwise and
		// forces Gravity.CENTER. Inflation uses the application context, so context is not used
		// here.
		CustomToast result = new CustomToast();

		View v = LayoutInflater.from(AppContext.getApp()).inflate(R.layout.custom_toast_layout,
				null);
		TextView tv = (TextView) v.findViewById(R.id.message);
		ImageView image = (ImageView) v.findViewById(R.id.image);
		if(resId==0) {
			image.setVisibility(View.GONE);
		}else{
			image.setImageResource(resId);
			image.setVisibility(View.VISIBLE);
			gravity = Gravity.CENTER;
		}

		tv.setText(text);

		result.mNextView = v;
		result.mDuration = duration;
		if (result.mDuration == 0) {
			result.mDuration = Toast.LENGTH_SHORT;
		}
		result.setGravity(gravity, 0, yOffset);

		return result;
	}

	/**
	 * Make a standard toast that just contains a text view with the text from a
	 * resource.
	 * 
	 * @param context
	 *            The context to use. Usually your
	 *            {@link android.app.Application} or
	 *            {@link android.app.Activity} object.
	 * @param resId
	 *            The resource id of the string resource to use. Can be
	 *            formatted text.
	 * @param duration
	 *            How long to display the message. Either {@link Toast#LENGTH_SHORT}
	 *            or {@link Toast#LENGTH_LONG}
	 * 
	 * @throws Resources.NotFoundException
	 *             if the resource can't be found.
	 */
	public static CustomToast makeText(Context context, int resId, int duration)
			throws Resources.NotFoundException {
		// Here resId is a string resource, not an icon, and the toast shows no image.
		return makeText(context, context.getResources().getText(resId),
				duration);
	}

	/**
	 * Make a standard toast that just contains a text view with the text from a
	 * resource.
	 * 
	 * @param context
	 *            The context to use. Usually your
	 *            {@link android.app.Application} or
	 *            {@link android.app.Activity} object.
	 * @param resId
	 *            The resource id of the string resource to use. Can be
	 *            formatted text.
	 * @param duration
	 *            How long to display the message. Either {@link Toast#LENGTH_SHORT}
	 *            or {@link Toast#LENGTH_LONG}
	 * @param gravity
	 *            Gravity adjustment for different screen resolution. @see
	 *            Gravity
	 * @throws Resources.NotFoundException
	 *             if the resource can't be found.
	 */
	public static CustomToast makeText(Context context, int resId,
	                              int duration, int gravity) throws Resources.NotFoundException {
		return makeText(context, 0, context.getResources().getText(resId),
				duration, gravity, 0);
	}

}
