/*
 * Binds the views of SelectToolBar for ButterKnife. The constructor finds each child view by id in
 * the source view and assigns it to the matching field. unbind nulls those fields and clears the
 * target.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class SelectToolBar_ViewBinding implements Unbinder {
  private SelectToolBar target;

  @UiThread
  public SelectToolBar_ViewBinding(SelectToolBar target) {
    // Uses the toolbar itself as the lookup root, which matches the ButterKnife.bind(this) call in
    // initView.
    this(target, target);
  }

  @UiThread
  public SelectToolBar_ViewBinding(SelectToolBar target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent; the quoted field name is used in that error
    // message.
    target.mSelectLineTopView = Utils.findRequiredView(source, R.id.select_line_top, "field 'mSelectLineTopView'");
    target.mSelectLeftText = Utils.findRequiredViewAsType(source, R.id.select_left_tv, "field 'mSelectLeftText'", TextView.class);
    target.mSelectRightText = Utils.findRequiredViewAsType(source, R.id.select_right_tv, "field 'mSelectRightText'", TextView.class);
    target.mSelectRightImage = Utils.findRequiredViewAsType(source, R.id.select_right_iv, "field 'mSelectRightImage'", ImageView.class);
    target.mSelectLineBottomView = Utils.findRequiredView(source, R.id.select_line_bottom, "field 'mSelectLineBottomView'");
    target.mSelectBarBgLayout = Utils.findRequiredViewAsType(source, R.id.select_bar_bg, "field 'mSelectBarBgLayout'", RelativeLayout.class);
    target.mSelectRightLayout = Utils.findRequiredViewAsType(source, R.id.select_right_layout, "field 'mSelectRightLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectToolBar target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectLineTopView = null;
    target.mSelectLeftText = null;
    target.mSelectRightText = null;
    target.mSelectRightImage = null;
    target.mSelectLineBottomView = null;
    target.mSelectBarBgLayout = null;
    target.mSelectRightLayout = null;
  }
}
