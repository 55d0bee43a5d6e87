/*
 * Binds the activity's four view fields by id and clears them again. Each lookup throws if the id
 * is absent or the view has a different type. unbind sets the fields to null and throws when
 * called a second time.
 */
package com.pritefen.live.ui.discount;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class DiscountManagerActivity_ViewBinding implements Unbinder {
  private DiscountManagerActivity target;

  public DiscountManagerActivity_ViewBinding(DiscountManagerActivity target) {
    // Looks the views up in the window's decor view, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountManagerActivity_ViewBinding(DiscountManagerActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
  }

  @Override
  public void unbind() {
    DiscountManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.loadingView = null;
    target.commonHeadView = null;
  }
}
