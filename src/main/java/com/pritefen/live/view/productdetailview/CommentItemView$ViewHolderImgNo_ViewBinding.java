/*
 * Fills the four fields of a ViewHolderImgNo from the views of the no-image comment layout, in the
 * Butter Knife binding style, and clears them again in unbind.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class CommentItemView$ViewHolderImgNo_ViewBinding implements Unbinder {
  private CommentItemView.ViewHolderImgNo target;

  public CommentItemView$ViewHolderImgNo_ViewBinding(CommentItemView.ViewHolderImgNo target,
      View source) {
    this.target = target;

    // These are required lookups: a missing id or a view of another type throws, and the error
    // names the quoted field.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvCommentorName = Utils.findRequiredViewAsType(source, R.id.tv_commentor_name, "field 'tvCommentorName'", TextView.class);
    target.commentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'commentRatingbar'", RatingBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentItemView.ViewHolderImgNo target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer keeps the layout's views reachable.
    target.ivAvatar = null;
    target.tvCommentorName = null;
    target.commentRatingbar = null;
    target.tvCommentContent = null;
  }
}
