/*
 * Looks up the bar's two divider lines, two labels and background layout by id in a source view,
 * assigns them to the bar's fields, and nulls them again on unbind. The dividers are bound as
 * plain View, so no type check applies to them, while the others are checked against their field
 * types. A second unbind throws.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class DisplayToolBar_ViewBinding implements Unbinder {
  private DisplayToolBar target;

  public DisplayToolBar_ViewBinding(DisplayToolBar target) {
    this(target, target);
  }

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here.
   */
  public DisplayToolBar_ViewBinding(DisplayToolBar target, View source) {
    this.target = target;

    target.mLineTopView = Utils.findRequiredView(source, R.id.select_line_top, "field 'mLineTopView'");
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.select_left_tv, "field 'mLeftText'", TextView.class);
    target.mRightText = Utils.findRequiredViewAsType(source, R.id.select_right_tv, "field 'mRightText'", TextView.class);
    target.mLineBottomView = Utils.findRequiredView(source, R.id.select_line_bottom, "field 'mLineBottomView'");
    target.mBarBg = Utils.findRequiredViewAsType(source, R.id.select_bar_bg, "field 'mBarBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DisplayToolBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineTopView = null;
    target.mLeftText = null;
    target.mRightText = null;
    target.mLineBottomView = null;
    target.mBarBg = null;
  }
}
