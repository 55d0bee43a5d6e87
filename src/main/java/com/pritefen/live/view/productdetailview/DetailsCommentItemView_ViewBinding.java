/*
 * Binds the seven annotated view fields of a DetailsCommentItemView by id in the Butter Knife
 * binding style; unbind clears them again.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.MyGridView;

public class DetailsCommentItemView_ViewBinding implements Unbinder {
  private DetailsCommentItemView target;

  /**
   * Used for a view that binds itself: the view is both the target and the tree searched for ids.
   */
  public DetailsCommentItemView_ViewBinding(DetailsCommentItemView target) {
    this(target, target);
  }

  public DetailsCommentItemView_ViewBinding(DetailsCommentItemView target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, when the id is missing from source or
    // the view has another type. The inflated layout must therefore contain all seven ids.
    target.commentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'commentRatingbar'", RatingBar.class);
    target.ivProductOrderShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_product_order_share_avatar, "field 'ivProductOrderShareAvatar'", SimpleDraweeView.class);
    target.tvProductOrderShareName = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_name, "field 'tvProductOrderShareName'", TextView.class);
    target.tvProductOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_product_order_date, "field 'tvProductOrderDate'", TextView.class);
    target.tvProductOrderShareIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_intro, "field 'tvProductOrderShareIntro'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
    target.rlProductMidDetail = Utils.findRequiredViewAsType(source, R.id.rl_Product_mid_detail, "field 'rlProductMidDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DetailsCommentItemView target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view's references to its children.
    target.commentRatingbar = null;
    target.ivProductOrderShareAvatar = null;
    target.tvProductOrderShareName = null;
    target.tvProductOrderDate = null;
    target.tvProductOrderShareIntro = null;
    target.myGridView = null;
    target.rlProductMidDetail = null;
  }
}
