/*
 * Looks up views of InviteShareDialogActivity by resource id and assigns each, cast to the field's
 * declared type, to the matching field of that activity; unbind() later sets every one of those
 * fields back to null. Construction must follow setting the activity's content view, because every
 * lookup searches the window's decor view. A binding can be unbound only once.
 */
package com.pritefen.live.ui.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class InviteShareDialogActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); null here marks the binding as already released,
   * which is how a repeated unbind() is detected.
   */
  private InviteShareDialogActivity target;

  /**
   * Searches from the window's decor view, so views set with setContentView are found whatever
   * layout holds them.
   */
  public InviteShareDialogActivity_ViewBinding(InviteShareDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteShareDialogActivity_ViewBinding(InviteShareDialogActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field from the quoted description, if the id is
    // absent from the tree or the view is not of the requested class, so dropping or retyping any
    // of these views in the layout fails here at bind time.
    target.ivShareClose = Utils.findRequiredViewAsType(source, R.id.iv_share_close, "field 'ivShareClose'", ImageView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.ivShareQrcode = Utils.findRequiredViewAsType(source, R.id.iv_share_qrcode, "field 'ivShareQrcode'", SimpleDraweeView.class);
    target.tvShareVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_share_vip_price, "field 'tvShareVipPrice'", TextView.class);
    target.tvShareVipNote = Utils.findRequiredViewAsType(source, R.id.tv_share_vip_note, "field 'tvShareVipNote'", TextView.class);
    target.rlInviteDialogTop = Utils.findRequiredViewAsType(source, R.id.rl_invite_dialog_top, "field 'rlInviteDialogTop'", RelativeLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_share_avatar, "field 'ivShareAvatar'", SimpleDraweeView.class);
    target.rlShareLayout = Utils.findRequiredViewAsType(source, R.id.rl_share_layout, "field 'rlShareLayout'", RelativeLayout.class);
    target.tvShareUserName = Utils.findRequiredViewAsType(source, R.id.tv_share_user_name, "field 'tvShareUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are nulled, so a second call hits the null check and
    // throws instead of running again.
    InviteShareDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these fields are null, so activity code touching them after unbind() must allow
    // for that.
    target.ivShareClose = null;
    target.tvInviteCode = null;
    target.ivShareQrcode = null;
    target.tvShareVipPrice = null;
    target.tvShareVipNote = null;
    target.rlInviteDialogTop = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.ivShareAvatar = null;
    target.rlShareLayout = null;
    target.tvShareUserName = null;
  }
}
