/*
 * Binds the password notice dialog's message and button views into its fields, looking them up
 * from the decor view by default. Clicks on the button reach the dialog's onClickListener through
 * a debouncing listener. unbind nulls both fields, detaches the click listener, and throws if
 * called twice.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class PasswordDialog_ViewBinding implements Unbinder {
  private PasswordDialog target;

  private View tvKnowView;

  public PasswordDialog_ViewBinding(PasswordDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordDialog_ViewBinding(final PasswordDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The button view is also kept here so unbind can remove its click listener after the dialog's
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'tvKnow' and method 'onClickListener'");
    target.tvKnow = Utils.castView(view, R.id.tv_know, "field 'tvKnow'", TextView.class);
    tvKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvKnow = null;

    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
