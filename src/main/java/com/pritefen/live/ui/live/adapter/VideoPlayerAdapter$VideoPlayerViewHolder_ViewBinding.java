/*
 * Binds each view field of VideoPlayerAdapter.VideoPlayerViewHolder to the matching child of an
 * inflated item layout, and clears the same fields again on unbind. The constructor looks up every
 * id under source and casts it to the declared view class; Utils.findRequiredViewAsType throws if
 * a view is absent, and the quoted field name goes into that error. The holder's constructor
 * reaches this binding through ButterKnife.bind, and unbind may run only once per binding.
 */
package com.pritefen.live.ui.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pritefen.live.R;

public class VideoPlayerAdapter$VideoPlayerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind call is detected.
   */
  private VideoPlayerAdapter.VideoPlayerViewHolder target;

  /**
   * Each lookup is independent of the others, so their order does not matter; a failing lookup
   * aborts the constructor and leaves the earlier fields already assigned.
   */
  public VideoPlayerAdapter$VideoPlayerViewHolder_ViewBinding(VideoPlayerAdapter.VideoPlayerViewHolder target,
      View source) {
    this.target = target;

    target.rlItemView = Utils.findRequiredViewAsType(source, R.id.item_video_player_view, "field 'rlItemView'", RelativeLayout.class);
    target.ivImageBackground = Utils.findRequiredViewAsType(source, R.id.item_video_player_super_player_iv, "field 'ivImageBackground'", ImageView.class);
    // The player surface must be a TXCloudVideoView in the layout, or the typed lookup fails when
    // the item is created.
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.item_video_player_super_player_view, "field 'superPlayerView'", TXCloudVideoView.class);
    target.draweView = Utils.findRequiredViewAsType(source, R.id.item_video_player_sdv, "field 'draweView'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_video_player_title, "field 'tvTitle'", TextView.class);
    target.ivVote = Utils.findRequiredViewAsType(source, R.id.item_video_player_iv_vote, "field 'ivVote'", ImageView.class);
    target.tvVoteCount = Utils.findRequiredViewAsType(source, R.id.item_video_player_tv_vote_count, "field 'tvVoteCount'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.item_video_player_iv_share, "field 'ivShare'", ImageView.class);
    target.tvShareCount = Utils.findRequiredViewAsType(source, R.id.item_video_player_tv_share_count, "field 'tvShareCount'", TextView.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.item_video_player_ll_bottom, "field 'llProduct'", LinearLayout.class);
    target.sdvProduct = Utils.findRequiredViewAsType(source, R.id.item_video_player_ll_sdv_product, "field 'sdvProduct'", SimpleDraweeView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.item_video_player_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.item_video_player_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductPriceProfit = Utils.findRequiredViewAsType(source, R.id.item_video_player_product_price_profit, "field 'tvProductPriceProfit'", TextView.class);
    target.ivAddToCart = Utils.findRequiredViewAsType(source, R.id.item_video_player_iv_add_to_cart, "field 'ivAddToCart'", ImageView.class);
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.item_video_player_ll_bottom_special, "field 'llSpecial'", LinearLayout.class);
    target.sdvSpecial = Utils.findRequiredViewAsType(source, R.id.item_video_player_ll_special_sdv_product, "field 'sdvSpecial'", SimpleDraweeView.class);
    target.tvSpecialTitle = Utils.findRequiredViewAsType(source, R.id.item_video_player_special_product_title, "field 'tvSpecialTitle'", TextView.class);
    target.tvSpecialSubTitle = Utils.findRequiredViewAsType(source, R.id.item_video_player_special_product_sub_title, "field 'tvSpecialSubTitle'", TextView.class);
    // llDismiss is bound as a RelativeLayout despite its prefix, and the adapter casts layout
    // params on that basis, so the layout's view type must match.
    target.llDismiss = Utils.findRequiredViewAsType(source, R.id.item_video_player_ll_dismiss, "field 'llDismiss'", RelativeLayout.class);
    target.ivPause = Utils.findRequiredViewAsType(source, R.id.item_video_player_pause, "field 'ivPause'", ImageView.class);
    target.authorImage = Utils.findRequiredViewAsType(source, R.id.item_video_player_rl_author_sdv, "field 'authorImage'", SimpleDraweeView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.item_video_player_rl_author_iv_focus, "field 'ivFocus'", ImageView.class);
    target.sdvFocus = Utils.findRequiredViewAsType(source, R.id.item_video_player_rl_author_sdv_focus, "field 'sdvFocus'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local variable and the field is cleared before the views are
    // released, so a repeated call hits the null check and throws "Bindings already cleared."
    // instead of silently running again.
    VideoPlayerAdapter.VideoPlayerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every view field of the holder is null, so any listener or adapter
    // code that still touches them afterwards gets a NullPointerException.
    target.rlItemView = null;
    target.ivImageBackground = null;
    target.superPlayerView = null;
    target.draweView = null;
    target.tvTitle = null;
    target.ivVote = null;
    target.tvVoteCount = null;
    target.ivShare = null;
    target.tvShareCount = null;
    target.llProduct = null;
    target.sdvProduct = null;
    target.tvProductTitle = null;
    target.tvProductPrice = null;
    target.tvProductPriceProfit = null;
    target.ivAddToCart = null;
    target.llSpecial = null;
    target.sdvSpecial = null;
    target.tvSpecialTitle = null;
    target.tvSpecialSubTitle = null;
    target.llDismiss = null;
    target.ivPause = null;
    target.authorImage = null;
    target.ivFocus = null;
    target.sdvFocus = null;
  }
}
