/*
 * Finds the eight views that DeliveryAreaDialog uses by id and assigns them to its package-private
 * fields; unbind sets all of them back to null. ButterKnife.bind(this) in the dialog's onCreate
 * creates it after setContentView, so every view already exists in the window.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class DeliveryAreaDialog_ViewBinding implements Unbinder {
  private DeliveryAreaDialog target;

  public DeliveryAreaDialog_ViewBinding(DeliveryAreaDialog target) {
    // Searches from the decor view of the dialog's window, which contains the content view.
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryAreaDialog_ViewBinding(DeliveryAreaDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // class, so a mismatched layout fails here and not later as a null field.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", TextView.class);
    target.tvContentArea = Utils.findRequiredViewAsType(source, R.id.tv_content_area, "field 'tvContentArea'", TextView.class);
    target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tv_intro_title, "field 'tvIntroTitle'", TextView.class);
    target.tvContentIntro = Utils.findRequiredViewAsType(source, R.id.tv_content_intro, "field 'tvContentIntro'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliveryAreaDialog target = this.target;
    // Clearing twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvSubTitle = null;
    target.tvContent = null;
    target.scrollView = null;
    target.btnComplete = null;
    target.tvContentArea = null;
    target.tvIntroTitle = null;
    target.tvContentIntro = null;
  }
}
