/*
 * Assigns the parameter view's four bound fields from the source tree and nulls them on unbind,
 * following ButterKnife's binding form.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductParameterView_ViewBinding implements Unbinder {
  private ProductParameterView target;

  public ProductParameterView_ViewBinding(ProductParameterView target) {
    this(target, target);
  }

  public ProductParameterView_ViewBinding(ProductParameterView target, View source) {
    this.target = target;

    // The rows container must be a LinearLayout in the layout; a missing id or another type makes
    // this lookup throw.
    target.rlParams = Utils.findRequiredViewAsType(source, R.id.rl_params, "field 'rlParams'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand, "field 'tvExpand'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductParameterView target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlParams = null;
    target.rlBottom = null;
    target.tvExpand = null;
    target.ivExpand = null;
  }
}
