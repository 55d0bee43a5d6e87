/*
 * Connects each annotated field of ProductDetailMaterialView to the child view with the matching
 * id and later clears those fields. The two-argument constructor does the lookups in a source
 * view, the one-argument form uses the target itself as the source, and unbind nulls the same
 * fields once, holding the target only between the two.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;

public class ProductDetailMaterialView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the mark that the bindings are
   * already gone.
   */
  private ProductDetailMaterialView target;

  public ProductDetailMaterialView_ViewBinding(ProductDetailMaterialView target) {
    // Searching the target itself works because the target inflates its layout into itself.
    this(target, target);
  }

  public ProductDetailMaterialView_ViewBinding(ProductDetailMaterialView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view there is not of the
    // requested class, so the layout must contain all ten ids.
    target.ivProductOrderShareAvatar = Utils.findRequiredViewAsType(source, R.id.iv_product_order_share_avatar, "field 'ivProductOrderShareAvatar'", SimpleDraweeView.class);
    target.tvProductOrderShareName = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_name, "field 'tvProductOrderShareName'", TextView.class);
    target.tvProductOrderShareIntro = Utils.findRequiredViewAsType(source, R.id.tv_product_order_share_intro, "field 'tvProductOrderShareIntro'", TextView.class);
    target.ivMaterialPic1 = Utils.findRequiredViewAsType(source, R.id.iv_material_pic1, "field 'ivMaterialPic1'", SimpleDraweeView.class);
    target.ivMaterialPic2 = Utils.findRequiredViewAsType(source, R.id.iv_material_pic2, "field 'ivMaterialPic2'", SimpleDraweeView.class);
    target.ivMaterialPic3 = Utils.findRequiredViewAsType(source, R.id.iv_material_pic3, "field 'ivMaterialPic3'", SimpleDraweeView.class);
    target.tvMaterialPageNum = Utils.findRequiredViewAsType(source, R.id.tv_material_page_num, "field 'tvMaterialPageNum'", TextView.class);
    target.rlMaterialPic3 = Utils.findRequiredViewAsType(source, R.id.rl_material_pic3, "field 'rlMaterialPic3'", RelativeLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailMaterialView target = this.target;
    // A second unbind fails here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields are cleared makes the check above trip on any later call.
    this.target = null;

    target.ivProductOrderShareAvatar = null;
    target.tvProductOrderShareName = null;
    target.tvProductOrderShareIntro = null;
    target.ivMaterialPic1 = null;
    target.ivMaterialPic2 = null;
    target.ivMaterialPic3 = null;
    target.tvMaterialPageNum = null;
    target.rlMaterialPic3 = null;
    target.rlRoot = null;
    target.tvDate = null;
  }
}
