/*
 * Connects a ViewHolderImgExit to the views of an inflated comment-with-images layout, following
 * the Butter Knife binding convention. The constructor looks up each of the twelve ids inside
 * source, checks its type and writes it into the holder's matching field, and unbind later clears
 * those fields. ButterKnife.bind, called from the holder's constructor, finds this class through
 * its name, so renaming either class or a bound field breaks the link.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class CommentItemView$ViewHolderImgExit_ViewBinding implements Unbinder {
  private CommentItemView.ViewHolderImgExit target;

  public CommentItemView$ViewHolderImgExit_ViewBinding(CommentItemView.ViewHolderImgExit target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from source or
    // the view is not of the given type. Every one of these ids must therefore exist in the
    // layout.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.tvCommentorName = Utils.findRequiredViewAsType(source, R.id.tv_commentor_name, "field 'tvCommentorName'", TextView.class);
    target.commentRatingbar = Utils.findRequiredViewAsType(source, R.id.comment_ratingbar, "field 'commentRatingbar'", RatingBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.ivCommentPic1 = Utils.findRequiredViewAsType(source, R.id.iv_comment_pic1, "field 'ivCommentPic1'", SimpleDraweeView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rlCommentPic1 = Utils.findRequiredViewAsType(source, R.id.rl_comment_pic1, "field 'rlCommentPic1'", RelativeLayout.class);
    target.ivCommentPic2 = Utils.findRequiredViewAsType(source, R.id.iv_comment_pic2, "field 'ivCommentPic2'", SimpleDraweeView.class);
    target.ivCommentPic3 = Utils.findRequiredViewAsType(source, R.id.iv_comment_pic3, "field 'ivCommentPic3'", SimpleDraweeView.class);
    target.ivCommentPic4 = Utils.findRequiredViewAsType(source, R.id.iv_comment_pic4, "field 'ivCommentPic4'", SimpleDraweeView.class);
    target.tvCommentPageNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_page_num, "field 'tvCommentPageNum'", TextView.class);
    target.rlCommentPic4 = Utils.findRequiredViewAsType(source, R.id.rl_comment_pic4, "field 'rlCommentPic4'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentItemView.ViewHolderImgExit target = this.target;
    // Unbind works only once: target is cleared first, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the layout's views.
    target.ivAvatar = null;
    target.tvCommentorName = null;
    target.commentRatingbar = null;
    target.tvCommentContent = null;
    target.ivCommentPic1 = null;
    target.ivPlay = null;
    target.rlCommentPic1 = null;
    target.ivCommentPic2 = null;
    target.ivCommentPic3 = null;
    target.ivCommentPic4 = null;
    target.tvCommentPageNum = null;
    target.rlCommentPic4 = null;
  }
}
