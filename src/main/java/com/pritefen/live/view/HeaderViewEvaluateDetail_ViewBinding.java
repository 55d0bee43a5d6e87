/*
 * Connects the five annotated fields of HeaderViewEvaluateDetail to views found by id under
 * source, and unbind nulls them again; it sets no listeners, so unbinding only clears fields.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class HeaderViewEvaluateDetail_ViewBinding implements Unbinder {
  private HeaderViewEvaluateDetail target;

  /**
   * The one-argument form searches the target's own view tree, which is where initView inflates
   * the layout.
   */
  public HeaderViewEvaluateDetail_ViewBinding(HeaderViewEvaluateDetail target) {
    this(target, target);
  }

  public HeaderViewEvaluateDetail_ViewBinding(HeaderViewEvaluateDetail target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another class, naming the
    // field in the message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", SimpleDraweeView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderViewEvaluateDetail target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.ivProduct = null;
    target.tvProduct = null;
    target.tvDesc = null;
  }
}
