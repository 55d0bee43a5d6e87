/*
 * Binds the nine fields of IdentityCardVerificationView to views by id from a source view and
 * nulls them all on unbind. tvEdit is looked up by R.id.ibEdit, the id named in its annotation, so
 * the id does not match the field name. findRequiredViewAsType fails with an error naming the
 * quoted field if a view is missing or is not of the requested class. unbind can run only once;
 * afterwards the fields are null and a repeat call throws.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class IdentityCardVerificationView_ViewBinding implements Unbinder {
  private IdentityCardVerificationView target;

  /**
   * Searches within the target view itself.
   */
  public IdentityCardVerificationView_ViewBinding(IdentityCardVerificationView target) {
    this(target, target);
  }

  public IdentityCardVerificationView_ViewBinding(IdentityCardVerificationView target,
      View source) {
    this.target = target;

    target.etIdenitycard = Utils.findRequiredViewAsType(source, R.id.etIdenitycard, "field 'etIdenitycard'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rlEdit, "field 'rlEdit'", RelativeLayout.class);
    target.llTips = Utils.findRequiredViewAsType(source, R.id.llTips, "field 'llTips'", LinearLayout.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.ibEdit, "field 'tvEdit'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.llName, "field 'llName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IdentityCardVerificationView target = this.target;
    // A null target means unbind has already run, so a repeat call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdenitycard = null;
    target.tvSave = null;
    target.rlEdit = null;
    target.llTips = null;
    target.ivClear = null;
    target.tvEdit = null;
    target.etName = null;
    target.tvTips = null;
    target.llName = null;
  }
}
