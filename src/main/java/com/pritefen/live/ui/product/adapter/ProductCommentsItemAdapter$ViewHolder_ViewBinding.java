/*
 * Binds the seven views of a ProductCommentsItemAdapter row holder by resource id, and nulls them
 * again on unbind. Each lookup fails fast when its view is missing from the row layout or has
 * another type. Binding happens once, when the holder is constructed for a newly inflated row. A
 * second unbind call throws because target is cleared first.
 */
package com.pritefen.live.ui.product.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.MyGridView;

public class ProductCommentsItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProductCommentsItemAdapter.ViewHolder target;

  public ProductCommentsItemAdapter$ViewHolder_ViewBinding(ProductCommentsItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The message string names the holder field, so a failed lookup reports which field could not
    // be bound.
    target.commentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'commentRatingbar'", RatingBar.class);
    target.ivProductOrderShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_product_order_share_avatar, "field 'ivProductOrderShareAvatar'", SimpleDraweeView.class);
    target.tvProductOrderShareName = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_name, "field 'tvProductOrderShareName'", TextView.class);
    target.tvProductOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_product_order_date, "field 'tvProductOrderDate'", TextView.class);
    target.tvProductOrderShareIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_intro, "field 'tvProductOrderShareIntro'", TextView.class);
    // MyGridView is the app's own view class; the cast checks against it, so the layout must use
    // that class for this id.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
    target.rlProductMidDetail = Utils.findRequiredViewAsType(source, R.id.rl_Product_mid_detail, "field 'rlProductMidDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductCommentsItemAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.commentRatingbar = null;
    target.ivProductOrderShareAvatar = null;
    target.tvProductOrderShareName = null;
    target.tvProductOrderDate = null;
    target.tvProductOrderShareIntro = null;
    target.myGridView = null;
    target.rlProductMidDetail = null;
  }
}
