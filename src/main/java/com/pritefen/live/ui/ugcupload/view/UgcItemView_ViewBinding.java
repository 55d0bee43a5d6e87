/*
 * Connects UgcItemView's annotated fields to the child views of its layout by id, and later clears
 * them again. The constructor looks up each field under the given source view and assigns it.
 * unbind drops the reference to the target and sets all twelve fields to null, after which it
 * cannot be called again.
 */
package com.pritefen.live.ui.ugcupload.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class UgcItemView_ViewBinding implements Unbinder {
  private UgcItemView target;

  /**
   * Uses the target view itself as the place to search, which suits a view that inflated its
   * layout into itself.
   */
  public UgcItemView_ViewBinding(UgcItemView target) {
    this(target, target);
  }

  /**
   * Each lookup fails with an exception carrying the quoted field description if the id is absent
   * under source or the view has another type, so the layout must hold all twelve ids.
   */
  public UgcItemView_ViewBinding(UgcItemView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", ImageView.class);
    target.llUpLoad = Utils.findRequiredViewAsType(source, R.id.ll_up_load, "field 'llUpLoad'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.ivDefaultPic = Utils.findRequiredViewAsType(source, R.id.iv_default_pic, "field 'ivDefaultPic'", ImageView.class);
    target.tvPicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tvPicName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.ivPlayerIcon = Utils.findRequiredViewAsType(source, R.id.iv_player_icon, "field 'ivPlayerIcon'", ImageView.class);
    target.tvTvTime = Utils.findRequiredViewAsType(source, R.id.tv_tv_time, "field 'tvTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UgcItemView target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.ivDelete = null;
    target.ivProgress = null;
    target.llUpLoad = null;
    target.rlTop = null;
    target.tvNote = null;
    target.relativeLayout = null;
    target.ivDefaultPic = null;
    target.tvPicName = null;
    target.tvDuration = null;
    target.ivPlayerIcon = null;
    target.tvTvTime = null;
  }
}
