/*
 * Binds fifteen views of the withdrawal screen's layout into fields of WalletWithdrawActivity and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the search root and passes it to the two-argument constructor, which does all the lookups.
 * Each lookup through Utils.findRequiredViewAsType fails at construction if the id is missing or
 * the view has another class. unbind() nulls exactly the fields the constructor set and may run
 * only once per binding.
 */
package com.pritefen.live.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;

public class WalletWithdrawActivity_ViewBinding implements Unbinder {
  private WalletWithdrawActivity target;

  /**
   * The decor view only holds the screen's views once the activity's content view has been set, so
   * this constructor must run after that; otherwise every required lookup below throws.
   */
  public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target, View source) {
    this.target = target;

    // The quoted field text appears only in the exception raised when the id is absent or the view
    // can't be cast to the given class.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvWithdrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tvWithdrawBalance'", TextView.class);
    target.tvWithdrawNote = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_note, "field 'tvWithdrawNote'", TextView.class);
    target.rlWithdrawHeader = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_header, "field 'rlWithdrawHeader'", RelativeLayout.class);
    target.tvWalletWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_wallet_withdraw_status, "field 'tvWalletWithdrawStatus'", TextView.class);
    target.ivWalletDetailAvatar = Utils.findRequiredViewAsType(source, R.id.iv_wallet_detail_avatar, "field 'ivWalletDetailAvatar'", SimpleDraweeView.class);
    target.tvWalletDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_title, "field 'tvWalletDetailTitle'", TextView.class);
    target.tvWithdrawApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_apply_date, "field 'tvWithdrawApplyDate'", TextView.class);
    target.tvWithdrawDetailName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_name, "field 'tvWithdrawDetailName'", TextView.class);
    target.tvWithdrawDetailCard = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_detail_card, "field 'tvWithdrawDetailCard'", TextView.class);
    // The cast is to LinearLayout, so the view with this id in the layout must be a LinearLayout
    // or a subclass of it, whatever its field name suggests.
    target.rlWalletContent = Utils.findRequiredViewAsType(source, R.id.rl_wallet_content, "field 'rlWalletContent'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.rlWalletBottom = Utils.findRequiredViewAsType(source, R.id.rl_wallet_bottom, "field 'rlWalletBottom'", RelativeLayout.class);
    target.tvWithdrawApplyId = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_apply_id, "field 'tvWithdrawApplyId'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so a
    // second unbind() finds null and throws instead of clearing twice.
    WalletWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the activity's views be collected; any code that reads
    // these fields after unbind() gets null.
    target.commonHeadView = null;
    target.tvWithdrawAmount = null;
    target.tvWithdrawBalance = null;
    target.tvWithdrawNote = null;
    target.rlWithdrawHeader = null;
    target.tvWalletWithdrawStatus = null;
    target.ivWalletDetailAvatar = null;
    target.tvWalletDetailTitle = null;
    target.tvWithdrawApplyDate = null;
    target.tvWithdrawDetailName = null;
    target.tvWithdrawDetailCard = null;
    target.rlWalletContent = null;
    target.mLoadingView = null;
    target.rlWalletBottom = null;
    target.tvWithdrawApplyId = null;
  }
}
