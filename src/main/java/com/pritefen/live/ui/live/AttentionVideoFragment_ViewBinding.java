/*
 * Binds AttentionVideoFragment's view fields to views found in the given tree and routes clicks on
 * both live rows to onClickView. Each required lookup checks that the view exists, and the typed
 * lookups also cast it to the field's type. unbind nulls those fields, removes the click listeners
 * and may run only once; a second call throws IllegalStateException.
 */
package com.pritefen.live.ui.live;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class AttentionVideoFragment_ViewBinding implements Unbinder {
  private AttentionVideoFragment target;

  /**
   * The two clickable rows are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View viewLivingPrepare;

  private View viewLivingLiving;

  @UiThread
  public AttentionVideoFragment_ViewBinding(final AttentionVideoFragment target, View source) {
    this.target = target;

    View view;
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.tvVideoEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_attention_video_empty, "field 'tvVideoEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attention_live_prepare, "field 'llLivingPrepare' and method 'onClickView'");
    target.llLivingPrepare = Utils.castView(view, R.id.attention_live_prepare, "field 'llLivingPrepare'", LinearLayout.class);
    viewLivingPrepare = view;
    // A debouncing listener, so a rapid repeat tap does not reach onClickView twice. Both rows
    // share this handler, and onClickView tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_live_living, "field 'llLivingLiving' and method 'onClickView'");
    target.llLivingLiving = Utils.castView(view, R.id.attention_live_living, "field 'llLivingLiving'", LinearLayout.class);
    viewLivingLiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.sdvLiving = Utils.findRequiredViewAsType(source, R.id.attention_live_living_sdv, "field 'sdvLiving'", SimpleDraweeView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.attention_video_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_attention_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionVideoFragment target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails at once
    // instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.tvVideoEmpty = null;
    target.llLivingPrepare = null;
    target.llLivingLiving = null;
    target.sdvLiving = null;
    target.tabLayout = null;
    target.viewPager = null;

    viewLivingPrepare.setOnClickListener(null);
    viewLivingPrepare = null;
    viewLivingLiving.setOnClickListener(null);
    viewLivingLiving = null;
  }
}
