/*
 * ButterKnife binding for MaterialLibraryActivity: the constructor finds the tab layout, view
 * pager and loading view by id and stores them in the activity's fields, and unbind clears them
 * again. unbind may run only once.
 */
package com.pritefen.live.ui.materiallibrary;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class MaterialLibraryActivity_ViewBinding implements Unbinder {
  private MaterialLibraryActivity target;

  public MaterialLibraryActivity_ViewBinding(MaterialLibraryActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialLibraryActivity_ViewBinding(MaterialLibraryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so a layout change
    // shows up here.
    target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mViewPager'", ViewPager.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MaterialLibraryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStlStick = null;
    target.mViewPager = null;
    target.mLoadingView = null;
  }
}
