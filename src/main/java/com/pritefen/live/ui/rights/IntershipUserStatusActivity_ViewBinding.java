/*
 * Binds the activity's header bar, pull-to-refresh list and loading view by id, and releases them
 * on unbind.
 */
package com.pritefen.live.ui.rights;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class IntershipUserStatusActivity_ViewBinding implements Unbinder {
  private IntershipUserStatusActivity target;

  public IntershipUserStatusActivity_ViewBinding(IntershipUserStatusActivity target) {
    // With no explicit root, lookups search the whole window's decor view, so the ids must already
    // exist in the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public IntershipUserStatusActivity_ViewBinding(IntershipUserStatusActivity target,
      View source) {
    this.target = target;

    // If any of the three ids is missing from source, construction fails rather than leaving a
    // null field.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.mPullToRefreshPagingListView = Utils.findRequiredViewAsType(source, R.id.lv_invite_details_info, "field 'mPullToRefreshPagingListView'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    IntershipUserStatusActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.mPullToRefreshPagingListView = null;
    target.mLoadingView = null;
  }
}
