/*
 * Connects the four BindView fields of ProductDetailSeekSlogView to their child views by id and
 * clears them on unbind. Each lookup fails with an error naming the field when its id is missing,
 * and a second unbind throws.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ProductDetailSeekSlogView_ViewBinding implements Unbinder {
  private ProductDetailSeekSlogView target;

  public ProductDetailSeekSlogView_ViewBinding(ProductDetailSeekSlogView target) {
    this(target, target);
  }

  /**
   * The single-argument constructor passes the target as source, since the view's layout is
   * inflated into itself.
   */
  public ProductDetailSeekSlogView_ViewBinding(ProductDetailSeekSlogView target, View source) {
    this.target = target;

    target.ivSeekerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_seeker_avatar, "field 'ivSeekerAvatar'", SimpleDraweeView.class);
    target.tvSeekerNickname = Utils.findRequiredViewAsType(source, R.id.tv_seeker_nickname, "field 'tvSeekerNickname'", TextView.class);
    target.tvSeekerSlogan = Utils.findRequiredViewAsType(source, R.id.tv_seeker_slogan, "field 'tvSeekerSlogan'", TextView.class);
    target.seekerRoot = Utils.findRequiredViewAsType(source, R.id.seeker_root, "field 'seekerRoot'", RelativeLayout.class);
  }

  /**
   * target is nulled before the fields, so only the first call clears them.
   */
  @Override
  public void unbind() {
    ProductDetailSeekSlogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSeekerAvatar = null;
    target.tvSeekerNickname = null;
    target.tvSeekerSlogan = null;
    target.seekerRoot = null;
  }
}
