/*
 * Looks up each of the info bar's nine bound views by id in the given source and assigns it to the
 * matching field. On unbind it nulls every one of those fields.
 */
package com.pritefen.live.view.productdetailview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductInforBar_ViewBinding implements Unbinder {
  private ProductInforBar target;

  /**
   * Searches the bar itself, which holds the inflated layout as its children.
   */
  public ProductInforBar_ViewBinding(ProductInforBar target) {
    this(target, target);
  }

  public ProductInforBar_ViewBinding(ProductInforBar target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing or the view cannot be
    // cast to the stated type.
    target.tvDetailLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_left_tv, "field 'tvDetailLeftTv'", TextView.class);
    target.tvDetailMainTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_main_tv, "field 'tvDetailMainTv'", TextView.class);
    target.tvDetailSubTv = Utils.findRequiredViewAsType(source, R.id.tv_detail_sub_tv, "field 'tvDetailSubTv'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // bootomView is declared as a plain View, so this lookup needs no type cast.
    target.bootomView = Utils.findRequiredView(source, R.id.bootom_view, "field 'bootomView'");
    target.tvDetailLeftTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_detail_left_tv_two, "field 'tvDetailLeftTvTwo'", TextView.class);
    target.tvDetailMainTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_detail_main_tv_two, "field 'tvDetailMainTvTwo'", TextView.class);
    target.tvRightInfo = Utils.findRequiredViewAsType(source, R.id.tv_right_info, "field 'tvRightInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductInforBar target = this.target;
    // Unbinding twice throws; the target is cleared first so that a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the bar's getters return null.
    target.tvDetailLeftTv = null;
    target.tvDetailMainTv = null;
    target.tvDetailSubTv = null;
    target.ivAction = null;
    target.rlRight = null;
    target.bootomView = null;
    target.tvDetailLeftTvTwo = null;
    target.tvDetailMainTvTwo = null;
    target.tvRightInfo = null;
  }
}
