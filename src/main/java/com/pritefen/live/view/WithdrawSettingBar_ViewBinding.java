/*
 * Finds each of the bar's child views by id inside a source view and stores it in the matching
 * field of the target bar, and unbind nulls those fields again. The one-argument constructor uses
 * the bar itself as the source.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class WithdrawSettingBar_ViewBinding implements Unbinder {
  private WithdrawSettingBar target;

  public WithdrawSettingBar_ViewBinding(WithdrawSettingBar target) {
    this(target, target);
  }

  public WithdrawSettingBar_ViewBinding(WithdrawSettingBar target, View source) {
    this.target = target;

    // The required lookups throw if an id is absent or, for typed ones, the view has another
    // class; the quoted text names the field in that error.
    target.mLineTopView = Utils.findRequiredView(source, R.id.select_line_top, "field 'mLineTopView'");
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.select_left_tv, "field 'mLeftText'", TextView.class);
    target.mRightEdit = Utils.findRequiredViewAsType(source, R.id.select_right_edit, "field 'mRightEdit'", EditText.class);
    target.mLineBottomView = Utils.findRequiredView(source, R.id.select_line_bottom, "field 'mLineBottomView'");
    target.mBarBg = Utils.findRequiredViewAsType(source, R.id.select_bar_bg, "field 'mBarBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawSettingBar target = this.target;
    // The target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineTopView = null;
    target.mLeftText = null;
    target.mRightEdit = null;
    target.mLineBottomView = null;
    target.mBarBg = null;
  }
}
