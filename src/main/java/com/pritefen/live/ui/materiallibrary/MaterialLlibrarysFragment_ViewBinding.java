/*
 * Copies the views with ids pulltorefreshpaginglistview, loading_view and layout_framelayout from
 * the inflated layout into the fragment's fields, checking that each is present and of the
 * expected type. unbind clears those fields again and works only once per binding.
 */
package com.pritefen.live.ui.materiallibrary;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class MaterialLlibrarysFragment_ViewBinding implements Unbinder {
  private MaterialLlibrarysFragment target;

  public MaterialLlibrarysFragment_ViewBinding(MaterialLlibrarysFragment target, View source) {
    this.target = target;

    target.mPulltorefreshListview = Utils.findRequiredViewAsType(source, R.id.pulltorefreshpaginglistview, "field 'mPulltorefreshListview'", PullToRefreshPagingListView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mLayoutFramelayout = Utils.findRequiredViewAsType(source, R.id.layout_framelayout, "field 'mLayoutFramelayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MaterialLlibrarysFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPulltorefreshListview = null;
    target.mLoadingView = null;
    target.mLayoutFramelayout = null;
  }
}
