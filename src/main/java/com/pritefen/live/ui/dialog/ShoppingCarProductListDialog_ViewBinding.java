/*
 * Binds the product list dialog's title, list and close views with ButterKnife. By default it
 * searches the dialog's decor view and throws if any id is missing. unbind nulls the three fields
 * and throws if called a second time.
 */
package com.pritefen.live.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShoppingCarProductListDialog_ViewBinding implements Unbinder {
  private ShoppingCarProductListDialog target;

  /**
   * Needs the content view set first, since the search starts at the window's decor view.
   */
  public ShoppingCarProductListDialog_ViewBinding(ShoppingCarProductListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCarProductListDialog_ViewBinding(ShoppingCarProductListDialog target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoppingCarProductListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listview = null;
    target.ivClose = null;
  }
}
