/*
 * Connects the six @BindView fields of HeaderViewRevenue to the child views with matching ids
 * under a source view, and clears them on unbind. The layout must contain every id with the
 * declared type, or the lookup fails.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class HeaderViewRevenue_ViewBinding implements Unbinder {
  private HeaderViewRevenue target;

  public HeaderViewRevenue_ViewBinding(HeaderViewRevenue target) {
    this(target, target);
  }

  public HeaderViewRevenue_ViewBinding(HeaderViewRevenue target, View source) {
    this.target = target;

    // The field description string appears only in the failure message when the lookup cannot find
    // or cast the view.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The avatar id must resolve to a SimpleDraweeView, since fillData hands it to the image
    // loader.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderViewRevenue target = this.target;
    // The target is nulled right after this check, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvBalance = null;
    target.tvTime = null;
    target.ivHeader = null;
    target.tvTitle = null;
    target.tvBuyTime = null;
  }
}
