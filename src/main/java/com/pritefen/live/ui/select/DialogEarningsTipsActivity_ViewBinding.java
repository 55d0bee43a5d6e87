/*
 * Fills DialogEarningsTipsActivity's three layout fields from a view tree and wires the info
 * layout's click to onViewClicked, and unbind later clears both. Each instance is built for one
 * target, and unbind may succeed only once.
 */
package com.pritefen.live.ui.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class DialogEarningsTipsActivity_ViewBinding implements Unbinder {
  private DialogEarningsTipsActivity target;

  /**
   * Holds the clicked view so unbind can still remove its listener after the target's field has
   * been nulled.
   */
  private View view2131296638;

  public DialogEarningsTipsActivity_ViewBinding(DialogEarningsTipsActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogEarningsTipsActivity_ViewBinding(final DialogEarningsTipsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.complete_info_layout, "field 'completeInfoLayout' and method 'onViewClicked'");
    target.completeInfoLayout = Utils.castView(view, R.id.complete_info_layout, "field 'completeInfoLayout'", LinearLayout.class);
    view2131296638 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commpleteQrcodeLayout = Utils.findRequiredViewAsType(source, R.id.commplete_qrcode_layout, "field 'commpleteQrcodeLayout'", RelativeLayout.class);
    target.commpleteMaxLayout = Utils.findRequiredViewAsType(source, R.id.commplete_max_layout, "field 'commpleteMaxLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogEarningsTipsActivity target = this.target;
    // A second unbind fails fast instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeInfoLayout = null;
    target.commpleteQrcodeLayout = null;
    target.commpleteMaxLayout = null;

    view2131296638.setOnClickListener(null);
    view2131296638 = null;
  }
}
