/*
 * Binds the fifteen annotated fields of AddressManagerView from a source view by id, and resets
 * them to null on unbind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class AddressManagerView_ViewBinding implements Unbinder {
  private AddressManagerView target;

  public AddressManagerView_ViewBinding(AddressManagerView target) {
    // The view itself is searched for its children.
    this(target, target);
  }

  public AddressManagerView_ViewBinding(AddressManagerView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, and the message names
    // the field.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    // Field rlLayout maps to the lowercase id rllayout, so renaming either side breaks this
    // lookup.
    target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rllayout, "field 'rlLayout'", RelativeLayout.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.ivLine, "field 'ivLine'", ImageView.class);
    target.tvDefaultStatus = Utils.findRequiredViewAsType(source, R.id.tvDefaultStatus, "field 'tvDefaultStatus'", TextView.class);
    // mBellLayout and viewz are declared as plain View, so they use findRequiredView with no type
    // check.
    target.mBellLayout = Utils.findRequiredView(source, R.id.address_bell_layout, "field 'mBellLayout'");
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.viewz = Utils.findRequiredView(source, R.id.viewz, "field 'viewz'");
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tvProvince, "field 'tvProvince'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressManagerView target = this.target;
    // Unbinding twice throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null, so any AddressManagerView method that touches them
    // throws NullPointerException after unbind.
    target.ivLocation = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvTag = null;
    target.tvAddress = null;
    target.rlLayout = null;
    target.ivLine = null;
    target.tvDefaultStatus = null;
    target.mBellLayout = null;
    target.tvCity = null;
    target.tvArea = null;
    target.viewz = null;
    target.tvProvince = null;
    target.llCity = null;
    target.imageView2 = null;
  }
}
