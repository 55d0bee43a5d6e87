/*
 * Wires the list, pull-to-refresh container and header view of an OrderSucceedActivity into its
 * fields, and clears them on unbind. The one-argument constructor searches the activity's whole
 * window, so it must run after the content view is set. The two-argument one searches whatever
 * root it is given.
 */
package com.pritefen.live.ui.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class OrderSucceedActivity_ViewBinding implements Unbinder {
  private OrderSucceedActivity target;

  public OrderSucceedActivity_ViewBinding(OrderSucceedActivity target) {
    // The decor view is the top of the window hierarchy, so every view placed by setContentView is
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSucceedActivity_ViewBinding(OrderSucceedActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.mCommonHeaderView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'mCommonHeaderView'", CommonHeadView.class);
  }

  @Override
  public void unbind() {
    OrderSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresh = null;
    target.mCommonHeaderView = null;
  }
}
