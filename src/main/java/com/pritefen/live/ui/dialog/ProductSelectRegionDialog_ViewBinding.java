/*
 * Binds the region dialog's two tab buttons, their group, the list and the close icon into the
 * dialog's fields by resource id, failing if any view is missing or of another type. No listeners
 * are attached here; the dialog sets them up itself. unbind nulls the same five fields and may run
 * only once.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ProductSelectRegionDialog_ViewBinding implements Unbinder {
  private ProductSelectRegionDialog target;

  /**
   * Searches from the window's decor view, so the layout must already be set on the dialog.
   */
  public ProductSelectRegionDialog_ViewBinding(ProductSelectRegionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductSelectRegionDialog_ViewBinding(ProductSelectRegionDialog target, View source) {
    this.target = target;

    target.rbProvince = Utils.findRequiredViewAsType(source, R.id.rb_province, "field 'rbProvince'", RadioButton.class);
    target.rbCity = Utils.findRequiredViewAsType(source, R.id.rb_city, "field 'rbCity'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductSelectRegionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbProvince = null;
    target.rbCity = null;
    target.radioGroup = null;
    target.listView = null;
    target.ivClose = null;
  }
}
