/*
 * Binds the avatar, commenter name, rating bar and comment text fields of
 * ProductDetilsCommentAdapter.ViewHolderImgNo to their views in a comment row, and clears them in
 * unbind. A missing id or a wrong widget type throws during construction. A repeated unbind
 * throws.
 */
package com.pritefen.live.ui.product.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ProductDetilsCommentAdapter$ViewHolderImgNo_ViewBinding implements Unbinder {
  private ProductDetilsCommentAdapter.ViewHolderImgNo target;

  /**
   * source is the row inflated from item_product_comments_no_image. It must contain the same four
   * ids as the image row.
   */
  public ProductDetilsCommentAdapter$ViewHolderImgNo_ViewBinding(
      ProductDetilsCommentAdapter.ViewHolderImgNo target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvCommentorName = Utils.findRequiredViewAsType(source, R.id.tv_commentor_name, "field 'tvCommentorName'", TextView.class);
    target.commentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'commentRatingbar'", RatingBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetilsCommentAdapter.ViewHolderImgNo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvCommentorName = null;
    target.commentRatingbar = null;
    target.tvCommentContent = null;
  }
}
