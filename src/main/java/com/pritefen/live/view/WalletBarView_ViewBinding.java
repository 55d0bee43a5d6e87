/*
 * Looks up WalletBarView's tvBuy, tvPrice and rlRenew by id under a source view, casts each to its
 * declared type, and nulls them in unbind. Passing only the target uses the view itself as the
 * search root.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class WalletBarView_ViewBinding implements Unbinder {
  private WalletBarView target;

  public WalletBarView_ViewBinding(WalletBarView target) {
    this(target, target);
  }

  public WalletBarView_ViewBinding(WalletBarView target, View source) {
    this.target = target;

    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.rlRenew = Utils.findRequiredViewAsType(source, R.id.rlRenew, "field 'rlRenew'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WalletBarView target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuy = null;
    target.tvPrice = null;
    target.rlRenew = null;
  }
}
