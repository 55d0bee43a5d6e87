/*
 * Connects PromotionActivity's four annotated view fields to views found by id in a root view, and
 * clears them again on unbind. Each lookup goes through findRequiredViewAsType, so a missing or
 * wrongly typed view fails at bind time rather than later on.
 */
package com.pritefen.live.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.PromotionTitleView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must be set before this runs.
   */
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionActivity_ViewBinding(PromotionActivity target, View source) {
    this.target = target;

    target.promotionTitleView = Utils.findRequiredViewAsType(source, R.id.promotionTitleView, "field 'promotionTitleView'", PromotionTitleView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionTitleView = null;
    target.pullToRefresh = null;
    target.recyclerView = null;
    target.loadingView = null;
  }
}
