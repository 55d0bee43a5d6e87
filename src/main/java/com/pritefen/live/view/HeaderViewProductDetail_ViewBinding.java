/*
 * Connects the three section containers and the two product subviews of HeaderViewProductDetail to
 * their ids under a source view, and nulls them on unbind. Each lookup requires the id to be
 * present and of the declared type.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class HeaderViewProductDetail_ViewBinding implements Unbinder {
  private HeaderViewProductDetail target;

  public HeaderViewProductDetail_ViewBinding(HeaderViewProductDetail target) {
    // The target serves as its own view source; ButterKnife.bind(this, view) in the header passes
    // the inflated view instead.
    this(target, target);
  }

  public HeaderViewProductDetail_ViewBinding(HeaderViewProductDetail target, View source) {
    this.target = target;

    // The top and middle subviews are cast to their own custom types, so the layout must declare
    // exactly these classes under these ids.
    target.productDetailTopView = Utils.findRequiredViewAsType(source, R.id.product_detail_top_view, "field 'productDetailTopView'", ProductDetailTopView.class);
    target.productDetailMidView = Utils.findRequiredViewAsType(source, R.id.product_detail_mid_view, "field 'productDetailMidView'", ProductDetailMiddleView.class);
    target.rlTopBanner = Utils.findRequiredViewAsType(source, R.id.rl_top_banner, "field 'rlTopBanner'", RelativeLayout.class);
    target.rlMiddle = Utils.findRequiredViewAsType(source, R.id.rl_middle, "field 'rlMiddle'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HeaderViewProductDetail target = this.target;
    // The target is cleared right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDetailTopView = null;
    target.productDetailMidView = null;
    target.rlTopBanner = null;
    target.rlMiddle = null;
    target.rlBottom = null;
  }
}
