/*
 * Connects one row view of the material list to its MaterialLibraryAdapter.ViewHolder. The
 * constructor looks up each of twenty child views by resource id and stores it in the matching
 * holder field, and unbind() clears those same fields again. The constructor must run before the
 * holder's fields are read, and unbind() may be called only once per binding object.
 */
package com.pritefen.live.ui.materiallibrary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.MyGridView;

public class MaterialLibraryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; unbind() sets this to null so a repeated
   * call can be detected.
   */
  private MaterialLibraryAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType looks up each id under source and casts the view to the given
   * class, failing with a message that names the quoted field when the view is missing or of
   * another type, so the row layout must contain all twenty ids with these view classes.
   */
  public MaterialLibraryAdapter$ViewHolder_ViewBinding(MaterialLibraryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.ivSubject, "field 'ivSubject'", SimpleDraweeView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.grids = Utils.findRequiredViewAsType(source, R.id.grids, "field 'grids'", MyGridView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", SimpleDraweeView.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tvCommodity, "field 'tvCommodity'", TextView.class);
    target.tvSubCommodity = Utils.findRequiredViewAsType(source, R.id.tvSubCommodity, "field 'tvSubCommodity'", TextView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
    // The favorite, transmit and share containers are looked up as LinearLayout, so the layout
    // views with those ids must be LinearLayouts.
    target.rlFavorite = Utils.findRequiredViewAsType(source, R.id.rlFavorite, "field 'rlFavorite'", LinearLayout.class);
    target.ivTransmit = Utils.findRequiredViewAsType(source, R.id.ivTransmit, "field 'ivTransmit'", ImageView.class);
    target.rlTransmit = Utils.findRequiredViewAsType(source, R.id.rlTransmit, "field 'rlTransmit'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rlShare, "field 'rlShare'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.llCommodity, "field 'llCommodity'", LinearLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rlImage, "field 'rlImage'", RelativeLayout.class);
    target.ivTime = Utils.findRequiredViewAsType(source, R.id.ivTime, "field 'ivTime'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before this.target is cleared; a null here means unbind()
    // already ran, so a second call fails with IllegalStateException instead of silently doing
    // nothing.
    MaterialLibraryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row views be released even while the holder object
    // itself is still referenced.
    target.ivSubject = null;
    target.ivPortrait = null;
    target.tvNickname = null;
    target.tvDate = null;
    target.tvContent = null;
    target.grids = null;
    target.ivCommodity = null;
    target.tvCommodity = null;
    target.tvSubCommodity = null;
    target.ivFavorite = null;
    target.rlFavorite = null;
    target.ivTransmit = null;
    target.rlTransmit = null;
    target.ivShare = null;
    target.rlShare = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.llCommodity = null;
    target.rlImage = null;
    target.ivTime = null;
  }
}
