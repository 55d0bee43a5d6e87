/*
 * Wires the manager activity's tab strip, view pager and loading view and clears them again.
 * Lookups fail fast if an id is missing or has the wrong type, and unbind may run only once.
 */
package com.pritefen.live.ui.favorite;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class FavoirteManagerActivity_ViewBinding implements Unbinder {
  private FavoirteManagerActivity target;

  @UiThread
  public FavoirteManagerActivity_ViewBinding(FavoirteManagerActivity target) {
    // Uses the window's decor view as the lookup root, so it works only after setContentView has
    // set the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoirteManagerActivity_ViewBinding(FavoirteManagerActivity target, View source) {
    this.target = target;

    target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mViewPager'", ViewPager.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    FavoirteManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the references to the tab strip, pager and loading view; later use
    // of them in the activity would fail.
    target.mStlStick = null;
    target.mViewPager = null;
    target.mLoadingView = null;
  }
}
