/*
 * Looks up six views of ShoppingCarManagerFragment by id under the given root, assigns them to its
 * fields and nulls them again on unbind. Binding needs the inflated view, and unbind works only
 * once.
 */
package com.pritefen.live.ui.shoppingcart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.ShoppingCarSubmitView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class ShoppingCarManagerFragment_ViewBinding implements Unbinder {
  private ShoppingCarManagerFragment target;

  public ShoppingCarManagerFragment_ViewBinding(ShoppingCarManagerFragment target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // or, for typed lookups, when the view has another type.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'mHeadView'", CommonHeadView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mShoppingCarSubmitView = Utils.findRequiredViewAsType(source, R.id.shoppingcarSubmitview, "field 'mShoppingCarSubmitView'", ShoppingCarSubmitView.class);
    // bottom is bound as a plain View, so only its presence is checked, not its type.
    target.bottom = Utils.findRequiredView(source, R.id.bottom, "field 'bottom'");
  }

  @Override
  public void unbind() {
    ShoppingCarManagerFragment target = this.target;
    // Calling unbind twice throws here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.recyclerView = null;
    target.pullToRefresh = null;
    target.mLoadingView = null;
    target.mShoppingCarSubmitView = null;
    target.bottom = null;
  }
}
