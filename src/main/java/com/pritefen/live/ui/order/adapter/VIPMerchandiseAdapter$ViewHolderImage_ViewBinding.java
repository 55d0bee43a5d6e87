/*
 * Binds the ivLoop image view of a VIPMerchandiseAdapter.ViewHolderImage from an image row and
 * clears it on unbind. The row must hold R.id.ivLoop as a SimpleDraweeView or binding throws. A
 * second unbind throws IllegalStateException.
 */
package com.pritefen.live.ui.order.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class VIPMerchandiseAdapter$ViewHolderImage_ViewBinding implements Unbinder {
  private VIPMerchandiseAdapter.ViewHolderImage target;

  public VIPMerchandiseAdapter$ViewHolderImage_ViewBinding(VIPMerchandiseAdapter.ViewHolderImage target,
      View source) {
    this.target = target;

    target.ivLoop = Utils.findRequiredViewAsType(source, R.id.ivLoop, "field 'ivLoop'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    VIPMerchandiseAdapter.ViewHolderImage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoop = null;
  }
}
