/*
 * Binds the views of a PartnerProductManager screen into that screen's fields and clears them
 * again, in ButterKnife's binding pattern. The one-argument constructor uses the window's decor
 * view as the lookup root. The two-argument constructor resolves each id under that root and
 * assigns the matching field. unbind() may run once; it nulls every field the constructor set.
 */
package com.pritefen.live.ui.partner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.pulltorefresh.PullToRefreshView;

public class PartnerProductManager_ViewBinding implements Unbinder {
  private PartnerProductManager target;

  public PartnerProductManager_ViewBinding(PartnerProductManager target) {
    // The target's content view must already be set, otherwise the required lookups in the other
    // constructor fail.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerProductManager_ViewBinding(PartnerProductManager target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // under source or the view has another type, so a layout that drops one of these ids fails
    // here at bind time.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'pullToRefresh'", PullToRefreshView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivPartnerBg = Utils.findRequiredViewAsType(source, R.id.iv_partner_bg, "field 'ivPartnerBg'", SimpleDraweeView.class);
    target.viewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'viewScroll'", ScrollView.class);
  }

  @Override
  public void unbind() {
    PartnerProductManager target = this.target;
    // A second unbind() finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    target.commonHeadView = null;
    target.recyclerView = null;
    target.pullToRefresh = null;
    target.mLoadingView = null;
    target.ivRight = null;
    target.flRight = null;
    target.rlTop = null;
    target.ivPartnerBg = null;
    target.viewScroll = null;
  }
}
