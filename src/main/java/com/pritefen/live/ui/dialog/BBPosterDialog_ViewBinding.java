/*
 * Connects BBPosterDialog's rlClose and ivBg fields to views found by id in a source view. Taps on
 * rlClose go to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener, and throws on a second call.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class BBPosterDialog_ViewBinding implements Unbinder {
  private BBPosterDialog target;

  /**
   * Kept so that unbind can remove the rlClose click listener.
   */
  private View rlCloseView;

  public BBPosterDialog_ViewBinding(BBPosterDialog target) {
    // Searches the dialog window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public BBPosterDialog_ViewBinding(final BBPosterDialog target, View source) {
    this.target = target;

    View view;
    // This lookup throws if rlClose is missing, because both a field and a click method depend on
    // it.
    view = Utils.findRequiredView(source, R.id.rlClose, "field 'rlClose' and method 'onViewClicked'");
    target.rlClose = Utils.castView(view, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
    rlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBg gets no listener here, because BBPosterDialog attaches its tap handler in dialogShow.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    BBPosterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind throw.
    this.target = null;

    target.rlClose = null;
    target.ivBg = null;

    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
  }
}
