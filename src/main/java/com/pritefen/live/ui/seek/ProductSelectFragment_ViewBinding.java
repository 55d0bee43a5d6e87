/*
 * Finds the fragment's pager, tab strip and loading view in the inflated layout and assigns them
 * to its fields, then clears those fields again on unbind.
 */
package com.pritefen.live.ui.seek;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class ProductSelectFragment_ViewBinding implements Unbinder {
  private ProductSelectFragment target;

  public ProductSelectFragment_ViewBinding(ProductSelectFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, while onCreateView runs.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mNavigationToolBar = Utils.findRequiredViewAsType(source, R.id.pagertitle, "field 'mNavigationToolBar'", TabLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ProductSelectFragment target = this.target;
    // A second unbind throws, so the fragment must unbind exactly once per bind, as onDestroyView
    // does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mNavigationToolBar = null;
    target.mLoadingView = null;
  }
}
