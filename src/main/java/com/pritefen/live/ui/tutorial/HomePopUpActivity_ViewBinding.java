/*
 * Looks up the popup activity's three bound views by id, from the window's decor view or from a
 * given source view, and assigns them to its fields; unbind nulls those fields and the stored
 * target.
 */
package com.pritefen.live.ui.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class HomePopUpActivity_ViewBinding implements Unbinder {
  private HomePopUpActivity target;

  public HomePopUpActivity_ViewBinding(HomePopUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomePopUpActivity_ViewBinding(HomePopUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.ivPopImg = Utils.findRequiredViewAsType(source, R.id.iv_pop_img, "field 'ivPopImg'", SimpleDraweeView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlClose = Utils.findRequiredViewAsType(source, R.id.rlClose, "field 'rlClose'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomePopUpActivity target = this.target;
    // A second unbind throws because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPopImg = null;
    target.ivClose = null;
    target.rlClose = null;
  }
}
