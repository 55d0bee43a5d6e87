package com.pritefen.live.view.shoppingcarsaleitem;

import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSlide extends ViewPager {
	
	private boolean isSlide=false;
	
	public ViewPagerSlide(Context context) {
	    super(context);
	}

	@Override
	public boolean onInterceptHoverEvent(MotionEvent event) {
	    return isSlide;
	}
}
