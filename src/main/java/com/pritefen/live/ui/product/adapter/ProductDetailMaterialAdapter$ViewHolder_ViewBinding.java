/*
 * Binds each view field of ProductDetailMaterialAdapter.ViewHolder to its view in a row, and
 * clears those fields again. The constructor looks up every id under the given source view and
 * assigns it to the holder as the declared widget type. unbind then nulls the same fields, so the
 * holder stops referencing the row's views. Both methods list the same fields. unbind may run once
 * per binding, because the target is cleared before the fields are.
 */
package com.pritefen.live.ui.product.adapter;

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

/**
 * Implements ButterKnife's Unbinder so that whoever holds the binding can later release the
 * holder's views through unbind.
 */
public class ProductDetailMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is non-null from construction until the first unbind, and unbind
   * uses its null value as the already-cleared marker.
   */
  private ProductDetailMaterialAdapter.ViewHolder target;

  /**
   * Looks up all views beneath source, so source must be the inflated row that contains every
   * listed id. A missing id, or a view of another type, makes findRequiredViewAsType throw with
   * the quoted field name in its message. Binding then stops partway, with earlier fields already
   * assigned.
   */
  public ProductDetailMaterialAdapter$ViewHolder_ViewBinding(
      ProductDetailMaterialAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the class given as the last argument. Changing a field's type in the
    // holder means changing that class argument here too.
    target.selectBannerTv = Utils.findRequiredViewAsType(source, R.id.select_banner_tv, "field 'selectBannerTv'", TextView.class);
    target.seekCreateHintTv = Utils.findRequiredViewAsType(source, R.id.seek_create_hint_tv, "field 'seekCreateHintTv'", TextView.class);
    target.seekTextimgBanner = Utils.findRequiredViewAsType(source, R.id.seek_textimg_banner, "field 'seekTextimgBanner'", LinearLayout.class);
    target.seekAvatorIv = Utils.findRequiredViewAsType(source, R.id.seek_avator_iv, "field 'seekAvatorIv'", SimpleDraweeView.class);
    target.seekDateTv = Utils.findRequiredViewAsType(source, R.id.seek_date_tv, "field 'seekDateTv'", TextView.class);
    target.seekMessageTv = Utils.findRequiredViewAsType(source, R.id.seek_message_tv, "field 'seekMessageTv'", TextView.class);
    target.seekNicknameTv = Utils.findRequiredViewAsType(source, R.id.seek_nickname_tv, "field 'seekNicknameTv'", TextView.class);
    target.seekFavoriteTimeTv = Utils.findRequiredViewAsType(source, R.id.seek_favorite_time_tv, "field 'seekFavoriteTimeTv'", TextView.class);
    target.seekStatusTv = Utils.findRequiredViewAsType(source, R.id.seek_status_tv, "field 'seekStatusTv'", TextView.class);
    target.materialClearLayout = Utils.findRequiredViewAsType(source, R.id.material_clear_layout, "field 'materialClearLayout'", LinearLayout.class);
    target.seekStatusLayout = Utils.findRequiredViewAsType(source, R.id.seek_status_layout, "field 'seekStatusLayout'", RelativeLayout.class);
    target.seekTopLayout = Utils.findRequiredViewAsType(source, R.id.seek_top_layout, "field 'seekTopLayout'", LinearLayout.class);
    // seekImgGrid is bound as the app's MyGridView, the grid that the adapter resizes and fills on
    // every getView call.
    target.seekImgGrid = Utils.findRequiredViewAsType(source, R.id.seek_img_grid, "field 'seekImgGrid'", MyGridView.class);
    target.seekVideoIv = Utils.findRequiredViewAsType(source, R.id.seek_video_iv, "field 'seekVideoIv'", SimpleDraweeView.class);
    target.seekVideoLayout = Utils.findRequiredViewAsType(source, R.id.seek_video_layout, "field 'seekVideoLayout'", FrameLayout.class);
    target.seekTypeContentLayout = Utils.findRequiredViewAsType(source, R.id.seek_type_content_layout, "field 'seekTypeContentLayout'", FrameLayout.class);
    target.seekLayoutLayout = Utils.findRequiredViewAsType(source, R.id.seek_layout_layout, "field 'seekLayoutLayout'", LinearLayout.class);
    target.seekProductImg = Utils.findRequiredViewAsType(source, R.id.seek_product_img, "field 'seekProductImg'", SimpleDraweeView.class);
    target.seekProductTv = Utils.findRequiredViewAsType(source, R.id.seek_product_tv, "field 'seekProductTv'", TextView.class);
    target.seekProductLayout = Utils.findRequiredViewAsType(source, R.id.seek_product_layout, "field 'seekProductLayout'", LinearLayout.class);
    target.stockoutLayout = Utils.findRequiredViewAsType(source, R.id.stockout_layout, "field 'stockoutLayout'", RelativeLayout.class);
    target.favoriteIv = Utils.findRequiredViewAsType(source, R.id.favorite_iv, "field 'favoriteIv'", SimpleDraweeView.class);
    target.favoriteCountTv = Utils.findRequiredViewAsType(source, R.id.favorite_count_tv, "field 'favoriteCountTv'", TextView.class);
    target.seekOptionFavoriteLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_favorite_layout, "field 'seekOptionFavoriteLayout'", LinearLayout.class);
    target.seekOptionTransmitIv = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_iv, "field 'seekOptionTransmitIv'", SimpleDraweeView.class);
    target.seekOptionTransmitText = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_text, "field 'seekOptionTransmitText'", TextView.class);
    target.seekOptionTransmitLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_transmit_layout, "field 'seekOptionTransmitLayout'", LinearLayout.class);
    target.seekOptionShareLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_share_layout, "field 'seekOptionShareLayout'", LinearLayout.class);
    target.seekOptionLayout = Utils.findRequiredViewAsType(source, R.id.seek_option_layout, "field 'seekOptionLayout'", LinearLayout.class);
    target.seekDetailsLayout = Utils.findRequiredViewAsType(source, R.id.seek_details_layout, "field 'seekDetailsLayout'", RelativeLayout.class);
    target.seekTextimgLayout = Utils.findRequiredViewAsType(source, R.id.seek_textimg_layout, "field 'seekTextimgLayout'", LinearLayout.class);
  }

  /**
   * Detaches the holder from its views. A second call throws IllegalStateException because
   * this.target is already null.
   */
  @Override
  public void unbind() {
    // Copies the target to a local before the field is cleared, so the holder's fields can still
    // be nulled after the binding forgets it.
    ProductDetailMaterialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call hits the null check above.
    this.target = null;

    // Nulls every field set in the constructor, in the same order, so the holder keeps no
    // reference to the row's view tree.
    target.selectBannerTv = null;
    target.seekCreateHintTv = null;
    target.seekTextimgBanner = null;
    target.seekAvatorIv = null;
    target.seekDateTv = null;
    target.seekMessageTv = null;
    target.seekNicknameTv = null;
    target.seekFavoriteTimeTv = null;
    target.seekStatusTv = null;
    target.materialClearLayout = null;
    target.seekStatusLayout = null;
    target.seekTopLayout = null;
    target.seekImgGrid = null;
    target.seekVideoIv = null;
    target.seekVideoLayout = null;
    target.seekTypeContentLayout = null;
    target.seekLayoutLayout = null;
    target.seekProductImg = null;
    target.seekProductTv = null;
    target.seekProductLayout = null;
    target.stockoutLayout = null;
    target.favoriteIv = null;
    target.favoriteCountTv = null;
    target.seekOptionFavoriteLayout = null;
    target.seekOptionTransmitIv = null;
    target.seekOptionTransmitText = null;
    target.seekOptionTransmitLayout = null;
    target.seekOptionShareLayout = null;
    target.seekOptionLayout = null;
    target.seekDetailsLayout = null;
    target.seekTextimgLayout = null;
  }
}
