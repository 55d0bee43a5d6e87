/*
 * Binds each view field of VideoRevenuActivity to the view with the matching id and clears those
 * fields again on unbind. The one-argument constructor searches the window's decor view, so any
 * view in the activity's layout can be found; the two-argument form searches only the given view.
 * unbind releases the activity reference and all bound fields, and may be called only once.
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

public class VideoRevenuActivity_ViewBinding implements Unbinder {
  private VideoRevenuActivity target;

  public VideoRevenuActivity_ViewBinding(VideoRevenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoRevenuActivity_ViewBinding(VideoRevenuActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so every id listed here must exist in the layout.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvWithdrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tvWithdrawBalance'", TextView.class);
    target.tvWithdrawNote = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_note, "field 'tvWithdrawNote'", TextView.class);
    target.rlWithdrawHeader = Utils.findRequiredViewAsType(source, R.id.rl_withdraw_header, "field 'rlWithdrawHeader'", RelativeLayout.class);
    target.tvWalletWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_wallet_withdraw_status, "field 'tvWalletWithdrawStatus'", TextView.class);
    target.rlWalletContent = Utils.findRequiredViewAsType(source, R.id.rl_wallet_content, "field 'rlWalletContent'", LinearLayout.class);
    target.ivVideoAvatar = Utils.findRequiredViewAsType(source, R.id.iv_video_avatar, "field 'ivVideoAvatar'", SimpleDraweeView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoDate = Utils.findRequiredViewAsType(source, R.id.tv_video_date, "field 'tvVideoDate'", TextView.class);
    target.llVideoRevenue = Utils.findRequiredViewAsType(source, R.id.ll_video_revenue, "field 'llVideoRevenue'", RelativeLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    VideoRevenuActivity target = this.target;
    // A second unbind finds no target left and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.commonHeadView = null;
    target.tvWithdrawAmount = null;
    target.tvWithdrawBalance = null;
    target.tvWithdrawNote = null;
    target.rlWithdrawHeader = null;
    target.tvWalletWithdrawStatus = null;
    target.rlWalletContent = null;
    target.ivVideoAvatar = null;
    target.tvVideoTitle = null;
    target.tvVideoDate = null;
    target.llVideoRevenue = null;
    target.mLoadingView = null;
  }
}
