/*
 * Binds the views of one address row to the fields of AddressAdapter.ViewHolder, and releases them
 * again. The constructor looks up each view id in the inflated row and casts it to the field's
 * type. unbind sets every field back to null and may run only once, because the cleared target
 * marks the binding as spent.
 */
package com.pritefen.live.ui.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private AddressAdapter.ViewHolder target;

  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing from the row or has the
    // wrong type, naming the quoted field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tvDefault, "field 'tvDefault'", TextView.class);
    target.liDefalt = Utils.findRequiredViewAsType(source, R.id.liDefalt, "field 'liDefalt'", LinearLayout.class);
    target.ibEdit = Utils.findRequiredViewAsType(source, R.id.ibEdit, "field 'ibEdit'", ImageView.class);
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageView.class);
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rlLayout, "field 'rlLayout'", RelativeLayout.class);
    // Field ivDefalt is bound from id ivDefalts, matching the @BindView on the holder.
    target.ivDefalt = Utils.findRequiredViewAsType(source, R.id.ivDefalts, "field 'ivDefalt'", ImageView.class);
    // viewMask is looked up as a plain View, so no cast is applied.
    target.viewMask = Utils.findRequiredView(source, R.id.viewMask, "field 'viewMask'");
    target.tvLocationExceed = Utils.findRequiredViewAsType(source, R.id.tvLocationExceed, "field 'tvLocationExceed'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
    target.tvDefaultStatus = Utils.findRequiredViewAsType(source, R.id.tvDefaultStatus, "field 'tvDefaultStatus'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rlSelect, "field 'rlSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields ensures that a later unbind fails at the check above.
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvTag = null;
    target.tvContent = null;
    target.tvDefault = null;
    target.liDefalt = null;
    target.ibEdit = null;
    target.ibClear = null;
    target.rlLayout = null;
    target.ivDefalt = null;
    target.viewMask = null;
    target.tvLocationExceed = null;
    target.ivSelect = null;
    target.tvDefaultStatus = null;
    target.rlSelect = null;
  }
}
