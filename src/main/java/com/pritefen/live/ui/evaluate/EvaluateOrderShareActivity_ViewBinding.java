/*
 * Binds the share activity's header, loading view and pull-to-refresh list from the layout into
 * its fields by id, and clears them again on unbind.
 */
package com.pritefen.live.ui.evaluate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class EvaluateOrderShareActivity_ViewBinding implements Unbinder {
  private EvaluateOrderShareActivity target;

  /**
   * Uses the window's decor view as the root in which the views are searched.
   */
  public EvaluateOrderShareActivity_ViewBinding(EvaluateOrderShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaluateOrderShareActivity_ViewBinding(EvaluateOrderShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view has another type. The
    // quoted field name goes into that error message.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
  }

  @Override
  public void unbind() {
    EvaluateOrderShareActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mLoadingView = null;
    target.mPullToRefresh = null;
  }
}
