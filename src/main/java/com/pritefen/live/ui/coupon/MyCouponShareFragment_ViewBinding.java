/*
 * Wires MyCouponShareFragment's three @BindView fields from its inflated layout and clears them on
 * unbind. ButterKnife.bind(this, view) in onCreateView builds it, and onDestroyView calls unbind.
 */
package com.pritefen.live.ui.coupon;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class MyCouponShareFragment_ViewBinding implements Unbinder {
	private MyCouponShareFragment target;

	public MyCouponShareFragment_ViewBinding(MyCouponShareFragment target, View source) {
		this.target = target;

		// Each view is required; a missing id or a view of the wrong class makes the lookup throw.
		target.mPulltorefreshListview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshpaginglistview, "field 'mPulltorefreshListview'", PullToRefreshPagingListView.class);
		target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
		target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.layout_framelayout, "field 'mLayoutFramelayout'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		MyCouponShareFragment target = this.target;
		// Nulling target first means a second unbind throws rather than repeating the clear.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPulltorefreshListview = null;
		target.mLoadingView = null;
		target.mLayoutFramelayout = null;
	}
}
