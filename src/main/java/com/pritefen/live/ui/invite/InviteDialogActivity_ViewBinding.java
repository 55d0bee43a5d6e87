/*
 * Binds the nine views of InviteDialogActivity's layout into its @BindView fields and clears them
 * on unbind. Construction resolves each id under a root view; unbind drops the target first, then
 * nulls every field, and throws if the binding was already cleared.
 */
package com.pritefen.live.ui.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class InviteDialogActivity_ViewBinding implements Unbinder {
  private InviteDialogActivity target;

  /**
   * Searches the window's decor view, covering the whole activity window.
   */
  public InviteDialogActivity_ViewBinding(InviteDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if its id is missing from the root or its
   * view has another type.
   */
  public InviteDialogActivity_ViewBinding(InviteDialogActivity target, View source) {
    this.target = target;

    target.ivSelectAvatar = Utils.findRequiredViewAsType(source, R.id.iv_select_avatar, "field 'ivSelectAvatar'", SimpleDraweeView.class);
    target.tvSelectorBag = Utils.findRequiredViewAsType(source, R.id.tv_selector_bag, "field 'tvSelectorBag'", TextView.class);
    target.tvGiftAmount = Utils.findRequiredViewAsType(source, R.id.tv_gift_amount, "field 'tvGiftAmount'", TextView.class);
    target.tvGiftSecond = Utils.findRequiredViewAsType(source, R.id.tv_gift_second, "field 'tvGiftSecond'", TextView.class);
    target.tvGiftThird = Utils.findRequiredViewAsType(source, R.id.tv_gift_third, "field 'tvGiftThird'", TextView.class);
    target.tvAcceptButton = Utils.findRequiredViewAsType(source, R.id.tv_accept_button, "field 'tvAcceptButton'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes a second unbind throw.
    InviteDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The order mirrors the constructor; adding a bound view needs an entry in both places.
    target.ivSelectAvatar = null;
    target.tvSelectorBag = null;
    target.tvGiftAmount = null;
    target.tvGiftSecond = null;
    target.tvGiftThird = null;
    target.tvAcceptButton = null;
    target.rlMain = null;
    target.ivClose = null;
    target.tvNote = null;
  }
}
