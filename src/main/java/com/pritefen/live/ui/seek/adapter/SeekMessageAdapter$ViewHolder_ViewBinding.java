/*
 * Binds the child views of one seek-message list row to the fields of
 * SeekMessageAdapter.ViewHolder, and later releases them. ButterKnife.bind in the holder's
 * constructor finds this class by its name. The constructor then looks up each view under the row
 * root by resource id and assigns it to the matching holder field. unbind() clears every field it
 * set and drops the holder. A binding therefore lives from the holder's construction until one
 * call to unbind().
 */
package com.pritefen.live.ui.seek.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.MyGridView;

public class SeekMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set by the constructor and nulled by unbind(), and that null is
   * how a repeated unbind() is detected.
   */
  private SeekMessageAdapter.ViewHolder target;

  public SeekMessageAdapter$ViewHolder_ViewBinding(SeekMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description is only used to build the error message when the id is absent
    // from the layout or the view cannot be cast to the requested class.
    target.mHeaderBanner = Utils.findRequiredViewAsType(source, R.id.seek_textimg_banner, "field 'mHeaderBanner'", LinearLayout.class);
    target.mAvatorImage = Utils.findRequiredViewAsType(source, R.id.seek_avator_iv, "field 'mAvatorImage'", SimpleDraweeView.class);
    target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.seek_nickname_tv, "field 'mNicknameText'", TextView.class);
    target.mDateText = Utils.findRequiredViewAsType(source, R.id.seek_date_tv, "field 'mDateText'", TextView.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.seek_message_tv, "field 'mMessageText'", TextView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.seek_status_tv, "field 'mStatusText'", TextView.class);
    target.mImgGridView = Utils.findRequiredViewAsType(source, R.id.seek_img_grid, "field 'mImgGridView'", MyGridView.class);
    target.mVideoImage = Utils.findRequiredViewAsType(source, R.id.seek_video_iv, "field 'mVideoImage'", SimpleDraweeView.class);
    target.mVideoLayout = Utils.findRequiredViewAsType(source, R.id.seek_video_layout, "field 'mVideoLayout'", FrameLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.seek_type_content_layout, "field 'mContentLayout'", FrameLayout.class);
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.seek_product_img, "field 'mProductImage'", SimpleDraweeView.class);
    target.mProductText = Utils.findRequiredViewAsType(source, R.id.seek_product_tv, "field 'mProductText'", TextView.class);
    target.mProductLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_layout, "field 'mProductLayout'", LinearLayout.class);
    target.mOptionTransmitLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_layout, "field 'mOptionTransmitLayout'", LinearLayout.class);
    // This field and viewLine are declared as plain View, so they use the untyped lookup, which
    // checks only that the view exists.
    target.mOptionLine = Utils.findRequiredView(source, R.id.seek_option_line, "field 'mOptionLine'");
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_share_layout, "field 'mShareLayout'", LinearLayout.class);
    target.seekOptionLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_layout, "field 'seekOptionLayout'", LinearLayout.class);
    target.mDetailsLayout = Utils.findRequiredViewAsType(source, R.id.seek_details_layout, "field 'mDetailsLayout'", RelativeLayout.class);
    target.mSeekCreateHintText = Utils.findRequiredViewAsType(source, R.id.seek_create_hint_tv, "field 'mSeekCreateHintText'", TextView.class);
    target.mSeekTextimgLayout = Utils.findRequiredViewAsType(source, R.id.seek_textimg_layout, "field 'mSeekTextimgLayout'", LinearLayout.class);
    target.mSeekOptionFavoriteLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_favorite_layout, "field 'mSeekOptionFavoriteLayout'", LinearLayout.class);
    target.mFavoriteImage = Utils.findRequiredViewAsType(source, R.id.favorite_iv, "field 'mFavoriteImage'", SimpleDraweeView.class);
    target.mFavoriteText = Utils.findRequiredViewAsType(source, R.id.favorite_count_tv, "field 'mFavoriteText'", TextView.class);
    target.mMaterialClearLayout = Utils.findRequiredViewAsType(source, R.id.material_clear_layout, "field 'mMaterialClearLayout'", LinearLayout.class);
    target.mSeekFavoriteTimeText = Utils.findRequiredViewAsType(source, R.id.seek_favorite_time_tv, "field 'mSeekFavoriteTimeText'", TextView.class);
    target.mSeekOptionTransmitImage = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_iv, "field 'mSeekOptionTransmitImage'", SimpleDraweeView.class);
    target.mSeektransmitText = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_text, "field 'mSeektransmitText'", TextView.class);
    target.mStockoutLayout = Utils.findRequiredViewAsType(source, R.id.stockout_layout, "field 'mStockoutLayout'", RelativeLayout.class);
    // These four views are bound like the others even though getView only resets them: it always
    // hides rlNewOption and shows viewLine.
    target.rlNewOption = Utils.findRequiredViewAsType(source, R.id.rlNewOption, "field 'rlNewOption'", RelativeLayout.class);
    target.tvCollectOption = Utils.findRequiredViewAsType(source, R.id.tvCollectOption, "field 'tvCollectOption'", TextView.class);
    target.tvShareOption = Utils.findRequiredViewAsType(source, R.id.tvShareOption, "field 'tvShareOption'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    // The holder is copied into a local and the field is cleared first, so a second call finds
    // null and throws instead of clearing an already released holder.
    SeekMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view reference set by the constructor is nulled here, so the holder no longer keeps
    // the row's view tree alive.
    target.mHeaderBanner = null;
    target.mAvatorImage = null;
    target.mNicknameText = null;
    target.mDateText = null;
    target.mMessageText = null;
    target.mStatusText = null;
    target.mImgGridView = null;
    target.mVideoImage = null;
    target.mVideoLayout = null;
    target.mContentLayout = null;
    target.mProductImage = null;
    target.mProductText = null;
    target.mProductLayout = null;
    target.mOptionTransmitLayout = null;
    target.mOptionLine = null;
    target.mShareLayout = null;
    target.seekOptionLayout = null;
    target.mDetailsLayout = null;
    target.mSeekCreateHintText = null;
    target.mSeekTextimgLayout = null;
    target.mSeekOptionFavoriteLayout = null;
    target.mFavoriteImage = null;
    target.mFavoriteText = null;
    target.mMaterialClearLayout = null;
    target.mSeekFavoriteTimeText = null;
    target.mSeekOptionTransmitImage = null;
    target.mSeektransmitText = null;
    target.mStockoutLayout = null;
    target.rlNewOption = null;
    target.tvCollectOption = null;
    target.tvShareOption = null;
    target.viewLine = null;
  }
}
