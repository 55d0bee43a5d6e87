/*
 * Wires the person home activity's views and click handlers from a view tree, and undoes the
 * wiring on unbind. The constructor looks up each required view by id and stores it in the
 * activity's fields. Four views (live status, follow, back and share) get a debouncing listener
 * that forwards to onClickView, and each of those is also kept in a field here so unbind can
 * detach its listener. unbind nulls every field it set and may run only once.
 */
package com.pritefen.live.ui.mypage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class PersonHomeActivity_ViewBinding implements Unbinder {
  private PersonHomeActivity target;

  private View view7f0907cc;

  private View view7f0907d7;

  private View view7f0907cb;

  private View view7f0907cd;

  @UiThread
  public PersonHomeActivity_ViewBinding(PersonHomeActivity target) {
    // Uses the window's decor view as the root, so the id lookups cover the whole window content
    // rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonHomeActivity_ViewBinding(final PersonHomeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error that ButterKnife raises when the id is
    // missing or the view has the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.person_home_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sdvHeader = Utils.findRequiredViewAsType(source, R.id.person_home_sdv, "field 'sdvHeader'", SimpleDraweeView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.sdvHeaderBg = Utils.findRequiredView(source, R.id.person_home_sdv_bg, "field 'sdvHeaderBg'");
    view = Utils.findRequiredView(source, R.id.person_home_iv_live_status, "field 'ivLiveStatus' and method 'onClickView'");
    target.ivLiveStatus = Utils.castView(view, R.id.person_home_iv_live_status, "field 'ivLiveStatus'", ImageView.class);
    // Kept so unbind can reach this view again to clear its listener.
    view7f0907cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click targets call the same onClickView, which has to tell them apart by the id
        // of p0.
        target.onClickView(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.person_home_name, "field 'tvName'", TextView.class);
    target.tvFansAndFocus = Utils.findRequiredViewAsType(source, R.id.person_home_fans_and_focus, "field 'tvFansAndFocus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_home_tv_focus, "field 'tvFocusStatus' and method 'onClickView'");
    target.tvFocusStatus = Utils.castView(view, R.id.person_home_tv_focus, "field 'tvFocusStatus'", TextView.class);
    view7f0907d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.rlFocus = Utils.findRequiredViewAsType(source, R.id.person_home_rl_focus, "field 'rlFocus'", RelativeLayout.class);
    target.sdvFocus = Utils.findRequiredViewAsType(source, R.id.person_home_sdv_focus, "field 'sdvFocus'", SimpleDraweeView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.person_home_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.person_home_viewpager, "field 'viewPager'", ViewPager.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // The back button has no field on the activity, so this reference is the only handle unbind
    // has on it.
    view = Utils.findRequiredView(source, R.id.person_home_iv_back, "method 'onClickView'");
    view7f0907cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_home_iv_share, "method 'onClickView'");
    view7f0907cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHomeActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.sdvHeader = null;
    target.sdvHeaderBg = null;
    target.ivLiveStatus = null;
    target.tvName = null;
    target.tvFansAndFocus = null;
    target.tvFocusStatus = null;
    target.rlFocus = null;
    target.sdvFocus = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.loadingView = null;

    // Detaching each listener stops the views from holding the anonymous listeners, which capture
    // the activity.
    view7f0907cc.setOnClickListener(null);
    view7f0907cc = null;
    view7f0907d7.setOnClickListener(null);
    view7f0907d7 = null;
    view7f0907cb.setOnClickListener(null);
    view7f0907cb = null;
    view7f0907cd.setOnClickListener(null);
    view7f0907cd = null;
  }
}
