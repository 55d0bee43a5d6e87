/*
 * Looks up four views of ShoppingCarFragment by id under the given root and stores them in its
 * fields, then clears those fields on unbind. The constructor needs the fragment's inflated view,
 * and unbind may be called only once.
 */
package com.pritefen.live.ui.shoppingcart;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.ShoppingCarSubmitView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class ShoppingCarFragment_ViewBinding implements Unbinder {
  private ShoppingCarFragment target;

  public ShoppingCarFragment_ViewBinding(ShoppingCarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent or
    // the view has another type.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'mHeadView'", CommonHeadView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.team_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mShoppingCarSubmitView = Utils.findRequiredViewAsType(source, R.id.shoppingcarSubmitview, "field 'mShoppingCarSubmitView'", ShoppingCarSubmitView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mPullToRefresh = null;
    target.mLoadingView = null;
    target.mShoppingCarSubmitView = null;
  }
}
