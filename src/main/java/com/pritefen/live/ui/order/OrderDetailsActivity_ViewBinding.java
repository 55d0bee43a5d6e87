/*
 * Binds six OrderDetailsActivity view fields to the views with matching ids and sets them back to
 * null on unbind. Lookups use the window's decor view unless a source view is given, and a single
 * binding can be unbound only once.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.OrderSubimtWalletView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

@UiThread
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mOrderSubimtWallet = Utils.findRequiredViewAsType(source, R.id.order_subimt_wallet, "field 'mOrderSubimtWallet'", OrderSubimtWalletView.class);
    target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'mRlLayout'", RelativeLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call reach the exception above
    // instead of touching the activity again.
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresh = null;
    target.mLoadingView = null;
    target.mOrderSubimtWallet = null;
    target.mRlLayout = null;
    target.ivShare = null;
  }
}
