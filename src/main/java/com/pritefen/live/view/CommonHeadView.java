/*
 * Reusable title bar. It inflates common_head into itself and caches the side areas, title, right
 * button, icon and bottom line. XML attributes can set the title, the visibility of each side
 * area, a finish-on-back flag and the left icon. If the context implements OnClickListener, it
 * receives clicks from both side areas until a later listener replaces that. Most right-button
 * setters also make the right area visible.
 */
package com.pritefen.live.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritefen.live.R;
import com.pritefen.live.utils.ResourcesUtil;
import com.pritefen.live.utils.YHDXUtils;

public class CommonHeadView extends LinearLayout {
	private Context mContext;
	protected FrameLayout mHeadRightLay;
	protected FrameLayout mHeadLeftLay;
	protected TextView mHeadTitleText;
	protected Button mRightBtn;
	protected RelativeLayout mLayout;
	protected ImageView mHeadLeftImg;
	protected LinearLayout mTitleLayout;
	protected View mLineView;

	public CommonHeadView(Context context) {
		super(context);
		mContext = context;
		initView(null);
	}

	public CommonHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView(attrs);
	}

	/**
	 * 初始化
	 */
	private void initView(AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.common_head,this);
		mHeadLeftLay = findViewById(R.id.common_head_left_lay);
		mHeadRightLay = findViewById(R.id.common_head_right_lay);
		mHeadTitleText = findViewById(R.id.common_head_title_text);
		mRightBtn = findViewById(R.id.common_head_right_btn);
		mLayout = findViewById(R.id.common_head_layout);
		mHeadLeftImg = findViewById(R.id.common_head_left_img);
		mTitleLayout = findViewById(R.id.common_head_title_layout);
		mLineView = findViewById(R.id.common_head_line);
		// Assigned before the attributes are read, so a back flag of 1 below replaces the
		// left-side listener.
		if(mContext instanceof OnClickListener){
			mHeadLeftLay.setOnClickListener((OnClickListener)mContext);
			mHeadRightLay.setOnClickListener((OnClickListener) mContext);
		}

		// The one-argument constructor passes null, which skips all attribute handling.
		if (attrs == null) {
			return;
		}

		TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.CommonHeadView);
		// Attributes are read by position in the styleable array: 0 back flag, 1 left drawable, 2
		// left visibility, 3 title, 4 right visibility. These positions must match the attribute
		// order in R.styleable.CommonHeadView.
		String title = array.getString(3);
		if (!TextUtils.isEmpty(title)) {
			setTitle(title);
		}
		// Code 1 means visible, 2 invisible and 3 gone. The default 0, or any other value, keeps
		// the visibility set in the layout.
		int leftVisibility = array.getInt(2, 0);
		switch (leftVisibility) {
		case 1:
			mHeadLeftLay.setVisibility(VISIBLE);
			break;
		case 2:
			mHeadLeftLay.setVisibility(INVISIBLE);
			break;
		case 3:
			mHeadLeftLay.setVisibility(GONE);
			break;
		default:
			break;
		}
		int rightVisibility = array.getInt(4, 0);
		switch (rightVisibility) {
		case 1:
			mHeadRightLay.setVisibility(VISIBLE);
			break;
		case 2:
			mHeadRightLay.setVisibility(INVISIBLE);
			break;
		case 3:
			mHeadRightLay.setVisibility(GONE);
			break;
		default:
			break;
		}
		final int back = array.getInt(0, 0);
		// On click, the context is cast to Activity, so a non-Activity context throws at that
		// point.
		if(back == 1){
			mHeadLeftLay.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					((Activity) mContext).finish();
				}

			});
		}
		
		Drawable left = array.getDrawable(1);
		if(left != null) {
			mHeadLeftImg.setImageDrawable(left);
		}
		// Called once all the attribute reads are done.
		array.recycle();
	}

	/**
	 * 左侧按键监听
	 */
	public void setOnLeftBtnClickListener(OnClickListener listener) {
		mHeadLeftLay.setOnClickListener(listener);
	}

	/**
	 * 右侧按键监听
	 */
	public void setOnRightBtnClickListener(OnClickListener listener) {
		mHeadRightLay.setOnClickListener(listener);
	}

	/**
	 * 设置背景色
	 */
	public void setLayoutColor(int resource) {
		mLayout.setBackgroundColor(ResourcesUtil.getResourcesColor(resource));
		// Setting a background colour also hides the bottom divider line.
		mLineView.setVisibility(View.GONE);
	}

	/**
	 * 设置标题
	 */
	public void setTitle(String titile) {
		mHeadTitleText.setText(titile);
	}

	public String getTitle() {
		return mHeadTitleText.getText().toString();
	}

	/**
	 * 设置标题
	 */
	public void setTitle(int stringId) {
		mHeadTitleText.setText(stringId);
	}
	
	/**
	 * 设置标题文字加粗
	 */
	public void setTitleBold() {
		TextPaint paint = mHeadTitleText.getPaint(); 
		paint.setFakeBoldText(true);
	}

	/**
	 * 设置右面Button文本
	 */
	public void setRightBtnText(String text) {
		// A null text is ignored, leaving the button and the right area unchanged.
		if (text == null) {
			return;
		}
		mRightBtn.setText(text);
		setRightBtnVisibility(VISIBLE);

	}

	/**
	 * 设置右面Button文本
	 */
	public void setRightBtnText(int textID) {

		String str = getResources().getString(textID);
		if (str == null) {
			return;
		}
		mRightBtn.setText(textID);
		setRightBtnVisibility(VISIBLE);
	}

	public TextView getHeadTitleText() {
		return mHeadTitleText;
	}

	public LinearLayout getTitleLayout() {
		return mTitleLayout;
	}
	
	public ImageView getLeftImage(){
		return mHeadLeftImg;
	}

	/**
	 * 设置右面Button文字大小
	 * 
	 * @param textSize 文字大小，单位dp
	 */
	public void setRightBtnTextSize(int textSize) {

		// Dip units do not follow the user's font scale, unlike sp.
		mRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
	}

	public void setRightShare() {
		// 分享图标
		mRightBtn.setBackgroundResource(R.drawable.right_share);
		// Sizes the share icon to 20 by 17 dp by editing the button's existing layout params in
		// place.
		ViewGroup.LayoutParams lp = mRightBtn.getLayoutParams();
		lp.width = YHDXUtils.dip2px(20);
		lp.height = YHDXUtils.dip2px(17);
		setRightBtnVisibility(VISIBLE);
	}

	/**
	 * 设置右面Button文本
	 */
	public void setRightBtnText(int textID , int textColor) {
		setRightBtnText(textID);
		setRightBtnTextColor(textColor);
		setRightBtnVisibility(VISIBLE);
	}

	/**
	 * 设置文本颜色
	 */
	public void setRightBtnTextColor(int id) {

		// Expects a colour resource id rather than an ARGB value. 0 or a negative id falls back to
		// common_text_gray.
		if (id <= 0) {
			mRightBtn.setTextColor(getResources().getColor(R.color.common_text_gray));
		} else {
			mRightBtn.setTextColor(getResources().getColor(id));
		}

	}

	/**
	 * 设置右边Button的背景
	 */
	public void setRightBtnBackground(int id) {
		// 0 or a negative id gives a transparent background with a minimum width of 80dp.
		// Otherwise the id is used as a background resource.
		if (id <= 0) {
			mRightBtn.setBackgroundColor(getResources().getColor(R.color.transparent));
			mRightBtn.setMinWidth(YHDXUtils.dip2px(80));
		} else {
			mRightBtn.setBackgroundResource(id);
		}

		setRightBtnVisibility(VISIBLE);
	}
	
	public String getRightBtnText(){
		return mRightBtn.getText().toString();
	}
	
	public Button getRightButton(){
		return mRightBtn;
	}
	
	/**
	 * Returns the right-side FrameLayout container, while getRightButton returns the Button inside
	 * it.
	 */
	public FrameLayout getRightBtn(){
		return mHeadRightLay;
	}
	
	public FrameLayout getLeftBtn(){
		return mHeadLeftLay;
	}
	
	/**
	 * Hides only the icon. The left container keeps its listener and visibility.
	 */
	public void invisibleLeftImg(){
		((ImageView)this.findViewById(R.id.common_head_left_img)).setVisibility(View.GONE);
	}
	
	/**
	 * 隐藏底部的线条
	 */
	public void invisibleleBottom(){
		mLineView.setVisibility(GONE);
	}

	/**
	 * 隐藏/显示右边按键
	 */
	public void setRightBtnVisibility(int visibility) {
		mHeadRightLay.setVisibility(visibility);
	}

	/**
	 * 隐藏/设置左侧按键
	 */
	public void setLeftBtnVisibility(int visibility) {
		mHeadLeftLay.setVisibility(visibility);
	}

	/**
	 * 设置左侧图标
	 */
	public void setLeftIconResource(int resource) {
		mHeadLeftImg.setImageResource(resource);
	}

	public void setLeftIconResource(Drawable resource) {
		if(resource != null) {
			mHeadLeftImg.setImageDrawable(resource);
		}
	}
	
	public void setTitleColorRes(int colorRes){
		// Takes a colour resource id, while setTitleColorArgb below takes a colour value.
		mHeadTitleText.setTextColor(mContext.getResources().getColor(colorRes));
	}
	
	public void setTitleColorArgb(int colorArgb){
		mHeadTitleText.setTextColor(colorArgb);
	}
	
}
