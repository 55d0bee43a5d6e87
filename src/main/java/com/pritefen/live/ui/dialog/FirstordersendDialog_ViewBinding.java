/*
 * Binds the eight views of FirstordersendDialog and routes clicks on ivClose to its
 * onClickListener method. unbind clears the fields and detaches that listener.
 * ButterKnife.bind(this) in the dialog's onCreate creates it after setContentView.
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

public class FirstordersendDialog_ViewBinding implements Unbinder {
  private FirstordersendDialog target;

  /**
   * Kept so that unbind can remove the click listener from the view after the target's fields are
   * cleared.
   */
  private View ivCloseView;

  public FirstordersendDialog_ViewBinding(FirstordersendDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FirstordersendDialog_ViewBinding(final FirstordersendDialog target, View source) {
    this.target = target;

    View view;
    // Finds ivClose once, keeps the untyped view for the listener and casts it for the field;
    // either step throws if the id is missing or the view is not an ImageView.
    target.ivClose = Utils.castView(view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickListener'"), R.id.ivClose, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts on the view
    // re-enables it, so a fast double tap calls onClickListener once.
    ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCloses = Utils.findRequiredViewAsType(source, R.id.tvCloses, "field 'tvCloses'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'linearLayout'", LinearLayout.class);
    target.tv_award = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'tv_award'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstordersendDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTips = null;
    target.tvPrice = null;
    target.tvContent = null;
    target.tvCloses = null;
    target.linearLayout = null;
    target.tv_award = null;
    target.tv_gold = null;

    // Detaching the listener stops the view from holding a reference to the target dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
