/*
 * Connects the fragment's view fields to the views in its inflated layout. The constructor finds
 * each of the 17 views by id, checks its type and stores it in the matching field. unbind drops
 * the fragment reference and sets those same fields back to null. A binding can be released only
 * once.
 */
package com.pritefen.live.ui.rights;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.LoadingView;

public class InviteInternShipSelectorFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as released.
   */
  private InviteInternShipSelectorFragment target;

  public InviteInternShipSelectorFragment_ViewBinding(InviteInternShipSelectorFragment target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; a missing or mismatched view
    // fails right away, and the quoted field name identifies it in the error.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvSelectorName = Utils.findRequiredViewAsType(source, R.id.tv_selector_name, "field 'tvSelectorName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rlMiddleInfo = Utils.findRequiredViewAsType(source, R.id.rl_middle_info, "field 'rlMiddleInfo'", RelativeLayout.class);
    target.tvSelectorTotal = Utils.findRequiredViewAsType(source, R.id.tv_selector_total, "field 'tvSelectorTotal'", TextView.class);
    target.tvSelectorFailed = Utils.findRequiredViewAsType(source, R.id.tv_selector_failed, "field 'tvSelectorFailed'", TextView.class);
    target.tvSelectorSuccess = Utils.findRequiredViewAsType(source, R.id.tv_selector_success, "field 'tvSelectorSuccess'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", RelativeLayout.class);
    target.llRecordList = Utils.findRequiredViewAsType(source, R.id.ll_record_list, "field 'llRecordList'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);
    target.ivInviteTopImage = Utils.findRequiredViewAsType(source, R.id.iv_invite_top_image, "field 'ivInviteTopImage'", SimpleDraweeView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvContinueInvite = Utils.findRequiredViewAsType(source, R.id.tv_continue_invite, "field 'tvContinueInvite'", TextView.class);
    target.ivImgRule = Utils.findRequiredViewAsType(source, R.id.iv_img_rule, "field 'ivImgRule'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    InviteInternShipSelectorFragment target = this.target;
    // A second call fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the fragment once
    // unbind starts clearing.
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment keeps no views after its
    // view is destroyed.
    target.rlTop = null;
    target.ivAvatar = null;
    target.tvSelectorName = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.rlMiddleInfo = null;
    target.tvSelectorTotal = null;
    target.tvSelectorFailed = null;
    target.tvSelectorSuccess = null;
    target.llMiddle = null;
    target.llRecordList = null;
    target.mLoadingView = null;
    target.ivInviteTopImage = null;
    target.tvAll = null;
    target.tvEmpty = null;
    target.tvContinueInvite = null;
    target.ivImgRule = null;
  }
}
