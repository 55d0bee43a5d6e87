/*
 * Binds the six views of ShopOrderReminderDialogActivity and routes clicks on the bottom text to
 * its onViewClicked. The constructor looks up every view by id and throws on a missing or mistyped
 * one. It keeps the clicked view in its own field, so unbind can detach the listener after
 * clearing the activity's fields.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class ShopOrderReminderDialogActivity_ViewBinding implements Unbinder {
  private ShopOrderReminderDialogActivity target;

  /**
   * This field is held separately because the activity's tvBottomInfo is nulled during unbind, yet
   * the listener must still be removed from that same view.
   */
  private View tvBottomInfoView;

  public ShopOrderReminderDialogActivity_ViewBinding(ShopOrderReminderDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderReminderDialogActivity_ViewBinding(final ShopOrderReminderDialogActivity target,
      View source) {
    this.target = target;

    target.tvTipsTitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_title, "field 'tvTipsTitle'", TextView.class);
    target.tvTipsSutitle = Utils.findRequiredViewAsType(source, R.id.tv_tips_sutitle, "field 'tvTipsSutitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // The view is first fetched untyped so it can host the listener. castView then checks that it
    // is a TextView before storing it in the field.
    View view = Utils.findRequiredView(source, R.id.tv_bottom_info, "field 'tvBottomInfo' and method 'onViewClicked'");
    target.tvBottomInfo = Utils.castView(view, R.id.tv_bottom_info, "field 'tvBottomInfo'", TextView.class);
    tvBottomInfoView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap runs onViewClicked once and the message is not published twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    ShopOrderReminderDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTipsTitle = null;
    target.tvTipsSutitle = null;
    target.listview = null;
    target.line = null;
    target.tvBottomInfo = null;
    target.loadingView = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured as the final target.
    tvBottomInfoView.setOnClickListener(null);
    tvBottomInfoView = null;
  }
}
