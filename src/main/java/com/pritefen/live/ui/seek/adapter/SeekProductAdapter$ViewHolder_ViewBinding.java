/*
 * Finds the six views of a product item (image, status overlay, image frame, description, purchase
 * text and outer layout) in an inflated view and stores them in a SeekProductAdapter.ViewHolder,
 * and unbind nulls them all.
 */
package com.pritefen.live.ui.seek.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class SeekProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekProductAdapter.ViewHolder target;

  public SeekProductAdapter$ViewHolder_ViewBinding(SeekProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.seek_product_img, "field 'mProductImg'", SimpleDraweeView.class);
    // The status overlay is looked up without a type check because the holder declares it as a
    // plain View, unlike the typed lookups around it.
    target.mProductColoseImg = Utils.findRequiredView(source, R.id.seek_product_colose_img, "field 'mProductColoseImg'");
    target.mProductImgLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_img_layout, "field 'mProductImgLayout'", FrameLayout.class);
    target.mProductText = Utils.findRequiredViewAsType(source, R.id.seek_product_tv, "field 'mProductText'", TextView.class);
    target.mBuyText = Utils.findRequiredViewAsType(source, R.id.seek_buy_tv, "field 'mBuyText'", TextView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_layout, "field 'mProductLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SeekProductAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductImg = null;
    target.mProductColoseImg = null;
    target.mProductImgLayout = null;
    target.mProductText = null;
    target.mBuyText = null;
    target.mProductLayout = null;
  }
}
