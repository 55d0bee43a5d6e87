/*
 * Finds the avatar image, the two text views and the outer layout of a seek star item in an
 * inflated view and stores them in a SeekStarAdapter.ViewHolder, and unbind sets all four back to
 * null.
 */
package com.pritefen.live.ui.seek.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class SeekStarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekStarAdapter.ViewHolder target;

  public SeekStarAdapter$ViewHolder_ViewBinding(SeekStarAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.mSeekServeImage = Utils.findRequiredViewAsType(source, R.id.item_seek_serve_iv, "field 'mSeekServeImage'", SimpleDraweeView.class);
    target.mVipText = Utils.findRequiredViewAsType(source, R.id.item_seek_vip_tv, "field 'mVipText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.item_seek_title_tv, "field 'mTitleText'", TextView.class);
    target.mServeLayout = Utils.findRequiredViewAsType(source, R.id.item_seek_serve_layout, "field 'mServeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SeekStarAdapter.ViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekServeImage = null;
    target.mVipText = null;
    target.mTitleText = null;
    target.mServeLayout = null;
  }
}
