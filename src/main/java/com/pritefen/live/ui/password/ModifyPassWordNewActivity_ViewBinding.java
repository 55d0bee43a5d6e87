/*
 * Connects the nine @BindView fields of ModifyPassWordNewActivity to views in its layout and
 * clears them again. ButterKnife.bind(this) in the activity reaches the single-argument
 * constructor, which searches the window's decor view; the two-argument form searches any given
 * view tree. unbind nulls the same nine fields so the activity no longer holds the views.
 */
package com.pritefen.live.ui.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;
import com.pritefen.live.view.CommonHeadView;

public class ModifyPassWordNewActivity_ViewBinding implements Unbinder {
  private ModifyPassWordNewActivity target;

  public ModifyPassWordNewActivity_ViewBinding(ModifyPassWordNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPassWordNewActivity_ViewBinding(ModifyPassWordNewActivity target, View source) {
    this.target = target;

    // Every field is required: a missing id or a view of another class throws at bind time, and
    // the quoted text names the field in the message.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.tvModifyTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_modify_title1, "field 'tvModifyTitle1'", TextView.class);
    target.tvModifyTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_modify_title2, "field 'tvModifyTitle2'", TextView.class);
    target.verifycode = Utils.findRequiredViewAsType(source, R.id.verifycode, "field 'verifycode'", EditText.class);
    target.getverifycode = Utils.findRequiredViewAsType(source, R.id.getverifycode, "field 'getverifycode'", Button.class);
    target.rlVerifyPassword = Utils.findRequiredViewAsType(source, R.id.rl_verify_password, "field 'rlVerifyPassword'", RelativeLayout.class);
    target.tvModifyTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_modify_title3, "field 'tvModifyTitle3'", TextView.class);
    target.bindingMobileBtn = Utils.findRequiredViewAsType(source, R.id.binding_mobile_btn, "field 'bindingMobileBtn'", CommonButton.class);
    target.ivCleanTv = Utils.findRequiredViewAsType(source, R.id.iv_clean_tv, "field 'ivCleanTv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModifyPassWordNewActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields mirror the assignments in the constructor, so a field added there must be
    // cleared here too.
    target.commonHeadView = null;
    target.tvModifyTitle1 = null;
    target.tvModifyTitle2 = null;
    target.verifycode = null;
    target.getverifycode = null;
    target.rlVerifyPassword = null;
    target.tvModifyTitle3 = null;
    target.bindingMobileBtn = null;
    target.ivCleanTv = null;
  }
}
