/*
 * Fills the seven view fields of WalletManagerAdapter's row holder from a row view and nulls them
 * again on unbind. The adapter triggers it through ButterKnife.bind when it builds a holder for a
 * newly inflated row. Every lookup is required, so the row layout must hold all seven ids with
 * matching view classes.
 */
package com.pritefen.live.ui.wallet.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class WalletManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalletManagerAdapter.ViewHolder target;

  public WalletManagerAdapter$ViewHolder_ViewBinding(WalletManagerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The avatar must be a SimpleDraweeView because the adapter passes it to the circle image
    // loader.
    target.ivWalletAvatar = Utils.findRequiredViewAsType(source, R.id.iv_wallet_avatar, "field 'ivWalletAvatar'", SimpleDraweeView.class);
    target.tvWalletDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_title, "field 'tvWalletDetailTitle'", TextView.class);
    target.tvWalletTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_wallet_type_info, "field 'tvWalletTypeInfo'", TextView.class);
    target.tvWalletInfoDate = Utils.findRequiredViewAsType(source, R.id.tv_wallet_info_date, "field 'tvWalletInfoDate'", TextView.class);
    target.tvWalletIncome = Utils.findRequiredViewAsType(source, R.id.tv_wallet_income, "field 'tvWalletIncome'", TextView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    // This is the clickable row background; the adapter swaps its background per position and
    // attaches the row click listener to it.
    target.rlWalletBg = Utils.findRequiredViewAsType(source, R.id.rl_wallet_bg, "field 'rlWalletBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WalletManagerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later unbind() call throw.
    this.target = null;

    target.ivWalletAvatar = null;
    target.tvWalletDetailTitle = null;
    target.tvWalletTypeInfo = null;
    target.tvWalletInfoDate = null;
    target.tvWalletIncome = null;
    target.tvWalletBalance = null;
    target.rlWalletBg = null;
  }
}
