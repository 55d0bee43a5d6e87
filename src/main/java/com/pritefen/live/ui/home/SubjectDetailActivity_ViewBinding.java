/*
 * Binds the five view fields of SubjectDetailActivity to their layout ids and clears them on
 * unbind.
 */
package com.pritefen.live.ui.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.PromotionTitleView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class SubjectDetailActivity_ViewBinding implements Unbinder {
  private SubjectDetailActivity target;

  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target) {
    // Looks the views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SubjectDetailActivity_ViewBinding(SubjectDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated type and fails naming the field
    // otherwise.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.promotionTitleView = Utils.findRequiredViewAsType(source, R.id.promotionTitleView, "field 'promotionTitleView'", PromotionTitleView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SubjectDetailActivity target = this.target;
    // A second unbind fails because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullToRefresh = null;
    target.loadingView = null;
    target.promotionTitleView = null;
    target.rlRoot = null;
  }
}
