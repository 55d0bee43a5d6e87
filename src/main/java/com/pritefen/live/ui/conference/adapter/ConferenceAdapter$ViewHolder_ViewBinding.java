/*
 * Connects a ConferenceAdapter.ViewHolder to the views of one inflated row. The constructor looks
 * each view up by id in the source view and stores it in the matching holder field, and unbind
 * clears those fields again. Lookups go through ButterKnife's Utils.findRequiredViewAsType, which
 * fails on a missing id or a view of the wrong type and names the field from its description
 * string. Because the fields are assigned directly, the holder fields must stay non-private, and
 * each id here must match the @BindView on the holder.
 */
package com.pritefen.live.ui.conference.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ConferenceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which marks the binding as cleared.
   */
  private ConferenceAdapter.ViewHolder target;

  public ConferenceAdapter$ViewHolder_ViewBinding(ConferenceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id and type pair must agree with the row layout; the quoted string only labels the
    // field in the failure message.
    target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    target.mNamesText = Utils.findRequiredViewAsType(source, R.id.names_tv, "field 'mNamesText'", TextView.class);
    target.mTagText = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'mTagText'", TextView.class);
    target.mHotCountText = Utils.findRequiredViewAsType(source, R.id.hot_count_tv, "field 'mHotCountText'", TextView.class);
    target.mPictureImage = Utils.findRequiredViewAsType(source, R.id.picture_iv, "field 'mPictureImage'", SimpleDraweeView.class);
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.status_iv, "field 'mStatusImage'", SimpleDraweeView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'mStatusText'", TextView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", LinearLayout.class);
    target.mPictureLayout = Utils.findRequiredViewAsType(source, R.id.picture_layout, "field 'mPictureLayout'", RelativeLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleText'", TextView.class);
    target.mInfoText = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'mInfoText'", TextView.class);
    target.mConferenceLayout = Utils.findRequiredViewAsType(source, R.id.conference_layout, "field 'mConferenceLayout'", RelativeLayout.class);
    target.mHotTv = Utils.findRequiredViewAsType(source, R.id.hot_tv, "field 'mHotTv'", TextView.class);
    target.mInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'mInfoLayout'", LinearLayout.class);
    target.mStockoutLayout = Utils.findRequiredViewAsType(source, R.id.stockout_layout, "field 'mStockoutLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConferenceAdapter.ViewHolder target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding cannot be
    // unbound or reused afterwards.
    this.target = null;

    target.mAvatorImage = null;
    target.mNamesText = null;
    target.mTagText = null;
    target.mHotCountText = null;
    target.mPictureImage = null;
    target.mStatusImage = null;
    target.mStatusText = null;
    target.statusLayout = null;
    target.mPictureLayout = null;
    target.mTitleText = null;
    target.mInfoText = null;
    target.mConferenceLayout = null;
    target.mHotTv = null;
    target.mInfoLayout = null;
    target.mStockoutLayout = null;
  }
}
