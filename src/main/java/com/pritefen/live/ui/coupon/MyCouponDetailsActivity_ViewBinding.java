/*
 * Wires the three @BindView fields of MyCouponDetailsActivity to their views and clears them again
 * on unbind. ButterKnife.bind(this) in the activity goes through the one-argument constructor.
 */
package com.pritefen.live.ui.coupon;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.stickyheaderviewpager.tab.SlidingTabLayout;

public class MyCouponDetailsActivity_ViewBinding implements Unbinder {
	private MyCouponDetailsActivity target;

	public MyCouponDetailsActivity_ViewBinding(MyCouponDetailsActivity target) {
		// Looks the views up under the window's decor view, so setContentView must already have
		// run.
		this(target, target.getWindow().getDecorView());
	}

	public MyCouponDetailsActivity_ViewBinding(MyCouponDetailsActivity target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing or the view is of another class.
		target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", SlidingTabLayout.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mViewPager'", ViewPager.class);
		target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
	}

	@Override
	public void unbind() {
		MyCouponDetailsActivity target = this.target;
		// Clearing target first makes a second unbind throw instead of running twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mStlStick = null;
		target.mViewPager = null;
		target.mLoadingView = null;
	}
}
