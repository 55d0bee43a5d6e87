/*
 * Assigns BindingRecommendShopFragment's four view fields by finding each id in the inflated view
 * and casting it to the expected type, and clears them again on unbind.
 */
package com.pritefen.live.ui.binding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.common.view.CommonButton;

public class BindingRecommendShopFragment_ViewBinding implements Unbinder {
  private BindingRecommendShopFragment target;

  public BindingRecommendShopFragment_ViewBinding(BindingRecommendShopFragment target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the quoted field if the id is missing or the view is
    // not of the requested class.
    target.image = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'image'", SimpleDraweeView.class);
    target.mApplyBtn = Utils.findRequiredViewAsType(source, R.id.recommend_apply_btn, "field 'mApplyBtn'", CommonButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGoto = Utils.findRequiredViewAsType(source, R.id.tvGoto, "field 'tvGoto'", TextView.class);
  }

  @Override
  public void unbind() {
    BindingRecommendShopFragment target = this.target;
    // Nulling target first makes a repeated unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.mApplyBtn = null;
    target.tvName = null;
    target.tvGoto = null;
  }
}
