/*
 * Wires GoldOrdersendDialog's view fields to views found under a source view, which by default is
 * the dialog window's decor view. Taps on ivClose go to target.onClickListener through a
 * debouncing listener. Each required lookup throws if the id is missing or the view has the wrong
 * type, so a layout that drops one of these ids fails at bind time. unbind reverses the work once:
 * it nulls every bound field and detaches the close listener, and a second call throws.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

/**
 * Binds GoldOrdersendDialog's views and the ivClose click.
 */
public class GoldOrdersendDialog_ViewBinding implements Unbinder {
  private GoldOrdersendDialog target;

  private View ivCloseView;

  public GoldOrdersendDialog_ViewBinding(GoldOrdersendDialog target) {
    // Searches the decor view, so the dialog's content must already be set before this binding is
    // created, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoldOrdersendDialog_ViewBinding(final GoldOrdersendDialog target, View source) {
    this.target = target;

    View view;
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCloses = Utils.findRequiredViewAsType(source, R.id.tvCloses, "field 'tvCloses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickListener'");
    target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
    // Kept so that unbind can still remove the listener after target.ivClose has been cleared.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'linearLayout'", LinearLayout.class);
    target.tv_award = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tv_award'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldOrdersendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvCloses = null;
    target.ivClose = null;
    target.linearLayout = null;
    target.tv_award = null;
    target.tv_gold = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
