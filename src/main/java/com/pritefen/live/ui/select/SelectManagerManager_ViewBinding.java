/*
 * Butter Knife view binding for SelectManagerManager: the constructor finds four required views
 * under the given root view and assigns them to the target's fields. unbind later nulls those
 * fields and drops the held target, and it may run only once.
 */
package com.pritefen.live.ui.select;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.CommonHomeHeadView;
import com.pritefen.live.view.LoadingView;

public class SelectManagerManager_ViewBinding implements Unbinder {
  private SelectManagerManager target;

  public SelectManagerManager_ViewBinding(SelectManagerManager target, View source) {
    this.target = target;

    target.mMainHead = Utils.findRequiredViewAsType(source, R.id.main_head, "field 'mMainHead'", CommonHomeHeadView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // The view with id pagertitle fills the TabLayout field, and any missing or wrongly typed view
    // makes the lookup throw.
    target.mNavigationToolBar = Utils.findRequiredViewAsType(source, R.id.pagertitle, "field 'mNavigationToolBar'", TabLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    SelectManagerManager target = this.target;
    // A second unbind throws here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainHead = null;
    target.mViewpager = null;
    target.mNavigationToolBar = null;
    target.mLoadingView = null;
  }
}
