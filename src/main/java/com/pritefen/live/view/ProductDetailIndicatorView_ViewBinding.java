/*
 * Assigns the two indicator TextView fields of ProductDetailIndicatorView from views looked up by
 * id in a source view, and nulls them on unbind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductDetailIndicatorView_ViewBinding implements Unbinder {
  private ProductDetailIndicatorView target;

  public ProductDetailIndicatorView_ViewBinding(ProductDetailIndicatorView target) {
    this(target, target);
  }

  /**
   * A missing id or a view of the wrong type makes findRequiredViewAsType throw.
   */
  public ProductDetailIndicatorView_ViewBinding(ProductDetailIndicatorView target, View source) {
    this.target = target;

    target.tvVideoIndicator = Utils.findRequiredViewAsType(source, R.id.tv_video_indicator, "field 'tvVideoIndicator'", TextView.class);
    target.tvPicIndicator = Utils.findRequiredViewAsType(source, R.id.tv_pic_indicator, "field 'tvPicIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailIndicatorView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVideoIndicator = null;
    target.tvPicIndicator = null;
  }
}
