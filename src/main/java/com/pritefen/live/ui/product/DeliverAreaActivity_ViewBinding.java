/*
 * Wires DeliverAreaActivity's ButterKnife fields and its close click. The constructor looks up
 * each required view under the given root and assigns it to the activity, and it hooks iv_close to
 * onViewClicked. unbind nulls those fields and detaches that listener.
 */
package com.pritefen.live.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class DeliverAreaActivity_ViewBinding implements Unbinder {
  private DeliverAreaActivity target;

  /**
   * Keeps the close view after the activity's fields are cleared, so unbind can still remove its
   * listener.
   */
  private View view7f090499;

  public DeliverAreaActivity_ViewBinding(DeliverAreaActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public DeliverAreaActivity_ViewBinding(final DeliverAreaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f090499 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked, so finish
    // is not triggered several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliverAreaActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSubTitle = null;
    target.scrollView = null;
    target.btnComplete = null;
    target.tvContent = null;

    view7f090499.setOnClickListener(null);
    view7f090499 = null;
  }
}
