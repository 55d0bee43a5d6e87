/*
 * Single-line EditText with a clear icon in its right drawable slot. Its own focus and text
 * listeners keep the icon visible only while there is text, and also focus after a focus change. A
 * touch released over the icon's horizontal span empties the field and notifies the delete
 * listener. A static helper builds a horizontal shake animation.
 */
package com.pritefen.live.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.pritefen.live.R;
import com.pritefen.live.utils.YHDXUtils;

public class ClearEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

	// 删除按钮的引用
	private Drawable mClearDrawable;
	/**
	 * Optional. While it is null, the field is still cleared but no one is notified.
	 */
	private OnDeleteClickListener listener;
	

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		//只能单行输入
		setMaxLines(1);
		setSingleLine();
		// 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
		mClearDrawable = getCompoundDrawables()[2];
		if (mClearDrawable == null) {
			mClearDrawable = getResources().getDrawable(
					R.drawable.zx_ic_delete);
		}
		// The icon is drawn 14dp wide at its own intrinsic height.
		mClearDrawable.setBounds(0, 0,YHDXUtils.dip2px(14), mClearDrawable.getIntrinsicHeight());
		// 默认设置隐藏图标
		setClearIconVisible(false);
		// 设置焦点改变的监听
		setOnFocusChangeListener(this);
		// 设置输入框里面内容发生改变的监听
		addTextChangedListener(this);
	}

	/**
	 * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
	 * 当我们按下的位置在 EditText的宽度 - 图标到控件右边的间距 - 图标的宽度 和
	 * EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向就没有考虑 
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A null right drawable means the icon is hidden, so touches are not hit-tested against
		// it.
		if(getCompoundDrawables()[2] != null){
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// For example, with width 300, paddingRight 10 and an intrinsic icon width of 40,
				// a release with x strictly between 250 and 290 clears the field.
				boolean isInnerWidth = (event.getX() > (getWidth()
						- getPaddingRight() - mClearDrawable.getIntrinsicWidth()))
						&& (event.getX() < ((getWidth() - getPaddingRight())));
				if (isInnerWidth) {
					// Emptying the text triggers onTextChanged, which hides the icon.
					setText("");
					if(listener != null){
						listener.deleteClick();
					}
				}
			}
			// The event still goes to EditText, so the tap also moves focus and the cursor as
			// usual.
			return super.onTouchEvent(event);
		}else{
			return super.onTouchEvent(event);
		}
	}

	/**
	 * 当ClearEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
	 */
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			setClearIconVisible(getText().length() > 0);
		} else {
			setClearIconVisible(false);
		}
	}

	/**
	 * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
	 */
	protected void setClearIconVisible(boolean visible) {
		Drawable right = visible ? mClearDrawable : null;
		setCompoundDrawables(getCompoundDrawables()[0],
				getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
	}

	/**
	 * 当输入框里面内容发生变化的时候回调的方法
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Runs for every text change, including text set in code. Non-empty text shows the icon
		// even when the field has no focus.
		setClearIconVisible(s.length() > 0);
		
	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	public void afterTextChanged(Editable s) {
		
	}
	
	/**
	 * 设置晃动动画
	 */
	public void setShakeAnimation() {
		this.setAnimation(shakeAnimation(5));
	}

	/**
	 * 晃动动画
	 * @param counts 1秒钟晃动多少下
	 */
	public static Animation shakeAnimation(int counts) {
		// Moves from 0 to 10 px horizontally. CycleInterpolator runs counts sine cycles, so the
		// view swings between -10 and +10 px. With 5, that means five swings in the 1000 ms
		// duration.
		Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
		translateAnimation.setInterpolator(new CycleInterpolator(counts));
		translateAnimation.setDuration(1000);
		return translateAnimation;
	}
	
	/**
	 * 清除按钮监听
	 */
	public interface OnDeleteClickListener{
		void deleteClick();
	}
	
	/**
	 * 设置清除按钮监听
	 */
	public void setOnDeleteClickListener(OnDeleteClickListener listener){
		this.listener = listener;
	}

}
