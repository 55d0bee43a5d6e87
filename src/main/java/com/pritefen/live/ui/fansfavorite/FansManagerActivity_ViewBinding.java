/*
 * Finds the activity's tab strip, pager and loading view by resource id and writes them into its
 * fields, throwing if any is missing or of another class. Unbind nulls the fields and throws if
 * called again.
 */
package com.pritefen.live.ui.fansfavorite;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class FansManagerActivity_ViewBinding implements Unbinder {
  private FansManagerActivity target;

  public FansManagerActivity_ViewBinding(FansManagerActivity target) {
    // With no root given, the search starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FansManagerActivity_ViewBinding(FansManagerActivity target, View source) {
    this.target = target;

    target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mViewPager'", ViewPager.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    FansManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind throws at the check above.
    this.target = null;

    target.mStlStick = null;
    target.mViewPager = null;
    target.mLoadingView = null;
  }
}
