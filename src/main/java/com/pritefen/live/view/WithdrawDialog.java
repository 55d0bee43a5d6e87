/*
 * Collects a withdrawal amount in a full-width dialog and checks it as the user types. showDialog
 * inflates the layout, binds the views into fields and attaches the text watcher. Each edit then
 * runs withdrawHanlder, which checks the amount against the balance, the per-withdrawal minimum
 * and maximum and the monthly quota, sets the tip text and enables or disables confirm. A valid
 * amount goes through taxPoint, which stores the credited amount in mWithdraw, and confirm passes
 * both the typed text and that value to WithdrawCallback.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritefen.live.AppContext;
import com.pritefen.live.R;
import com.pritefen.live.common.logger.Logger;
import com.pritefen.live.utils.BigDecimalUtils;
import com.pritefen.live.utils.InputManager;
import com.pritefen.live.utils.ResourcesUtil;

import java.math.BigDecimal;

public class WithdrawDialog{

	private Context mContext;
	private Dialog mUDialog = null;

	/**
	 * Each limit is a decimal string that is parsed with BigDecimal on every check, so a value
	 * that does not parse makes validation throw.
	 */
	private String totalMoney = "0.0";
	private String monthMoney = "0.0";
	private String useMonney = "0.0";
	private String maxMonery = "0.0";
	private String minmoney = "0.0";
	private String taxPoint = "0.0";

	private EditText selectEidt;

	/**
	 * temp keeps the CharSequence given to beforeTextChanged, and afterTextChanged validates its
	 * string at that point. Any exception from validation, such as a non-numeric entry, is logged
	 * instead of propagating.
	 */
	private TextWatcher textWatcher = new TextWatcher() {
		private CharSequence temp;
		private int editStart ;
		private int editEnd ;
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			temp = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			try{
				withdrawHanlder(temp.toString());
			}catch(Exception e){
				Logger.exception(e);
			}
		}
	};
	private TextView mTipsTextView;
	public WithdrawCallback mWithdrawCallback;
	private String mWithdraw;
	private Button mAffrimBtn;

	public WithdrawDialog(Context context, String total, String month, String used, String minMoney, String maxMoney, WithdrawCallback callback, String taxPoint) {
		mContext = context;
		totalMoney = total;
		monthMoney = month;
		useMonney = used;
		mWithdrawCallback = callback;
		this.maxMonery = maxMoney;
		this.minmoney = minMoney;
		this.taxPoint = taxPoint;
	}

	/**
	 * Returns early until showDialog has bound the views. Empty input shows the fee notice and
	 * disables confirm. A leading dot clears the field, which fires the watcher again with empty
	 * text. A trailing dot, as in "12.", only disables confirm, so the user can go on typing
	 * decimals.
	 */
	public void withdrawHanlder(String mDisPlay){
		if (selectEidt == null)
			return ;
		mTipsTextView.setText("");
		if(TextUtils.isEmpty(mDisPlay)){
			emptyStatus();
			setEnable(false);
		}else{
			if(TextUtils.equals(".",mDisPlay.substring(0, 1))){
				selectEidt.setText("");
				setEnable(false);
				return;
			}else if(TextUtils.equals(".",mDisPlay.substring(mDisPlay.length()-1))){
				setEnable(false);
				return;
			}
			// Checks run in order and the first failure wins. With total 100, minimum 10, maximum
			// 50 and monthly quota 30, typing 40 passes the first three checks and fails the
			// monthly one, while 5 fails the minimum.
			String itemAmt = mDisPlay.trim();
			if (new BigDecimal(itemAmt).compareTo(new BigDecimal(totalMoney)) == 1) {
				mTipsTextView.setText("*输入金额超过总余额");
				mTipsTextView.setTextColor(ResourcesUtil.getResourcesColor(R.color.red));
				setEnable(false);
				return;
			}else if (new BigDecimal(itemAmt).compareTo(new BigDecimal(minmoney)) == -1) {
				mTipsTextView.setText("*单笔提现不得低于"+minmoney+"元");
				mTipsTextView.setTextColor(ResourcesUtil.getResourcesColor(R.color.red));
				setEnable(false);
				return;
			}
			else if (new BigDecimal(itemAmt).compareTo(new BigDecimal(maxMonery)) == 1) {
				mTipsTextView.setText("*单笔提现不可超过"+maxMonery+"元");
				mTipsTextView.setTextColor(ResourcesUtil.getResourcesColor(R.color.red));
				setEnable(false);
				return;
			} else if (new BigDecimal(itemAmt).compareTo(new BigDecimal(monthMoney)) == 1) {
				mTipsTextView.setText("*输入金额超过本月剩余额度");
				mTipsTextView.setTextColor(ResourcesUtil.getResourcesColor(R.color.red));
				setEnable(false);
				return;
			}

			// Reached only when all four checks pass, so mWithdraw is refreshed only for valid
			// amounts, just before confirm is enabled.
			taxPoint(itemAmt);

			setEnable(true);

		}
	}


	/**
	 * With a positive rate, the fee from BigDecimalUtils is subtracted and the fee notice is
	 * restored; otherwise the tip is cleared. In both cases the result is cut, not rounded, to two
	 * decimals, so 12.345 with no fee becomes 12.34 and 50 becomes 50.00.
	 */
	public void taxPoint(String itemAmt){
		String display = null;
		if (BigDecimalUtils.compareTo(taxPoint,"0") == 1) {
			//收取手续费时，实际到账金额为提现金额减去手续费
			String sub = BigDecimalUtils.sub(itemAmt, BigDecimalUtils.mulsDown(itemAmt, taxPoint));
			display =  new BigDecimal(sub).setScale(2, BigDecimal.ROUND_DOWN).toString();
			emptyStatus();
		} else {
			display =  new BigDecimal(itemAmt).setScale(2, BigDecimal.ROUND_DOWN).toString();
			mTipsTextView.setText("");
		}
		mWithdraw = display;
		mTipsTextView.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
	}

	/**
	 * The null check lets validation run before the button is bound. Text stays white in both
	 * states, and only the background and the enabled flag change.
	 */
	public void setEnable(boolean isEnable){
		if(mAffrimBtn == null)
			return ;
		if(isEnable){
			mAffrimBtn.setEnabled(true);
			mAffrimBtn.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
			mAffrimBtn.setBackgroundResource(R.drawable.common_tx_red);
		}else{
			mAffrimBtn.setEnabled(false);
			mAffrimBtn.setTextColor(mContext.getResources().getColor(R.color.color_FFFFFF));
			mAffrimBtn.setBackgroundResource(R.drawable.common_btn_gray_bg);
		}
	}


	/**
	 * Colors from start to the end of the current text and leaves the leading characters in their
	 * default color. start must not exceed the text length, or setSpan throws.
	 */
	public void setTextStyle(TextView view , int start){
		String text = view.getText().toString();
		SpannableString spannableString = new SpannableString(text);
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesUtil.getResourcesColor(R.color.color_666666));
		spannableString.setSpan(colorSpan, start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		view.setText(spannableString);
	}

	public void showDialog() {

		// The Dialog is created once and reused, but the layout is inflated anew on each call, so
		// the fields always point at the newest views.
		if (mUDialog == null) {
			mUDialog = new Dialog(mContext, R.style.MyDialogStyle);// 创建自定义样式dialog
		}
		LayoutInflater inflater = LayoutInflater.from(mContext.getApplicationContext());
		View v = inflater.inflate(R.layout.dialog_withdraw_apply_select, null);

		ImageView closeIv = (ImageView) v.findViewById(R.id.select_close_iv);
		TextView totalMoneyTv = (TextView) v.findViewById(R.id.select_money_tv);
		TextView monthMoneyTv = (TextView) v.findViewById(R.id.select_moenth_tv);
		selectEidt = (EditText) v.findViewById(R.id.select_eidt);
		mTipsTextView = (TextView) v.findViewById(R.id.select_tips_tv);
		// 绑定添加监听
		selectEidt.addTextChangedListener(textWatcher);
		mAffrimBtn = (Button) v.findViewById(R.id.select_confirm_btn);
		// 设置显示内容
		totalMoneyTv.setText(AppContext.getApp().getString(R.string.withdraw_withdraw_dialogs ,totalMoney));
		monthMoneyTv.setText(AppContext.getApp().getString(R.string.withdraw_withdraw_dialog_m ,monthMoney));
		setTextStyle(totalMoneyTv,5);
		setTextStyle(monthMoneyTv,7);
		setEnable(false);
		closeIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideDialog();
			}
		});
		mAffrimBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mWithdrawCallback !=null) {
					// Disables confirm before calling back so that a second tap cannot post again.
					// It stays disabled until a later valid edit enables it.
					mAffrimBtn.setEnabled(false);
					mWithdrawCallback.withdrawPost(selectEidt.getText().toString(),mWithdraw);
				}
			}
		});
		try {
			if (mUDialog == null) {
				return;
			}
			mUDialog.setContentView(v);
			mUDialog.setCanceledOnTouchOutside(true);
			// 设置对话框显示位置
			Window dialogWindow = mUDialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// A negative y moves the window up from its gravity position by 120 pixels.
			lp.y = -120;// 设置Dialog的纵向偏移
			// 将属性设置给窗体
			dialogWindow.setAttributes(lp);
			if (!mUDialog.isShowing()) {
				// 获取屏幕宽度
				WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
				Display display = windowManager.getDefaultDisplay();
				android.view.WindowManager.LayoutParams p = mUDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
				p.width = display.getWidth(); // 宽度占满屏幕
				p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度设置为WRAP_CONTENT
				mUDialog.getWindow().setAttributes(lp);
				mUDialog.setCanceledOnTouchOutside(true);
				mUDialog.show();
			}
			// Runs after the views are bound, which emptyStatus needs because it writes to
			// mTipsTextView.
			emptyStatus();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Writes the notice only when the rate is above zero. The rate times 100 at scale 0 gives the
	 * percentage shown.
	 */
	private void emptyStatus() {
		if (!TextUtils.isEmpty(taxPoint) && BigDecimalUtils.compareTo(taxPoint, "0.00") == 1) {
			mTipsTextView.setText("收取" + BigDecimalUtils.mul(taxPoint, "100", 0) + "%手续费");
			mTipsTextView.setTextColor(ResourcesUtil.getResourcesColor(R.color.color_666666));
		}
	}

	/**
	 * 隐藏对话框
	 */
	public void hideDialog() {
		// Hides the soft keyboard only while the dialog is showing, then dismisses it either way.
		if (mUDialog != null) {
			if (mUDialog.isShowing()) {
				InputManager.closeInputMethod(selectEidt);
			}
			mUDialog.dismiss();
		}
	}


	private void handler(String result) {
	}

	public void showToast(String string) {
	}


	public interface WithdrawCallback{
		void withdrawPost(String money , String realMoney);
	}

	/**
	 * Creates the loading dialog on first use and reuses it afterwards.
	 */
	protected void startDialog(Activity context) {
		if (mLoading == null) {
			mLoading = new LoadingDialog(context);
		}
		mLoading.show();
	}

	private LoadingDialog mLoading;
	protected void stopDialog() {
		if (mLoading != null) {
			mLoading.hide();
		}
	}


	/**
	 * Hides the dialog on any key event and returns false, so the event still goes on to default
	 * handling.
	 */
	DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			hideDialog();
			return false;
		}
	};

}
