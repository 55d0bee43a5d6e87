/*
 * Binds the title text and the list of ShopCartProductListActivity into its fields and clears them
 * on unbind. Each lookup throws when a view is absent or of the wrong class. The one-argument
 * constructor needs the content view already set, because it searches the window's decor view.
 */
package com.pritefen.live.ui.order;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class ShopCartProductListActivity_ViewBinding implements Unbinder {
  private ShopCartProductListActivity target;

  public ShopCartProductListActivity_ViewBinding(ShopCartProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartProductListActivity_ViewBinding(ShopCartProductListActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    ShopCartProductListActivity target = this.target;
    // Only the first unbind clears the fields; any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.listview = null;
  }
}
