/*
 * Connects a WithDrawDialog's views to its fields. It looks up the content text and the two answer
 * texts, and sends clicks on both answer texts to the dialog's single onClickListener, which tells
 * them apart by the view it receives. The one-argument constructor searches the window's decor
 * view, so the dialog's content must already be set. unbind detaches both listeners and clears the
 * fields.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class WithDrawDialog_ViewBinding implements Unbinder {
  private WithDrawDialog target;

  private View tvNoView;
  private View tvYesView;

  public WithDrawDialog_ViewBinding(WithDrawDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithDrawDialog_ViewBinding(final WithDrawDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tvNo' and method 'onClickListener'");
    target.tvNo = Utils.castView(view, R.id.tv_no, "field 'tvNo'", TextView.class);
    tvNoView = view;
    // Clicks go through ButterKnife's debouncing listener, so a quick second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onClickListener'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithDrawDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
