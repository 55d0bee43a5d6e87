/*
 * Connects GiftCardManagerActivity's seven annotated view fields to views found by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as the root, so the content view must already be set. The activity meets this by calling
 * ButterKnife.bind after setContentView.
 */
package com.pritefen.live.ui.giftcard;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.ClearEditText;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.stickyheaderviewpager.tab.SlidingTabLayout;

public class GiftCardManagerActivity_ViewBinding implements Unbinder {
  private GiftCardManagerActivity target;

  public GiftCardManagerActivity_ViewBinding(GiftCardManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftCardManagerActivity_ViewBinding(GiftCardManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws, using the quoted field name in its message, if the id is missing or the
    // view has a different type.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.edCode = Utils.findRequiredViewAsType(source, R.id.edCode, "field 'edCode'", ClearEditText.class);
    target.btnBiding = Utils.findRequiredViewAsType(source, R.id.btnBiding, "field 'btnBiding'", Button.class);
    target.llBiding = Utils.findRequiredViewAsType(source, R.id.llBiding, "field 'llBiding'", LinearLayout.class);
    target.mStlStick = Utils.findRequiredViewAsType(source, R.id.stl_stick, "field 'mStlStick'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_scroll, "field 'mViewPager'", ViewPager.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    GiftCardManagerActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonHeadView = null;
    target.edCode = null;
    target.btnBiding = null;
    target.llBiding = null;
    target.mStlStick = null;
    target.mViewPager = null;
    target.mLoadingView = null;
  }
}
