/*
 * Wires OrderFragment's six bound view fields to views found in the inflated root, and clears them
 * again; ButterKnife.bind in onCreateView creates it. Each id is looked up as a required view of
 * the expected type, and unbind nulls the fields along with its own target.
 */
package com.pritefen.live.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.AddressEmptyView;
import com.pritefen.live.view.AddressManagerView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyListView;
import com.pritefen.live.view.OrderInfoView;
import com.pritefen.live.view.OrderSubimtView;

public class OrderFragment_ViewBinding implements Unbinder {
	private OrderFragment target;

	public OrderFragment_ViewBinding(OrderFragment target, View source) {
		this.target = target;

		target.addressEmpty = Utils.findRequiredViewAsType(source, R.id.addressEmpty, "field 'addressEmpty'", AddressEmptyView.class);
		target.addressManager = Utils.findRequiredViewAsType(source, R.id.addressManager, "field 'addressManager'", AddressManagerView.class);
		target.listviewType = Utils.findRequiredViewAsType(source, R.id.listviewType, "field 'listviewType'", MyListView.class);
		target.orderInfoView = Utils.findRequiredViewAsType(source, R.id.orderInfoView, "field 'orderInfoView'", OrderInfoView.class);
		target.orderSubimt = Utils.findRequiredViewAsType(source, R.id.orderSubimt, "field 'orderSubimt'", OrderSubimtView.class);
		target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
	}

	@Override
	public void unbind() {
		OrderFragment target = this.target;
		// A null target means unbind already ran; clearing it next makes this Unbinder single-use.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.addressEmpty = null;
		target.addressManager = null;
		target.listviewType = null;
		target.orderInfoView = null;
		target.orderSubimt = null;
		target.loadingView = null;
	}
}
