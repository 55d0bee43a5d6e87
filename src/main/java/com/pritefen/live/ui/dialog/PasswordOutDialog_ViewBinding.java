/*
 * Binds the confirmation dialog's message and its two buttons into the dialog's fields, searching
 * the decor view when no root is given. Each button gets its own debouncing click listener that
 * forwards to the dialog's shared onClickListener. The button views are also held here so unbind
 * can detach those listeners.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class PasswordOutDialog_ViewBinding implements Unbinder {
  private PasswordOutDialog target;

  private View tvNoView;

  private View tvYesView;

  public PasswordOutDialog_ViewBinding(PasswordOutDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordOutDialog_ViewBinding(final PasswordOutDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The single view variable is reused for each button, so each button is stored in its own
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClickListener'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClickListener'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordOutDialog target = this.target;
    // A null target means unbind already ran; the second call throws rather than touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvNo = null;
    target.tvYes = null;

    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
