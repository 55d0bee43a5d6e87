/*
 * Connects the dialog's view fields to views in its layout, routes clicks on tvCancel and tvAffim
 * to onViewClicked, and undoes all of that in unbind. Lookups are by resource id under one root
 * view and throw if a view is missing or of the wrong type, so the layout must contain every id
 * used here.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ShopBindingDialog_ViewBinding implements Unbinder {
  private ShopBindingDialog target;

  private View tvCancelView;
  private View tvAffimView;

  public ShopBindingDialog_ViewBinding(ShopBindingDialog target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopBindingDialog_ViewBinding(final ShopBindingDialog target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    // The view is kept so unbind can detach its listener after the field is cleared.
    tvCancelView = view;
    // The debouncing listener ignores rapid repeat taps, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAffim, "field 'tvAffim' and method 'onViewClicked'");
    target.tvAffim = Utils.castView(view, R.id.tvAffim, "field 'tvAffim'", TextView.class);
    tvAffimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopBindingDialog target = this.target;
    // A null target means unbind already ran; a second call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.ivPortrait = null;
    target.tvName = null;
    target.tvCancel = null;
    target.tvAffim = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvAffimView.setOnClickListener(null);
    tvAffimView = null;
  }
}
