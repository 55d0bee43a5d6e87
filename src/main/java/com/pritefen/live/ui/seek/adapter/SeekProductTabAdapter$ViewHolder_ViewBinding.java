/*
 * Finds the six views of a product card in an inflated item view and stores them in a
 * SeekProductTabAdapter.ViewHolder, checking each one against its field's type, and unbind nulls
 * every field so the holder no longer holds them.
 */
package com.pritefen.live.ui.seek.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class SeekProductTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekProductTabAdapter.ViewHolder target;

  public SeekProductTabAdapter$ViewHolder_ViewBinding(SeekProductTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.mProductImg = Utils.findRequiredViewAsType(source, R.id.seek_product_img, "field 'mProductImg'", SimpleDraweeView.class);
    // Unlike the list adapter's holder, this one fetches the status overlay as an ImageView,
    // because the tab adapter sets its drawable.
    target.mProductColoseImg = Utils.findRequiredViewAsType(source, R.id.seek_product_colose_img, "field 'mProductColoseImg'", ImageView.class);
    target.mProductImgLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_img_layout, "field 'mProductImgLayout'", FrameLayout.class);
    target.mProductText = Utils.findRequiredViewAsType(source, R.id.seek_product_tv, "field 'mProductText'", TextView.class);
    target.mBuyText = Utils.findRequiredViewAsType(source, R.id.seek_buy_tv, "field 'mBuyText'", TextView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_layout, "field 'mProductLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SeekProductTabAdapter.ViewHolder target = this.target;
    // Setting target to null before the fields makes any later unbind throw instead of clearing
    // the fields twice.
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
