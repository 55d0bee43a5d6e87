/*
 * Connects the views of CreateMaterialVideoActivity's layout to that activity's fields and later
 * releases them, following Butterknife's Unbinder contract. The constructors look up each view by
 * id under a root view and assign it to a field. unbind clears the same fields and may be called
 * only once per binding.
 */
package com.pritefen.live.ui.material.youshi;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.material.youshi.view.ProductDataView;
import com.pritefen.live.ui.ugcupload.view.UgcItemView;
import com.pritefen.live.view.CommonHeadView;

public class CreateMaterialVideoActivity_ViewBinding implements Unbinder {
  private CreateMaterialVideoActivity target;

  /**
   * Uses the activity window's decor view as the search root, so every id below is looked up
   * anywhere in the activity's window.
   */
  public CreateMaterialVideoActivity_ViewBinding(CreateMaterialVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id under source and casts it to the given class. The quoted text
   * names the field in the exception raised when the id is missing or the view is of another type,
   * so the layout must contain all thirteen views.
   */
  public CreateMaterialVideoActivity_ViewBinding(CreateMaterialVideoActivity target, View source) {
    this.target = target;

    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", SimpleDraweeView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.itemUploadVideo = Utils.findRequiredViewAsType(source, R.id.item_upload_video, "field 'itemUploadVideo'", UgcItemView.class);
    target.itemUploadImg = Utils.findRequiredViewAsType(source, R.id.item_upload_img, "field 'itemUploadImg'", UgcItemView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.ivItemUpload = Utils.findRequiredViewAsType(source, R.id.iv_item_upload, "field 'ivItemUpload'", ImageView.class);
    target.rlUploadLesson = Utils.findRequiredViewAsType(source, R.id.rl_upload_lesson, "field 'rlUploadLesson'", RelativeLayout.class);
    target.viewProduct = Utils.findRequiredViewAsType(source, R.id.view_product, "field 'viewProduct'", ProductDataView.class);
    target.tvMaterialNote = Utils.findRequiredViewAsType(source, R.id.tv_material_note, "field 'tvMaterialNote'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first means a second call to unbind finds
    // null and throws IllegalStateException instead of running again.
    CreateMaterialVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the activity no longer holds its views after unbinding.
    target.commonHeadView = null;
    target.ivProductImg = null;
    target.tvProductTitle = null;
    target.tvProductPrice = null;
    target.etDesc = null;
    target.itemUploadVideo = null;
    target.itemUploadImg = null;
    target.tvCommit = null;
    target.tvBonus = null;
    target.ivItemUpload = null;
    target.rlUploadLesson = null;
    target.viewProduct = null;
    target.tvMaterialNote = null;
  }
}
