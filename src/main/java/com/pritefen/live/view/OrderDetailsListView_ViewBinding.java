/*
 * Connects OrderDetailsListView's list field to the R.id.list view in its layout and clears it on
 * unbind; unbind works once, a second call throws IllegalStateException.
 */
package com.pritefen.live.view;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritefen.live.R;

public class OrderDetailsListView_ViewBinding implements Unbinder {
  private OrderDetailsListView target;

  public OrderDetailsListView_ViewBinding(OrderDetailsListView target) {
    // Uses the target view itself as the root to search.
    this(target, target);
  }

  public OrderDetailsListView_ViewBinding(OrderDetailsListView target, View source) {
    this.target = target;

    target.mPagingListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mPagingListView'", ListView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagingListView = null;
  }
}
