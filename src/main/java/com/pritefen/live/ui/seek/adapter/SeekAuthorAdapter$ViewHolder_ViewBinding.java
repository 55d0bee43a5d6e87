/*
 * Wires the avatar, name, intro and clickable container of one SeekAuthorAdapter row into its
 * ViewHolder by id, and clears them on unbind. Each required lookup fails when the id is absent or
 * the view has another type. After unbind, the holder's view fields are null and the binding
 * cannot be unbound again.
 */
package com.pritefen.live.ui.seek.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class SeekAuthorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeekAuthorAdapter.ViewHolder target;

  public SeekAuthorAdapter$ViewHolder_ViewBinding(SeekAuthorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSeekServeImage = Utils.findRequiredViewAsType(source, R.id.item_seek_serve_iv, "field 'mSeekServeImage'", SimpleDraweeView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.item_seek_name_tv, "field 'mNameText'", TextView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.item_seek_title_tv, "field 'mTitleText'", TextView.class);
    target.mServeLayout = Utils.findRequiredViewAsType(source, R.id.item_seek_serve_layout, "field 'mServeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SeekAuthorAdapter.ViewHolder target = this.target;
    // Throws when unbind is called twice, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekServeImage = null;
    target.mNameText = null;
    target.mTitleText = null;
    target.mServeLayout = null;
  }
}
