/*
 * Binds each of ProductQrCodeShareActivity's seventeen view fields to its layout view by id and
 * type, and sets them all back to null in unbind.
 */
package com.pritefen.live.ui.product.third;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.home.view.HomeLabelView;
import com.pritefen.live.ui.home.view.HomePriceView;

public class ProductQrCodeShareActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private ProductQrCodeShareActivity target;

  /**
   * The single-argument form searches the whole window through its decor view, so the layout must
   * already be set when binding runs. onCreate ensures this by calling setContentView before
   * ButterKnife.bind.
   */
  public ProductQrCodeShareActivity_ViewBinding(ProductQrCodeShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails when an id is absent or the view has a different class, and the
   * quoted field name is used in that failure. The layout must therefore contain all seventeen ids
   * with matching view classes.
   */
  public ProductQrCodeShareActivity_ViewBinding(ProductQrCodeShareActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.ivSquareImg = Utils.findRequiredViewAsType(source, R.id.iv_square_img, "field 'ivSquareImg'", SimpleDraweeView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.ivQrcodeShare = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_share, "field 'ivQrcodeShare'", SimpleDraweeView.class);
    target.tvSubtitleShare = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_share, "field 'tvSubtitleShare'", TextView.class);
    target.viewNormalPrice = Utils.findRequiredViewAsType(source, R.id.view_normal_price, "field 'viewNormalPrice'", HomePriceView.class);
    target.viewNormalLabel = Utils.findRequiredViewAsType(source, R.id.view_normal_label, "field 'viewNormalLabel'", HomeLabelView.class);
    target.llPurchase = Utils.findRequiredViewAsType(source, R.id.ll_purchase, "field 'llPurchase'", LinearLayout.class);
    target.viewLinePrice = Utils.findRequiredViewAsType(source, R.id.view_line_price, "field 'viewLinePrice'", HomePriceView.class);
    target.llCompare = Utils.findRequiredViewAsType(source, R.id.ll_compare, "field 'llCompare'", LinearLayout.class);
    // rlProductShareMain is the card that both saveImage overloads draw into a bitmap, so its id
    // must wrap everything the shared image should show.
    target.rlProductShareMain = Utils.findRequiredViewAsType(source, R.id.rl_product_share_main, "field 'rlProductShareMain'", RelativeLayout.class);
    target.ivShareWechat = Utils.findRequiredViewAsType(source, R.id.iv_share_wechat, "field 'ivShareWechat'", SimpleDraweeView.class);
    target.llShareWechat = Utils.findRequiredViewAsType(source, R.id.ll_share_wechat, "field 'llShareWechat'", LinearLayout.class);
    target.ivShareCircle = Utils.findRequiredViewAsType(source, R.id.iv_share_circle, "field 'ivShareCircle'", SimpleDraweeView.class);
    target.llShareCircle = Utils.findRequiredViewAsType(source, R.id.ll_share_circle, "field 'llShareCircle'", LinearLayout.class);
    target.ivShareSaveImg = Utils.findRequiredViewAsType(source, R.id.iv_share_save_img, "field 'ivShareSaveImg'", SimpleDraweeView.class);
    // llShareSaveImg is the button that both save paths disable while they run and re-enable
    // afterwards.
    target.llShareSaveImg = Utils.findRequiredViewAsType(source, R.id.ll_share_save_img, "field 'llShareSaveImg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductQrCodeShareActivity target = this.target;
    // Calling unbind a second time throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is released, so after unbind the activity holds no view references, and
    // any later access to these fields sees null.
    target.ivClose = null;
    target.ivSquareImg = null;
    target.tvShareTitle = null;
    target.ivQrcodeShare = null;
    target.tvSubtitleShare = null;
    target.viewNormalPrice = null;
    target.viewNormalLabel = null;
    target.llPurchase = null;
    target.viewLinePrice = null;
    target.llCompare = null;
    target.rlProductShareMain = null;
    target.ivShareWechat = null;
    target.llShareWechat = null;
    target.ivShareCircle = null;
    target.llShareCircle = null;
    target.ivShareSaveImg = null;
    target.llShareSaveImg = null;
  }
}
