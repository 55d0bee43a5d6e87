/*
 * Binds ten child views of ForeshowLiveBannerView to its fields by id, checking each view's type.
 * Only views are bound, with no listeners. The single-argument constructor searches the view
 * itself. unbind nulls all ten fields and then rejects any further call.
 */
package com.pritefen.live.ui.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.FavoriteButtonView;
import com.pritefen.live.view.RemindButtonView;

public class ForeshowLiveBannerView_ViewBinding implements Unbinder {
  private ForeshowLiveBannerView target;

  public ForeshowLiveBannerView_ViewBinding(ForeshowLiveBannerView target) {
    // The view itself is the search root, so its layout must already be inflated into it;
    // ForeshowLiveBannerView binds only after inflating.
    this(target, target);
  }

  public ForeshowLiveBannerView_ViewBinding(ForeshowLiveBannerView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the field's type, so the
    // layout must contain all ten ids.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.ivResult, "field 'ivResult'", ImageView.class);
    // The id ll_recommend is bound to the field llRecommend; the id and field names differ.
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.favoriteview = Utils.findRequiredViewAsType(source, R.id.favoriteview, "field 'favoriteview'", FavoriteButtonView.class);
    // The id remind is bound to the field remindView; renaming either side breaks the binding.
    target.remindView = Utils.findRequiredViewAsType(source, R.id.remind, "field 'remindView'", RemindButtonView.class);
  }

  @Override
  public void unbind() {
    ForeshowLiveBannerView target = this.target;
    // A repeated unbind throws IllegalStateException instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a second call is rejected
    // immediately.
    this.target = null;

    target.image = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.ivPortrait = null;
    target.tvNickName = null;
    target.ivResult = null;
    target.llRecommend = null;
    target.favoriteview = null;
    target.remindView = null;
  }
}
