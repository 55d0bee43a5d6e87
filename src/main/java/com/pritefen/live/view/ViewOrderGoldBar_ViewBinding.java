/*
 * Binds the five widget fields of a ViewOrderGoldBar by id beneath a source view and clears them
 * again in unbind. Each lookup throws if its id is missing or the view is not of the expected
 * class. unbind throws on a second call because target is nulled the first time.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ViewOrderGoldBar_ViewBinding implements Unbinder {
  private ViewOrderGoldBar target;

  public ViewOrderGoldBar_ViewBinding(ViewOrderGoldBar target) {
    this(target, target);
  }

  public ViewOrderGoldBar_ViewBinding(ViewOrderGoldBar target, View source) {
    this.target = target;

    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tvGold, "field 'tvGold'", TextView.class);
    target.ivGold = Utils.findRequiredViewAsType(source, R.id.ivGold, "field 'ivGold'", ImageView.class);
    // Must be a CheckBox at checkBoxGold, because the gold bar's listener, checked state and
    // clickable state all go through this field.
    target.checkBoxGold = Utils.findRequiredViewAsType(source, R.id.checkBoxGold, "field 'checkBoxGold'", CheckBox.class);
    target.tvGoldTips = Utils.findRequiredViewAsType(source, R.id.tvGoldTips, "field 'tvGoldTips'", TextView.class);
    target.tvGoldValue = Utils.findRequiredViewAsType(source, R.id.tvGoldValue, "field 'tvGoldValue'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewOrderGoldBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGold = null;
    target.ivGold = null;
    target.checkBoxGold = null;
    target.tvGoldTips = null;
    target.tvGoldValue = null;
  }
}
