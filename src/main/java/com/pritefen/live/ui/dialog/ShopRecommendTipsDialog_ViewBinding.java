/*
 * Looks up the tips dialog's five annotated views by id under one root, sends clicks on tvCancel
 * and tvAffim through onViewClicked, and reverses that in unbind. A missing id or a view of
 * another type makes construction throw, so the dialog's layout must supply all five ids with
 * matching types.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ShopRecommendTipsDialog_ViewBinding implements Unbinder {
  private ShopRecommendTipsDialog target;

  private View tvCancelView;
  private View tvAffimView;

  public ShopRecommendTipsDialog_ViewBinding(ShopRecommendTipsDialog target) {
    // Taking the decor view as root only works once the content view is set, as the dialog's
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public ShopRecommendTipsDialog_ViewBinding(final ShopRecommendTipsDialog target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // Kept so unbind can remove this listener later.
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAffim, "field 'tvAffim' and method 'onViewClicked'");
    target.tvAffim = Utils.castView(view, R.id.tvAffim, "field 'tvAffim'", TextView.class);
    tvAffimView = view;
    // Repeat taps in quick succession reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopRecommendTipsDialog target = this.target;
    // Throws if called twice; the null target marks a finished unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tvCancel = null;
    target.tvAffim = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    // Clearing the listener stops later taps from reaching a dialog whose fields are already null.
    tvAffimView.setOnClickListener(null);
    tvAffimView = null;
  }
}
