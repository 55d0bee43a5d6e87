/*
 * Looks up six views of MySelectManagerActivity's layout by id, stores them in the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any given root. unbind may run only once per
 * binding.
 */
package com.pritefen.live.ui.myselect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MySelectHeaderView;
import com.pritefen.live.view.scrollableLayout.ScrollableLayout;
import com.pritefen.live.view.stickyheaderviewpager.tab.SlidingTabLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MySelectManagerActivity_ViewBinding implements Unbinder {
  private MySelectManagerActivity target;

  /**
   * Uses the whole window content of the activity as the search root.
   */
  public MySelectManagerActivity_ViewBinding(MySelectManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySelectManagerActivity_ViewBinding(MySelectManagerActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is absent or its view is not
    // of the given class, so a layout change shows up when binding rather than later as a null
    // field.
    target.mTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mTopview'", MySelectHeaderView.class);
    target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", SlidingTabLayout.class);
    target.mVpScroll = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mVpScroll'", ViewPager.class);
    target.mSlRoot = Utils.findRequiredViewAsType(source, R.id.sl_root, "field 'mSlRoot'", ScrollableLayout.class);
    target.mPflRoot = Utils.findRequiredViewAsType(source, R.id.pfl_root, "field 'mPflRoot'", PtrClassicFrameLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    MySelectManagerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopview = null;
    target.mStlStick = null;
    target.mVpScroll = null;
    target.mSlRoot = null;
    target.mPflRoot = null;
    target.mLoadingView = null;
  }
}
