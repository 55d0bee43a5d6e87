/*
 * Binds each of the twelve view fields of the after-sale activity by looking its id up under a
 * root view, and nulls all twelve fields on unbind.
 */
package com.pritefen.live.ui.aftersale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritefen.live.R;
import com.pritefen.live.view.AfterSaleHeaderView;
import com.pritefen.live.view.CommonHeadView;
import com.pritefen.live.view.LoadingView;
import com.pritefen.live.view.MyGridView;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // The one-argument form uses the window's decor view as the root, so it finds the views only
    // after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under the root or the view has another type, and the
    // error message names the field.
    target.commonHeadView = Utils.findRequiredViewAsType(source, R.id.common_head_view, "field 'commonHeadView'", CommonHeadView.class);
    target.afterSaleHeaderView = Utils.findRequiredViewAsType(source, R.id.afterSaleHeaderView, "field 'afterSaleHeaderView'", AfterSaleHeaderView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SimpleDraweeView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity holds none of these view references, so any use of them after that
    // point finds null.
    target.commonHeadView = null;
    target.afterSaleHeaderView = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.tvPhone = null;
    target.tvReason = null;
    target.tvDesc = null;
    target.gridView = null;
    target.loadingView = null;
    target.imageView = null;
    target.tvPrice = null;
    target.tvNumber = null;
  }
}
