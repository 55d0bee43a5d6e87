/*
 * Looks up the two views SeekProductFragment needs in its inflated layout by id, stores them in
 * its fields and sets them back to null on unbind.
 */
package com.pritefen.live.ui.seek;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class SeekProductFragment_ViewBinding implements Unbinder {
  private SeekProductFragment target;

  public SeekProductFragment_ViewBinding(SeekProductFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the field description is used in
    // that error message.
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.selectionfragment_layout_pulltorefreshpaginglistview, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    SeekProductFragment target = this.target;
    // The target is nulled after the first unbind, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullToRefresh = null;
    target.mLoadingView = null;
  }
}
