/*
 * Binds the image and code text views of a banner page holder by id from its inflated item view,
 * and nulls them on unbind; the target reference is dropped on the first unbind.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class UserCenterBannerSlider$ViewHolder_ViewBinding implements Unbinder {
  private UserCenterBannerSlider.ViewHolder target;

  public UserCenterBannerSlider$ViewHolder_ViewBinding(UserCenterBannerSlider.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCenterBannerSlider.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvCode = null;
  }
}
