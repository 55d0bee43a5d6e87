/*
 * Fills ProductRushiView's two view fields with the views found by id under a source view, failing
 * if either view is missing or has the wrong type. unbind nulls the fields again and can run only
 * once.
 */
package com.pritefen.live.ui.product.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class ProductRushiView_ViewBinding implements Unbinder {
  private ProductRushiView target;

  public ProductRushiView_ViewBinding(ProductRushiView target) {
    // With one argument, the target view itself is searched for the ids.
    this(target, target);
  }

  public ProductRushiView_ViewBinding(ProductRushiView target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
  }

  @Override
  public void unbind() {
    ProductRushiView target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.pullToRefresh = null;
  }
}
