/*
 * Binds the search fragment's views. The constructor looks up five views by id inside the root
 * view and stores each one in the matching field of the fragment, and unbind() sets those same
 * fields back to null. Each lookup is required, so a missing id or a view of another type fails
 * during construction, and the message quotes the field name.
 */
package com.pritefen.live.ui.search;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshPagingListView;

public class SearchProductFragment_ViewBinding implements Unbinder {
  private SearchProductFragment target;

  public SearchProductFragment_ViewBinding(SearchProductFragment target, View source) {
    this.target = target;

    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", ClearEditText.class);
    target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'mSearchBtn'", TextView.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pagingListView, "field 'mPullToRefresh'", PullToRefreshPagingListView.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchProductFragment target = this.target;
    // unbind() works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingView = null;
    target.mSearchEdit = null;
    target.mSearchBtn = null;
    target.mPullToRefresh = null;
    target.mSearchLayout = null;
  }
}
