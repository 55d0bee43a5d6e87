/*
 * Looks up each view of a CreateMaterialAdapter.ViewHolder by resource id inside one item view and
 * stores it in the holder's fields. unbind later nulls those fields and this object's own
 * reference, so it can succeed only once.
 */
package com.pritefen.live.ui.material.youshi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class CreateMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateMaterialAdapter.ViewHolder target;

  public CreateMaterialAdapter$ViewHolder_ViewBinding(CreateMaterialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the layout or its view is not
    // of the given class, so layout edits must keep these ids and types.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.llUpLoad = Utils.findRequiredViewAsType(source, R.id.ll_up_load, "field 'llUpLoad'", LinearLayout.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateMaterialAdapter.ViewHolder target = this.target;
    // A second unbind call throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivDelete = null;
    target.llUpLoad = null;
    target.ivProgress = null;
    target.tvDuration = null;
  }
}
