/*
 * Binds eleven view fields of a CreateMaterialUploadActivity to views looked up by resource id,
 * and clears them again on unbind. The constructor fills the activity's fields, and unbind sets
 * them back to null. The binding keeps the activity in one field, and that field being null marks
 * the binding as already cleared.
 */
package com.pritefen.live.ui.material.youshi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.ui.material.youshi.view.ProductDataView;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.MyGridView;

public class CreateMaterialUploadActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards means the fields were already
   * reset.
   */
  private CreateMaterialUploadActivity target;

  public CreateMaterialUploadActivity_ViewBinding(CreateMaterialUploadActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreateMaterialUploadActivity_ViewBinding(CreateMaterialUploadActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view has an
    // unexpected type, so a layout change surfaces here.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.ivProductImg = Utils.findRequiredViewAsType(source, R.id.iv_product_img, "field 'ivProductImg'", SimpleDraweeView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.tvEvaluateTip = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_tip, "field 'tvEvaluateTip'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.viewProduct = Utils.findRequiredViewAsType(source, R.id.view_product, "field 'viewProduct'", ProductDataView.class);
    target.tvMaterialNote = Utils.findRequiredViewAsType(source, R.id.tv_material_note, "field 'tvMaterialNote'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateMaterialUploadActivity target = this.target;
    // A second unbind call lands here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding stops referencing the activity.
    this.target = null;

    // Nulling each field drops the activity's references to the views after unbinding.
    target.commonHeadView = null;
    target.ivProductImg = null;
    target.tvProductTitle = null;
    target.tvProductPrice = null;
    target.tvBonus = null;
    target.etDesc = null;
    target.gridView = null;
    target.tvEvaluateTip = null;
    target.tvCommit = null;
    target.viewProduct = null;
    target.tvMaterialNote = null;
  }
}
