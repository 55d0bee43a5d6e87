/*
 * Links an ImShareAndFocusTypeView to its name, message, action label and container views by id,
 * and clears those links in unbind.
 */
package com.pritefen.live.im.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ImShareAndFocusTypeView_ViewBinding implements Unbinder {
  private ImShareAndFocusTypeView target;

  public ImShareAndFocusTypeView_ViewBinding(ImShareAndFocusTypeView target) {
    // Passes the target as the search root, since its layout is inflated directly into it.
    this(target, target);
  }

  public ImShareAndFocusTypeView_ViewBinding(ImShareAndFocusTypeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view found is not of the stated class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'tvMessageType'", TextView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ImShareAndFocusTypeView target = this.target;
    // A repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMessage = null;
    target.tvMessageType = null;
    target.llMessage = null;
  }
}
