/*
 * Connects each field of a RightsApprovalAdapter.ViewHolder to its view inside an inflated row,
 * and releases those references again. The constructor looks up eight views by resource id under
 * the given root and stores them directly in the holder; unbind nulls the same fields and the
 * stored target, so it succeeds only once after construction.
 */
package com.pritefen.live.ui.rightsandinterests.approval;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class RightsApprovalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RightsApprovalAdapter.ViewHolder target;

  public RightsApprovalAdapter$ViewHolder_ViewBinding(RightsApprovalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has
    // another type, so the row layout must contain all eight ids.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvAlreadyBuy = Utils.findRequiredViewAsType(source, R.id.tv_already_buy, "field 'tvAlreadyBuy'", TextView.class);
    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvReject = Utils.findRequiredViewAsType(source, R.id.tv_reject, "field 'tvReject'", TextView.class);
    target.tvApproval = Utils.findRequiredViewAsType(source, R.id.tv_approval, "field 'tvApproval'", TextView.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RightsApprovalAdapter.ViewHolder target = this.target;
    // Because target was cleared on the first call, a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvAlreadyBuy = null;
    target.tvApplyDate = null;
    target.tvStatus = null;
    target.tvReject = null;
    target.tvApproval = null;
    target.llButton = null;
  }
}
